/*
 * Answers Emotecraft questions from the startup detection flag: availability and real emote
 * mirroring both follow that flag, and preview-only emotes are never reported as supported.
 */
package dev.mirivan.showmyskin.compat;

public final class EmotecraftCompat {

    private EmotecraftCompat() {}

    public static boolean isAvailable() {
        return ModDetection.EMOTECRAFT;
    }

    public static boolean realEmoteMirroringWorks() {
        return ModDetection.EMOTECRAFT;
    }

    public static boolean previewOnlyEmoteSupported() {
        return false;
    }
}
