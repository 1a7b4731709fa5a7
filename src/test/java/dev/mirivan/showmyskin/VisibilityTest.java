/*
 * Checks when the mod's HUD draws anything at all, counting the window as shown when
 * TestHost.frame() returns a non-empty result. Each test starts from the config that
 * TestHost.reset returns. The first test changes one switch or piece of client state at a time and
 * checks that each one hides the frame until its hide setting is turned off. The second test
 * drives each visibility mode's condition on and off, with and without a hide delay.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.config.ShowMySkinConfig.VisibilityMode;
import dev.mirivan.showmyskin.keybind.ShowMySkinKeybinds;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** When the window is drawn at all. */
class VisibilityTest {

    private ShowMySkinConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
    }

    private static boolean shown() {
        return !TestHost.frame().isEmpty();
    }

    @Test
    void nothingIsDrawnWhenSwitchedOffHiddenByF1OrF3OrWithoutWorldOrPlayer() {
        cfg.enabled = false;
        assertEquals(false, shown());
        cfg.enabled = true;

        // With the mini window and the doll both off, nothing is drawn; the nameplate alone is
        // then enough to draw the window.
        cfg.miniWindowEnabled = false;
        cfg.miniDollEnabled = false;
        assertEquals(false, shown());
        cfg.nameplateEnabled = true;
        assertEquals(true, shown());

        // The options' hudHidden flag stays set for the rest of the test, so the later steps run
        // with F1 hiding allowed by the config.
        TestHost.CLIENT.field_1690.field_1842 = true;
        assertEquals(false, shown());
        cfg.hideWhenHudHidden = false;
        assertEquals(true, shown());

        TestHost.CLIENT.method_53526().shown = true;
        assertEquals(false, shown());
        cfg.hideWhenDebugOpen = false;
        assertEquals(true, shown());

        // A world is put back before the player is cleared, so the last check tests only the
        // missing player.
        TestHost.CLIENT.field_1687 = null;
        assertEquals(false, shown());
        TestHost.CLIENT.field_1687 = new net.minecraft.class_638();
        TestHost.CLIENT.field_1724 = null;
        assertEquals(false, shown());
    }

    @Test
    void modesShowTheWindowWhileTheirConditionHoldsAndForTheHideDelayAfter() {
        class_746 player = TestHost.player;
        // A LinkedHashMap keeps the modes in insertion order; each consumer turns its mode's
        // condition on (true) or off (false).
        Map<VisibilityMode, Consumer<Boolean>> conditions = new LinkedHashMap<>();
        // Horizontal speed 0.1 counts as moving and 0.01 does not, so the mode's cut-off lies
        // between the two.
        conditions.put(VisibilityMode.ONLY_MOVING, on -> player.velocity = new class_243(on ? 0.1 : 0.01, 0));
        conditions.put(VisibilityMode.ONLY_SPRINTING, on -> player.sprinting = on);
        conditions.put(VisibilityMode.ONLY_SNEAKING, on -> player.sneaking = on);
        conditions.put(VisibilityMode.ONLY_SWIMMING, on -> player.swimming = on);
        conditions.put(VisibilityMode.ONLY_ELYTRA, on -> player.gliding = on);
        conditions.put(VisibilityMode.ONLY_RIDING, on -> player.riding = on);
        conditions.put(VisibilityMode.ONLY_WHEN_KEY_HELD, on -> ShowMySkinKeybinds.showWhileHeld.method_23481(on));
        // BEDROCK_LIKE is driven by sneaking, like ONLY_SNEAKING.
        conditions.put(VisibilityMode.BEDROCK_LIKE, on -> player.sneaking = on);
        // Every mode but one needs a condition here; ALWAYS, checked after the loop, is the one
        // left out.
        assertEquals(VisibilityMode.values().length - 1, conditions.size());

        for (Map.Entry<VisibilityMode, Consumer<Boolean>> mode : conditions.entrySet()) {
            cfg.visibilityMode = mode.getKey();
            // A zero delay makes sure the "off" check is not held open by a frame shown earlier.
            cfg.hideDelayMs = 0;
            mode.getValue().accept(false);
            assertEquals(false, shown(), mode.getKey() + " off");
            mode.getValue().accept(true);
            assertEquals(true, shown(), mode.getKey() + " on");
            mode.getValue().accept(false);
            // The delay is read when drawing, so changing only the delay flips the same frame
            // between shown and hidden.
            cfg.hideDelayMs = 60_000;
            assertEquals(true, shown(), mode.getKey() + " within the hide delay");
            cfg.hideDelayMs = 0;
            assertEquals(false, shown(), mode.getKey() + " after the hide delay");
        }
        cfg.visibilityMode = VisibilityMode.ALWAYS;
        assertTrue(shown());
    }
}
