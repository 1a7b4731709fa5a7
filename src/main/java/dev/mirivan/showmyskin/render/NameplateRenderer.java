/*
 * Draws a one-line name label centred horizontally on the mini window, either above or below it.
 * It uses the custom text or the local player's profile name, an optional translucent black
 * backing rectangle, and the configured colour, opacity and shadow.
 */
package dev.mirivan.showmyskin.render;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws the floating nickname label above or below the mini window using the
 * vanilla text renderer.
 */
public final class NameplateRenderer {

    private NameplateRenderer() {}

    public static void render(class_332 ctx, ShowMySkinConfig cfg,
                              int x, int y, int width, int height) {
        if (!cfg.nameplateEnabled) return;
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;

        String text;
        // Custom text is used only in CUSTOM_TEXT mode and only when it is non-blank; otherwise
        // the player name is used, and nothing is drawn when there is no player.
        if (cfg.nameplateMode == ShowMySkinConfig.NameplateMode.CUSTOM_TEXT
                && cfg.nameplateCustomText != null && !cfg.nameplateCustomText.isBlank()) {
            text = cfg.nameplateCustomText;
        } else {
            if (client.field_1724 == null) return;
            text = client.field_1724.method_7334().getName();
        }
        class_2561 label = class_2561.method_43470(text);
        int textW = textRenderer.method_27525(label);

        // Centring uses integer halves, so an odd text width is off by one pixel.
        int centerX = x + width / 2 + cfg.nameplateOffsetX;
        int textY;
        if (cfg.nameplatePosition == ShowMySkinConfig.NameplatePosition.BELOW) {
            textY = y + height + 2 + cfg.nameplateOffsetY;
        } else {
            // Above the window, the label sits one text line height (field_2000) plus a 2 px gap
            // above y.
            textY = y - textRenderer.field_2000 - 2 + cfg.nameplateOffsetY;
        }

        if (cfg.nameplateBackgroundEnabled) {
            int pad = 2;
            int bg = ColorUtil.argb("#000000", 0.4f);
            // The backing extends 2 px past the text on each side and 1 px above it.
            ctx.method_25294(centerX - textW / 2 - pad, textY - 1,
                    centerX + textW / 2 + pad, textY + textRenderer.field_2000, bg);
        }

        int color = ColorUtil.argb(cfg.nameplateColor, cfg.nameplateOpacity);
        ctx.method_51430(textRenderer, label.method_30937(),
                centerX - textW / 2, textY, color, cfg.nameplateShadow);
    }
}
