// Stand-in for Minecraft's ClickableWidget (class_339): a box with a message, drawn as its centred text.
package net.minecraft;

public abstract class class_339 {

    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { // setMessage
        this.message = message;
    }

    public class_2561 method_25369() { // getMessage
        return message;
    }

    /**
     * Only the centred message is drawn; Minecraft buttons also draw a background.
     */
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { // render
        ctx.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
