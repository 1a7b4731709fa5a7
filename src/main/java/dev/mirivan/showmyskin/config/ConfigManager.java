/*
 * Owns the one live settings object and moves it to and from showmyskin.json in the Fabric config
 * folder as pretty-printed JSON. load swaps in a new object rather than editing the old one, so
 * callers should read settings through get each time instead of keeping an earlier reference.
 */
package dev.mirivan.showmyskin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigManager {

    private static final Logger LOGGER = LoggerFactory.getLogger("ShowMySkin/Config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("showmyskin.json");

    /**
     * Starts as defaults, so calling get before load returns a default config.
     */
    private static ShowMySkinConfig config = new ShowMySkinConfig();

    private ConfigManager() {}

    public static ShowMySkinConfig get() {
        return config;
    }

    public static void load() {
        if (!Files.exists(CONFIG_PATH)) {
            LOGGER.info("No config found, writing defaults to {}", CONFIG_PATH);
            config = new ShowMySkinConfig();
            save();
            return;
        }

        try {
            String json = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
            ShowMySkinConfig loaded = GSON.fromJson(json, ShowMySkinConfig.class);
            // Gson yields null for an empty file; in that case the file is not rewritten.
            if (loaded == null) {
                LOGGER.warn("Config file was empty, using defaults (file left untouched).");
                config = new ShowMySkinConfig();
                return;
            }
            // Fields missing from the file keep their ShowMySkinConfig defaults, because Gson
            // builds the object through its no-argument constructor.
            config = loaded;
            LOGGER.info("Loaded config from {}", CONFIG_PATH);
        } catch (Exception e) {
            LOGGER.warn("Failed to read config, falling back to defaults: {}", e.getMessage());
            config = new ShowMySkinConfig();
        }
    }

    public static void save() {
        try {
            // Creates the config folder if needed; a write failure is only logged, so callers get
            // no signal that saving failed.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.warn("Failed to save config: {}", e.getMessage());
        }
    }
}
