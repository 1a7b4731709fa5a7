/*
 * Turns the startup mod-detection flags into text: one comma-separated line for the log, and a
 * labelled list with a closing note for display. The flags are fixed when ModDetection loads, so
 * every call reports the same set within a session. logOnce keeps a static guard so that repeated
 * startup calls log only the first time, while logNow logs on every call.
 */
package dev.mirivan.showmyskin.compat;

import dev.mirivan.showmyskin.ShowMySkinClient;

import java.util.ArrayList;
import java.util.List;

public final class CompatibilityManager {

    /**
     * Set by the first logOnce call and never cleared.
     */
    private static boolean logged = false;

    private CompatibilityManager() {}

    public static void logOnce() {
        if (logged) {
            return;
        }
        logged = true;
        ShowMySkinClient.LOGGER.info("Compatibility: {}", statusLine());
    }

    public static void logNow() {
        ShowMySkinClient.LOGGER.info("Compatibility: {}", statusLine());
    }

    public static String statusLine() {
        List<String> on = new ArrayList<>();
        if (ModDetection.FIGURA) {
            on.add("Figura");
        }
        if (ModDetection.CPM) {
            on.add("CPM");
        }
        if (ModDetection.EMOTECRAFT) {
            on.add("Emotecraft");
        }
        if (ModDetection.PLAYER_ANIMATOR) {
            on.add("PlayerAnimator");
        }
        if (ModDetection.SODIUM) {
            on.add("Sodium");
        }
        if (ModDetection.IRIS) {
            on.add("Iris");
        }
        // With Figura and Iris present this yields "Figura, Iris"; with none of the six it yields
        // the fallback text.
        return on.isEmpty() ? "no integration mods detected" : String.join(", ", on);
    }

    /**
     * True when either custom player model mod is present.
     */
    public static boolean customModelActive() {
        return ModDetection.FIGURA || ModDetection.CPM;
    }

    public static List<String> statusLines() {
        List<String> lines = new ArrayList<>();
        lines.add("Figura: " + onOff(ModDetection.FIGURA));
        lines.add("CPM: " + onOff(ModDetection.CPM));
        lines.add("Emotecraft: " + onOff(ModDetection.EMOTECRAFT));
        lines.add("Player Animator: " + onOff(ModDetection.PLAYER_ANIMATOR));
        lines.add("Sodium: " + onOff(ModDetection.SODIUM) + "  Iris: " + onOff(ModDetection.IRIS));
        lines.add("");
        lines.add("Custom models render best-effort via the vanilla");
        lines.add("player pipeline. Per-part control may be limited.");
        return lines;
    }

    private static String onOff(boolean b) {
        return b ? "detected" : "not found";
    }
}
