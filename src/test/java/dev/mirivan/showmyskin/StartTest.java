/*
 * Runs the client entrypoint once and checks that it writes the default config and registers
 * exactly one HUD element, four keys and one tick listener.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void clientEntrypointWritesDefaultsAttachesTheHudAndRegistersKeysAndTick() throws Exception {
        // start does nothing after its first call, so the entrypoint runs at most once per test
        // run.
        TestHost.start();

        Gson gson = new Gson();
        // Compared through Gson, so only field values must match the defaults.
        assertEquals(gson.toJson(new ShowMySkinConfig()),
                gson.toJson(gson.fromJson(TestHost.configAtStart, ShowMySkinConfig.class)));

        assertEquals(1, HudElementRegistry.ELEMENTS.size());
        // The window's element is attached after the misc overlays layer, under the mod's id.
        assertEquals(VanillaHudElements.MISC_OVERLAYS, HudElementRegistry.ELEMENTS.get(0).after());
        assertEquals("showmyskin:webcam_window", HudElementRegistry.ELEMENTS.get(0).id().toString());

        // Keys are listed in registration order, and all four share one category.
        assertEquals(List.of("key.showmyskin.toggle_window", "key.showmyskin.open_settings",
                        "key.showmyskin.cycle_animation", "key.showmyskin.show_while_held"),
                KeyBindingHelper.REGISTERED.stream().map(key -> key.method_1431()).toList());
        KeyBindingHelper.REGISTERED.forEach(key -> assertEquals("key.categories.showmyskin", key.method_1423()));

        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }
}
