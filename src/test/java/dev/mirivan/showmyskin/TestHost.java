package dev.mirivan.showmyskin;

import com.mojang.authlib.GameProfile;

import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Plays the game's part for the tests: starts the mod once, as Fabric does,
 * draws HUD frames through the attached element and runs client ticks.
 */
final class TestHost {

    static final Path CONFIG = Path.of("config", "showmyskin.json");
    static final class_310 CLIENT = class_310.method_1551();
    /** The config file as the start wrote it. */
    static String configAtStart;
    static class_746 player;

    private TestHost() {}

    /**
     * Synchronized and guarded so the entrypoints run only once. A second run would register the
     * HUD element, keys and tick listener again.
     */
    static synchronized void start() throws IOException {
        if (configAtStart != null) return;
        // Deleted so the start has to write a fresh default file.
        Files.deleteIfExists(CONFIG);
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        configAtStart = Files.readString(CONFIG);
    }

    /** Default config, a new player standing in a world, no screen, no keys held, F1 and F3 off. */
    static ShowMySkinConfig reset() throws IOException {
        start();
        // Copies into the existing object rather than replacing it, so the config the tests change
        // is the one the HUD and keys read.
        ConfigManager.get().copyFrom(new ShowMySkinConfig());
        player = new class_746(new GameProfile("Steve"));
        CLIENT.field_1724 = player;
        CLIENT.field_1687 = new class_638();
        CLIENT.field_1755 = null;
        CLIENT.field_1690.field_1842 = false;
        CLIENT.method_53526().shown = false;
        CLIENT.paused = false;
        for (class_304 key : KeyBindingHelper.REGISTERED) {
            key.method_23481(false);
            // Drains any press left over, so an earlier test's key is not handled on the next
            // tick.
            while (key.method_1436()) {}
        }
        return ConfigManager.get();
    }

    static List<String> frame() {
        class_332 ctx = new class_332(CLIENT.scaledWidth, CLIENT.scaledHeight);
        for (HudElementRegistry.Attached element : HudElementRegistry.ELEMENTS) {
            element.element().render(ctx, new class_9779());
        }
        return ctx.drawn;
    }

    /** The entity line of a frame, or null when no doll was drawn. */
    static String doll() {
        return frame().stream().filter(line -> line.startsWith("entity")).findFirst().orElse(null);
    }

    /** The token after a word of a drawn line, such as "yaw" or "scale". */
    static String part(String line, String word) {
        String[] tokens = line.split(" ");
        // Stops one short so a following token exists. A word found only as the last token gives
        // null.
        for (int i = 0; i < tokens.length - 1; i++) {
            if (tokens[i].equals(word)) return tokens[i + 1];
        }
        return null;
    }

    /** Presses a key as the player would, then runs one client tick. */
    static void press(class_304 key) {
        // Down and up before the tick, so the listener sees a finished press and no key is left
        // held.
        key.method_23481(true);
        key.method_23481(false);
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(CLIENT));
    }
}
