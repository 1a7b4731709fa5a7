/*
 * Drives the settings screen through its real widgets, found by the text they show. It checks that
 * edits stay on the screen's copy until Save, that Cancel discards them and that compatibility
 * lines appear when switched on. Each test opens the screen over a parent and compares the config
 * file with the one written in setUp.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import dev.mirivan.showmyskin.compat.ModMenuIntegration;
import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings screen, opened as Mod Menu opens it. */
class ConfigScreenTest {

    /**
     * Closing must hand back this exact object, which the assertSame checks test.
     */
    private final class_437 modMenu = new class_437(class_2561.method_43470("Mods")) {};
    private ShowMySkinConfig cfg;
    private String fileBefore;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
        // Writing the defaults first gives a known file, which the tests compare against to prove
        // nothing was saved.
        ConfigManager.save();
        fileBefore = Files.readString(TestHost.CONFIG);
        TestHost.CLIENT.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(modMenu));
    }

    /**
     * Returns the first child whose text starts with the prefix; the tab buttons are added first,
     * so they win over page controls of the same name, such as "Window" against "Window: ON".
     */
    private static class_339 widget(String message) {
        return TestHost.CLIENT.field_1755.method_25396().stream()
                .filter(w -> w.method_25369().method_10851().startsWith(message))
                .findFirst().orElseThrow(() -> new AssertionError("no widget " + message));
    }

    private static void press(String message) {
        ((class_4185) widget(message)).method_25306();
    }

    private static List<String> drawn() {
        class_332 ctx = new class_332(TestHost.CLIENT.scaledWidth, TestHost.CLIENT.scaledHeight);
        TestHost.CLIENT.field_1755.method_25394(ctx, 0, 0, 0f);
        return ctx.drawn;
    }

    @Test
    void changesStayOnTheCopyUntilSave() throws Exception {
        press("Presets");
        press("Portrait");
        press("Camera");
        // The Portrait preset set the zoom on the copy; the slider shows it with two decimals.
        assertEquals("Zoom: 1.90", widget("Zoom").method_25369().method_10851());
        press("Window");
        ((class_357) widget("Width")).method_25348(10_000, 0);
        assertEquals("Width: 300", widget("Width").method_25369().method_10851());
        press("Frame");
        press("Border: ON");
        // Finding the flipped label proves the press rebuilt the page.
        widget("Border: OFF");
        ((class_342) widget("Border color")).method_1852("#FF0000");

        // The live config still holds the defaults, and the file is unchanged.
        assertEquals(1.0f, cfg.characterZoom);
        assertEquals(96, cfg.width);
        assertTrue(cfg.borderEnabled);
        assertEquals("#BDBDBD", cfg.borderColor);
        assertEquals(fileBefore, Files.readString(TestHost.CONFIG));

        press("Save");
        assertSame(modMenu, TestHost.CLIENT.field_1755);
        ShowMySkinConfig saved = new Gson().fromJson(Files.readString(TestHost.CONFIG), ShowMySkinConfig.class);
        for (ShowMySkinConfig c : new ShowMySkinConfig[]{cfg, saved}) {
            assertEquals(1.9f, c.characterZoom);
            assertEquals(300, c.width);
            assertFalse(c.borderEnabled);
            assertEquals("#FF0000", c.borderColor);
        }
    }

    @Test
    void cancelReturnsAndChangesNothing() throws Exception {
        press("Enabled: ON");
        widget("Enabled: OFF");
        press("Cancel");
        assertSame(modMenu, TestHost.CLIENT.field_1755);
        assertTrue(cfg.enabled);
        assertEquals(fileBefore, Files.readString(TestHost.CONFIG));
    }

    @Test
    void compatibilityStatusIsDrawnWhenSwitchedOn() {
        press("Visibility");
        assertFalse(drawn().stream().anyMatch(line -> line.contains("Figura: detected")));
        // Switching it on rebuilds the page; the next render draws the status lines below the
        // controls.
        press("Compatibility status: OFF");
        assertTrue(drawn().stream().anyMatch(line -> line.contains("Figura: detected")));
    }
}
