// Stand-in for Minecraft's MinecraftClient (class_310): one instance holding what the host sets.
package net.minecraft;

public final class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327(); // textRenderer
    public class_746 field_1724;                         // player
    public class_638 field_1687;                         // world
    public final class_315 field_1690 = new class_315(); // options
    public class_437 field_1755;                         // currentScreen

    // plain host state: debug HUD, paused flag and the scaled window size
    private final class_340 debugHud = new class_340();
    public boolean paused;
    public int scaledWidth = 427;
    public int scaledHeight = 240;

    private class_310() {}

    public static class_310 method_1551() { // getInstance
        return INSTANCE;
    }

    public class_340 method_53526() { // getDebugHud
        return debugHud;
    }

    public boolean method_1493() { // isPaused
        return paused;
    }

    /** setScreen: the new screen is initialised at the scaled window size; null closes. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, scaledWidth, scaledHeight);
        }
    }
}
