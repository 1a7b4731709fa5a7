/*
 * Fills the mini window's background rectangle, then draws four border strips of the configured
 * thickness. Both colours are built by ColorUtil.argb from hex strings and opacities.
 */
package dev.mirivan.showmyskin.render;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import net.minecraft.class_332;

/**
 * Draws the mini window's background and its border edges.
 */
public final class WindowFrameRenderer {

    private WindowFrameRenderer() {}

    public static void render(class_332 ctx, ShowMySkinConfig cfg,
                              int x, int y, int width, int height) {
        if (cfg.backgroundEnabled) {
            int bg = ColorUtil.argb(cfg.backgroundColor, cfg.backgroundOpacity);
            ctx.method_25294(x, y, x + width, y + height, bg);
        }
        // The left and right strips span only between the top and bottom strips, so no corner
        // pixel is filled twice. This keeps translucent corners from blending darker than the
        // edges.
        if (cfg.borderEnabled && cfg.borderThickness > 0) {
            int thickness = cfg.borderThickness;
            int border = ColorUtil.argb(cfg.borderColor, cfg.borderOpacity);
            // Top
            ctx.method_25294(x, y, x + width, y + thickness, border);
            // Bottom
            ctx.method_25294(x, y + height - thickness, x + width, y + height, border);
            // Left
            ctx.method_25294(x, y + thickness, x + thickness, y + height - thickness, border);
            // Right
            ctx.method_25294(x + width - thickness, y + thickness,
                    x + width, y + height - thickness, border);
        }
    }
}
