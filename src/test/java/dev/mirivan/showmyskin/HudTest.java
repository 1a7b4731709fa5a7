/*
 * Renders HUD frames on a 427 by 240 screen and checks the window's fill order and rectangles,
 * where each anchor puts it, how the screen margin bounds it, and how colour strings and opacity
 * become ARGB values.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;
import dev.mirivan.showmyskin.render.ColorUtil;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The webcam window: where it stands and how its frame is drawn. */
class HudTest {

    private ShowMySkinConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
    }

    @Test
    void defaultFrameDrawsBackgroundBorderThenDollInside() {
        List<String> drawn = TestHost.frame();
        // The default 96-pixel window at 12,12 gets its background first, then a 2-pixel border
        // drawn as top, bottom, left and right strips; the doll is drawn inside the border, from
        // 14 to 106.
        assertEquals(List.of(
                "fill 12,12 -> 108,108 #AD202020",
                "fill 12,12 -> 108,14 #F2BDBDBD",
                "fill 12,106 -> 108,108 #F2BDBDBD",
                "fill 12,14 -> 14,106 #F2BDBDBD",
                "fill 106,14 -> 108,106 #F2BDBDBD"), drawn.subList(0, 5));
        assertEquals(6, drawn.size());
        assertTrue(drawn.get(5).startsWith("entity Steve 14,14 -> 106,106 "), drawn.get(5));
    }

    @Test
    void anchorsPlaceTheWindowAndTheMarginHoldsItOnScreen() {
        cfg.borderEnabled = false;
        // screen 427x240, window 96x96, x = y = 12
        String[][] expected = {
                {"TOP_LEFT", "12,12"}, {"TOP_RIGHT", "319,12"}, {"BOTTOM_LEFT", "12,132"},
                {"BOTTOM_RIGHT", "319,132"}, {"CENTER", "177,84"}};
        for (String[] anchor : expected) {
            cfg.anchor = ShowMySkinConfig.Anchor.valueOf(anchor[0]);
            // Right and bottom anchors count from the far edge, so 427 - 96 - 12 = 319 and 240 -
            // 96 - 12 = 132; CENTER adds x and y to the centred spot, (427 - 96) / 2 + 12 = 177.
            assertEquals(anchor[1], TestHost.part(TestHost.frame().get(0), "fill"), anchor[0]);
        }
        cfg.anchor = ShowMySkinConfig.Anchor.TOP_LEFT;
        cfg.x = 0;
        cfg.y = 1000;
        // The margin, 8 here, raises x = 0 to 8 and pulls y = 1000 down to 240 - 96 - 8 = 136.
        assertEquals("8,136", TestHost.part(TestHost.frame().get(0), "fill"));
    }

    @Test
    void backgroundOrBorderSwitchedOff() {
        cfg.backgroundEnabled = false;
        List<String> drawn = TestHost.frame();
        assertEquals(5, drawn.size());
        assertEquals("fill 12,12 -> 108,14 #F2BDBDBD", drawn.get(0));

        cfg.backgroundEnabled = true;
        cfg.borderEnabled = false;
        drawn = TestHost.frame();
        assertEquals(2, drawn.size());
        assertEquals("fill 12,12 -> 108,108 #AD202020", drawn.get(0));
    }

    @Test
    void colorsTakeOrLeaveTheHashFallBackToWhiteAndHoldOpacity() {
        assertEquals(0xFF123456, ColorUtil.argb("#123456", 1f));
        assertEquals(0x80123456, ColorUtil.argb("123456", 0.5f));
        assertEquals(0xFFFFFFFF, ColorUtil.argb("not a color", 1f));
        // Opacity is clamped to 0..1 before it becomes the alpha byte.
        assertEquals(0x00123456, ColorUtil.argb("#123456", -2f));
        assertEquals(0xFF123456, ColorUtil.argb("#123456", 7f));
    }
}
