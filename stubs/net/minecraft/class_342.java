// Stand-in for Minecraft's TextFieldWidget (class_342): holds its text and tells its listener when it is set.
package net.minecraft;

import java.util.function.Consumer;

public final class class_342 extends class_339 {

    private String text = "";
    private Consumer<String> changedListener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) { // setText
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    public void method_1863(Consumer<String> listener) { // setChangedListener
        this.changedListener = listener;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { // render
        ctx.method_25303(class_310.method_1551().field_1772, "[" + text + "]", x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
