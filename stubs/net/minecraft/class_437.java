// Stand-in for Minecraft's Screen (class_437): keeps its widgets and draws them; no textures or input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    protected final class_2561 field_22785; // title
    protected class_310 field_22787;        // client
    protected int field_22789;              // width
    protected int field_22790;              // height
    protected class_327 field_22793;        // textRenderer
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): sets those, then adds the widgets. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        method_41843();
    }

    protected void method_25426() {} // init

    protected <T extends class_339> T method_37063(T widget) { // addDrawableChild
        children.add(widget);
        return widget;
    }

    protected final void method_41843() { // clearAndInit
        children.clear();
        method_25426();
    }

    public List<class_339> method_25396() { // children
        return children;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { // render
        for (class_339 child : children) {
            child.method_25394(ctx, mouseX, mouseY, delta);
        }
    }

    public void method_25419() { // close
        field_22787.method_1507(null);
    }
}
