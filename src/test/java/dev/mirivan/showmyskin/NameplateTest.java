/*
 * Draws HUD frames with the nameplate on and checks its text, position, colour, shadow and
 * background, which are the last lines drawn.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The name over (or under) the window. */
class NameplateTest {

    private ShowMySkinConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
        cfg.nameplateEnabled = true;
    }

    private static String last(List<String> drawn) {
        return drawn.get(drawn.size() - 1);
    }

    @Test
    void playerNameIsCentredAboveTheWindow() {
        // window 12..108, "Steve" is 30 wide, font 9 high
        assertEquals("text \"Steve\" at 45,1 #FFFFFFFF shadow", last(TestHost.frame()));
    }

    @Test
    void customTextPositionOffsetsColorShadowAndBackground() {
        cfg.nameplateMode = ShowMySkinConfig.NameplateMode.CUSTOM_TEXT;
        cfg.nameplateCustomText = "   ";
        // Blank custom text falls back to the player's name.
        assertEquals("text \"Steve\" at 45,1 #FFFFFFFF shadow", last(TestHost.frame()));

        cfg.nameplateCustomText = "Hi";
        cfg.nameplatePosition = ShowMySkinConfig.NameplatePosition.BELOW;
        cfg.nameplateOffsetX = 5;
        cfg.nameplateOffsetY = 3;
        cfg.nameplateColor = "#00FF00";
        cfg.nameplateOpacity = 0.5f;
        cfg.nameplateShadow = false;
        cfg.nameplateBackgroundEnabled = true;
        List<String> drawn = TestHost.frame();
        // BELOW puts "Hi", 12 wide, at x = 60 - 6 + 5 = 59 and y = 108 + 2 + 3 = 113; the
        // background reaches 2 pixels past either side and runs from y - 1 to y + 9, and opacity
        // 0.5 gives alpha 80.
        assertEquals(List.of("fill 57,112 -> 73,122 #66000000", "text \"Hi\" at 59,113 #8000FF00"),
                drawn.subList(drawn.size() - 2, drawn.size()));
    }
}
