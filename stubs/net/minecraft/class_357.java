// Stand-in for Minecraft's SliderWidget (class_357): a 0..1 value set by a click at a place on it.
package net.minecraft;

public abstract class class_357 extends class_339 {

    protected double field_22753; // value

    protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346(); // updateMessage

    protected abstract void method_25344(); // applyValue

    /** onClick: the value follows the place clicked, then it is applied and the message updated. */
    public void method_25348(double mouseX, double mouseY) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }
}
