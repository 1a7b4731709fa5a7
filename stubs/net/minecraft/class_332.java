// Stand-in for Minecraft's DrawContext (class_332): records each draw as one readable line, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {

    public final List<String> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int scaledWidth, int scaledHeight) {
        this.width = scaledWidth;
        this.height = scaledHeight;
    }

    public int method_51421() { // getScaledWindowWidth
        return width;
    }

    public int method_51443() { // getScaledWindowHeight
        return height;
    }

    /**
     * This stub records a fill as a text line instead of drawing it, unlike Minecraft's
     * DrawContext, which paints the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) { // fill
        drawn.add(String.format("fill %d,%d -> %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void method_51430(class_327 font, class_5481 text, int x, int y, int argb, boolean shadow) { // drawText
        text(text.string, x, y, argb, shadow);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int argb) { // drawCenteredTextWithShadow
        text(text.method_10851(), centerX - font.method_27525(text) / 2, y, argb, true);
    }

    public void method_25303(class_327 font, String text, int x, int y, int argb) { // drawTextWithShadow
        text(text, x, y, argb, true);
    }

    private void text(String text, int x, int y, int argb, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X%s", text, x, y, argb, shadow ? " shadow" : ""));
    }

    void record(String line) {
        drawn.add(line);
    }
}
