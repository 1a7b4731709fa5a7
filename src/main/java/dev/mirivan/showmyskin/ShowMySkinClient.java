/*
 * Client entry point: reads the saved settings, adds the doll's HUD layer right after the vanilla
 * miscellaneous overlays, registers key bindings and logs the detected integration mods once.
 * Settings load first so that every later step, and the first HUD frame, see loaded values instead
 * of defaults.
 */
package dev.mirivan.showmyskin;

import dev.mirivan.showmyskin.compat.CompatibilityManager;
import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.hud.ShowMySkinHudRenderer;
import dev.mirivan.showmyskin.keybind.ShowMySkinKeybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowMySkinClient implements ClientModInitializer {

    public static final String MOD_ID = "showmyskin";
    public static final Logger LOGGER = LoggerFactory.getLogger("ShowMySkin");

    private static final class_2960 WEBCAM_LAYER = class_2960.method_60655(MOD_ID, "webcam_window");

    @Override
    public void onInitializeClient() {
        ConfigManager.load();

        // On each HUD frame the renderer gets only the draw context; the tick counter is not
        // passed on.
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.MISC_OVERLAYS,
                WEBCAM_LAYER,
                (context, tickCounter) -> ShowMySkinHudRenderer.render(context)
        );

        ShowMySkinKeybinds.register();
        CompatibilityManager.logOnce();
        LOGGER.info("ShowMySkin! initialized.");
    }
}
