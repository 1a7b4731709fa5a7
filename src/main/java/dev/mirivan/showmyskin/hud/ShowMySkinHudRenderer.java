/*
 * Draws the ShowMySkin HUD for one frame. It returns early on cheap config checks, on a missing
 * world or player, and when the visibility controller says to hide. It then resolves the window's
 * top-left corner from the anchor and draws the frame, the doll and the nameplate in that order,
 * so later layers draw over earlier ones.
 */
package dev.mirivan.showmyskin.hud;

import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.render.NameplateRenderer;
import dev.mirivan.showmyskin.render.PlayerPreviewRenderer;
import dev.mirivan.showmyskin.render.WindowFrameRenderer;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Top-level HUD attachment. Cheap fast-bail order:
 *   1. Master {@code enabled} flag.
 *   2. Per-element enable flags.
 *   3. F1 / debug screen hide flags.
 *   4. No world or player loaded.
 *   5. Visibility mode + hide-delay.
 *   6. Resolve position and render frame → body → nameplate.
 */
public final class ShowMySkinHudRenderer {

    private ShowMySkinHudRenderer() {}

    public static void render(class_332 ctx) {
        class_310 client = class_310.method_1551();
        ShowMySkinConfig cfg = ConfigManager.get();

        if (!cfg.enabled) return;
        // If all three elements are off, there is nothing to draw.
        if (!cfg.miniWindowEnabled && !cfg.miniDollEnabled && !cfg.nameplateEnabled) return;
        if (cfg.hideWhenHudHidden && client.field_1690.field_1842) return;
        if (cfg.hideWhenDebugOpen && client.method_53526().method_53536()) return;
        // The player read here is later passed to the visibility controller and to the doll
        // renderer, so both checks must come before them.
        if (client.field_1687 == null || client.field_1724 == null) return;

        if (!HudVisibilityController.shouldShow(cfg, client.field_1724)) return;

        int[] pos = resolvePosition(ctx, cfg);
        int wx = pos[0];
        int wy = pos[1];

        if (cfg.miniWindowEnabled) {
            WindowFrameRenderer.render(ctx, cfg, wx, wy, cfg.width, cfg.height);
        }
        if (cfg.miniDollEnabled) {
            // The doll is inset by the border only when the frame is drawn. For example, a 64×96
            // window with border 2 gives a 60×92 doll starting at (wx+2, wy+2).
            int inset = cfg.miniWindowEnabled ? Math.max(0, cfg.borderThickness) : 0;
            PlayerPreviewRenderer.render(ctx, cfg, client.field_1724,
                    wx + inset, wy + inset,
                    cfg.width - inset * 2, cfg.height - inset * 2);
        }
        // The nameplate checks its own enabled flag, so it is called unconditionally.
        NameplateRenderer.render(ctx, cfg, wx, wy, cfg.width, cfg.height);
    }

    private static int[] resolvePosition(class_332 ctx, ShowMySkinConfig cfg) {
        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();
        int w = cfg.width;
        int h = cfg.height;
        int x;
        int y;
        // x and y are distances inward from the anchored edges; for CENTER they are added to the
        // centred position. For example, with TOP_RIGHT, screen width 320, width 64 and x 5, the
        // result is 251. The default branch handles any other anchor as top-left.
        switch (cfg.anchor) {
            case TOP_RIGHT -> {
                x = screenW - w - cfg.x;
                y = cfg.y;
            }
            case BOTTOM_LEFT -> {
                x = cfg.x;
                y = screenH - h - cfg.y;
            }
            case BOTTOM_RIGHT -> {
                x = screenW - w - cfg.x;
                y = screenH - h - cfg.y;
            }
            case CENTER -> {
                x = (screenW - w) / 2 + cfg.x;
                y = (screenH - h) / 2 + cfg.y;
            }
            default -> {
                x = cfg.x;
                y = cfg.y;
            }
        }
        int m = cfg.screenMargin;
        // Math.max keeps the upper bound at least the margin. If the window is wider than the
        // screen minus both margins (screen 100, width 96, margin 4 gives max(4, 0)), it is pinned
        // at the margin.
        x = clamp(x, m, Math.max(m, screenW - w - m));
        y = clamp(y, m, Math.max(m, screenH - h - m));
        return new int[]{x, y};
    }

    /**
     * Expects min ≤ max, which the callers ensure; if not, min wins.
     */
    private static int clamp(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}
