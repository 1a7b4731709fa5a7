package dev.mirivan.showmyskin.keybind;

import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.screen.ShowMySkinConfigScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * Registers the four ShowMySkin keybinds in the vanilla Controls menu under
 * the ShowMySkin category.
 *
 * <ul>
 *   <li><b>toggle_window</b> — flips {@code enabled}.</li>
 *   <li><b>open_settings</b> — opens the ShowMySkin config screen when no
 *       other screen is open.</li>
 *   <li><b>cycle_animation</b> — REAL → IDLE → WALK → SPRINT → FREEZE → REAL.</li>
 *   <li><b>show_while_held</b> — in the {@code ONLY_WHEN_KEY_HELD} visibility
 *       mode, the mini window is visible only while this key is held.</li>
 * </ul>
 *
 * No hotkey is bound by default; users opt in from Controls.
 */
public final class ShowMySkinKeybinds {

    private static final String CATEGORY = "key.categories.showmyskin";

    public static class_304 toggleWindow;
    public static class_304 openSettings;
    public static class_304 cycleAnimation;
    public static class_304 showWhileHeld;

    private ShowMySkinKeybinds() {}

    public static void register() {
        // Key code -1 leaves each bind unassigned until the user sets it in Controls.
        toggleWindow = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.showmyskin.toggle_window", class_3675.class_307.field_1668, -1, CATEGORY));
        openSettings = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.showmyskin.open_settings", class_3675.class_307.field_1668, -1, CATEGORY));
        cycleAnimation = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.showmyskin.cycle_animation", class_3675.class_307.field_1668, -1, CATEGORY));
        showWhileHeld = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.showmyskin.show_while_held", class_3675.class_307.field_1668, -1, CATEGORY));

        // Presses are polled once per client tick. show_while_held is not polled here because the
        // HUD reads its held state each frame.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            handleToggle(client);
            handleOpenSettings(client);
            handleCycleAnimation(client);
        });
    }

    private static void handleToggle(class_310 client) {
        if (toggleWindow == null) return;
        if (toggleWindow.method_1436()) {
            ShowMySkinConfig cfg = ConfigManager.get();
            cfg.enabled = !cfg.enabled;
            // The toggle is saved on every press, so it persists across restarts.
            ConfigManager.save();
        }
    }

    private static void handleOpenSettings(class_310 client) {
        if (openSettings == null) return;
        // Opens only when no other screen is shown, so it never replaces a screen the user is in.
        if (openSettings.method_1436() && client.field_1755 == null) {
            client.method_1507(new ShowMySkinConfigScreen(null));
        }
    }

    /**
     * The cycle follows this array order. Entries are matched to cfg.animationMode by exact,
     * case-sensitive string.
     */
    private static final String[] ANIM_MODES =
            {"REAL", "IDLE", "WALK", "SPRINT", "FREEZE"};

    private static void handleCycleAnimation(class_310 client) {
        if (cycleAnimation == null) return;
        if (cycleAnimation.method_1436()) {
            ShowMySkinConfig cfg = ConfigManager.get();
            // A null or unknown mode stays at index 0 (REAL), so the next press gives IDLE.
            int i = 0;
            for (int k = 0; k < ANIM_MODES.length; k++) {
                if (ANIM_MODES[k].equals(cfg.animationMode)) { i = k; break; }
            }
            // Wraps from FREEZE back to REAL.
            cfg.animationMode = ANIM_MODES[(i + 1) % ANIM_MODES.length];
            ConfigManager.save();
        }
    }
}
