/*
 * Tests loading and saving the config file, with missing, partial, empty and malformed files, and
 * applying named presets to a config.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.Presets;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config file, and the presets that set a look on a config. */
class ConfigTest {

    private static final Gson GSON = new Gson();
    /**
     * Gson output of a fresh config, the reference that loaded configs are compared against.
     */
    private static final String DEFAULTS = GSON.toJson(new ShowMySkinConfig());

    @BeforeEach
    void setUp() throws Exception {
        TestHost.reset();
    }

    @Test
    void noFileWritesTheDefaultsAndASavedChangeIsReadBack() throws Exception {
        Files.deleteIfExists(TestHost.CONFIG);
        ConfigManager.load();
        // The file is read back through Gson, so only field values are compared, not the text
        // layout.
        assertEquals(DEFAULTS, GSON.toJson(GSON.fromJson(Files.readString(TestHost.CONFIG), ShowMySkinConfig.class)));

        ConfigManager.get().width = 120;
        ConfigManager.save();
        // Spoiling the value in memory first shows that load reads 120 back from the file.
        ConfigManager.get().width = 1;
        ConfigManager.load();
        assertEquals(120, ConfigManager.get().width);
    }

    @Test
    void partialEmptyAndBrokenFiles() throws Exception {
        Files.writeString(TestHost.CONFIG, "{\"width\": 50}");
        ConfigManager.load();
        assertEquals(50, ConfigManager.get().width);
        // Fields missing from the file keep their defaults, here height 96.
        assertEquals(96, ConfigManager.get().height);

        Files.writeString(TestHost.CONFIG, "");
        ConfigManager.load();
        assertEquals(DEFAULTS, GSON.toJson(ConfigManager.get()));
        // An empty file gives defaults in memory but is not rewritten.
        assertEquals("", Files.readString(TestHost.CONFIG));

        Files.writeString(TestHost.CONFIG, "{ not json");
        ConfigManager.load();
        // Malformed JSON also falls back to the defaults.
        assertEquals(DEFAULTS, GSON.toJson(ConfigManager.get()));
    }

    @Test
    void presetSetsItsLookAndAnUnknownNameChangesNothing() {
        ShowMySkinConfig cfg = new ShowMySkinConfig();
        Presets.apply("Bedrock Classic", cfg);
        assertEquals(false, cfg.miniWindowEnabled);
        assertEquals(70, cfg.width);
        assertEquals(ShowMySkinConfig.VisibilityMode.BEDROCK_LIKE, cfg.visibilityMode);
        assertEquals(ShowMySkinConfig.PreviewPoseMode.REAL, cfg.previewPoseMode);

        String before = GSON.toJson(cfg);
        Presets.apply("No Such Preset", cfg);
        assertEquals(before, GSON.toJson(cfg));
    }
}
