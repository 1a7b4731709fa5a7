/*
 * Presses the mod's key bindings through the registered tick listener and checks what each one
 * does to the live config, the saved file and the open screen.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.keybind.ShowMySkinKeybinds;
import dev.mirivan.showmyskin.screen.ShowMySkinConfigScreen;

import java.nio.file.Files;

import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The keys, as the registered tick listener handles them. */
class KeysTest {

    private ShowMySkinConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
    }

    /**
     * Reads the file fresh, so each check proves the key press also saved.
     */
    private static ShowMySkinConfig saved() throws Exception {
        return new Gson().fromJson(Files.readString(TestHost.CONFIG), ShowMySkinConfig.class);
    }

    @Test
    void toggleWindowFlipsEnabledAndSaves() throws Exception {
        TestHost.press(ShowMySkinKeybinds.toggleWindow);
        assertEquals(false, cfg.enabled);
        assertEquals(false, saved().enabled);
        TestHost.press(ShowMySkinKeybinds.toggleWindow);
        assertEquals(true, saved().enabled);
    }

    @Test
    void cycleAnimationStepsThroughTheModesAndSaves() throws Exception {
        // Starting from the default, each press moves to the next mode in this order and saves it
        // at once.
        for (String next : new String[]{"IDLE", "WALK", "SPRINT", "FREEZE", "REAL"}) {
            TestHost.press(ShowMySkinKeybinds.cycleAnimation);
            assertEquals(next, cfg.animationMode);
            assertEquals(next, saved().animationMode);
        }
    }

    @Test
    void openSettingsOpensTheScreenOnlyWhenNoneIsOpen() {
        TestHost.press(ShowMySkinKeybinds.openSettings);
        class_437 opened = TestHost.CLIENT.field_1755;
        assertTrue(opened instanceof ShowMySkinConfigScreen);
        // A second press while the screen is open leaves the same screen object in place rather
        // than opening another.
        TestHost.press(ShowMySkinKeybinds.openSettings);
        assertSame(opened, TestHost.CLIENT.field_1755);
    }
}
