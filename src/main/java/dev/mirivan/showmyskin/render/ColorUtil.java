package dev.mirivan.showmyskin.render;

/**
 * Color helpers for HUD-time rendering.
 */
public final class ColorUtil {

    private ColorUtil() {}

    /**
     * Combine a "RRGGBB" (or "#RRGGBB") hex color with an opacity 0..1 into
     * an ARGB int ready for filling rectangles. Bad input falls back to
     * white with the given opacity.
     */
    public static int argb(String hexRgb, float opacity) {
        int rgb;
        try {
            String clean = hexRgb.startsWith("#") ? hexRgb.substring(1) : hexRgb;
            // Only the low 24 bits are kept. Null or non-hex input throws and lands in the catch
            // as white.
            rgb = Integer.parseInt(clean, 16) & 0xFFFFFF;
        } catch (Exception e) {
            rgb = 0xFFFFFF;
        }
        // Opacity 0.4 gives round(102.0) = 102 (0x66). Out-of-range opacity is clamped first.
        int alpha = Math.round(clamp01(opacity) * 255f) & 0xFF;
        return (alpha << 24) | rgb;
    }

    private static float clamp01(float v) {
        if (v < 0f) return 0f;
        if (v > 1f) return 1f;
        return v;
    }
}
