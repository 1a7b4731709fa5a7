/*
 * Decides each frame whether the mini window should be drawn, from the configured visibility mode
 * and the local player. shouldShow resolves the mode, evaluate turns it into one or more guarded
 * player reads, and the shared static lastActiveMs keeps the window up for hideDelayMs after the
 * trigger last held. That timestamp is shared by every mode and is only written on calls where the
 * mode is not ALWAYS.
 */
package dev.mirivan.showmyskin.hud;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.keybind.ShowMySkinKeybinds;

import net.minecraft.class_746;

/**
 * Decides whether the mini window should be visible this frame based on the
 * configured {@link ShowMySkinConfig.VisibilityMode} and the local player's state.
 *
 * All player reads are guarded by try/catch, so an exception while reading
 * the player's state counts as "not active" instead of breaking the HUD
 * render path.
 */
public final class HudVisibilityController {

    private HudVisibilityController() {}

    /** Wall-clock millis of the most recent frame the trigger was active. */
    private static long lastActiveMs = 0L;

    /**
     * With hideDelayMs 500 and the trigger last active at 1000 ms, the window stays visible
     * through 1499 ms and hides at 1500 ms. Before any active frame, lastActiveMs is 0, so the
     * elapsed time is huge and the window stays hidden.
     */
    public static boolean shouldShow(ShowMySkinConfig cfg, class_746 player) {
        // A null mode is treated as ALWAYS.
        ShowMySkinConfig.VisibilityMode mode = cfg.visibilityMode != null
                ? cfg.visibilityMode
                : ShowMySkinConfig.VisibilityMode.ALWAYS;
        // ALWAYS returns here without touching lastActiveMs.
        if (mode == ShowMySkinConfig.VisibilityMode.ALWAYS) return true;

        boolean triggerActive = evaluate(mode, player);
        long now = System.currentTimeMillis();
        if (triggerActive) {
            lastActiveMs = now;
            return true;
        }
        // A negative delay is raised to 0, and the strict less-than then hides the window on the
        // first inactive frame.
        int delay = Math.max(0, cfg.hideDelayMs);
        return (now - lastActiveMs) < delay;
    }

    private static boolean evaluate(ShowMySkinConfig.VisibilityMode mode, class_746 player) {
        return switch (mode) {
            // This branch is reached only if evaluate is called directly, because shouldShow
            // returns earlier for ALWAYS.
            case ALWAYS -> true;
            case ONLY_MOVING -> isMoving(player);
            case ONLY_SPRINTING -> safeSprinting(player);
            case ONLY_SNEAKING -> safeSneaking(player);
            case ONLY_SWIMMING -> safeSwimming(player);
            case ONLY_ELYTRA -> safeGliding(player);
            case ONLY_RIDING -> safeRiding(player);
            // Before the keybind is registered, showWhileHeld is null and counts as not held.
            case ONLY_WHEN_KEY_HELD -> ShowMySkinKeybinds.showWhileHeld != null
                    && ShowMySkinKeybinds.showWhileHeld.method_1434();
            // True if any of the six reads is true; the reads stop at the first true one.
            case BEDROCK_LIKE ->
                    isMoving(player)
                            || safeSprinting(player)
                            || safeSwimming(player)
                            || safeGliding(player)
                            || safeRiding(player)
                            || safeSneaking(player);
        };
    }

    // ---- defensive player reads ---------------------------------------

    private static boolean isMoving(class_746 player) {
        try {
            double vx = player.method_18798().field_1352;
            double vz = player.method_18798().field_1350;
            // 0.0025 is 0.05 squared, so the squared horizontal speed is compared and no square
            // root is needed. For example, vx 0.04 and vz 0.03 give exactly 0.0025, which does not
            // count as moving.
            return vx * vx + vz * vz > 0.0025;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean safeSprinting(class_746 player) {
        try { return player.method_5624(); }
        catch (Exception e) { return false; }
    }

    private static boolean safeSwimming(class_746 player) {
        try { return player.method_5681(); }
        catch (Exception e) { return false; }
    }

    private static boolean safeSneaking(class_746 player) {
        try { return player.method_5715(); }
        catch (Exception e) { return false; }
    }

    private static boolean safeRiding(class_746 player) {
        try { return player.method_5765(); }
        catch (Exception e) { return false; }
    }

    private static boolean safeGliding(class_746 player) {
        try { return player.method_6128(); }
        catch (Exception e) { return false; }
    }
}
