/*
 * Renders HUD frames and reads the doll's drawn line to check its yaw, pitch, body and head
 * angles, its scale and offset, its limb motion and its time-based rotation. The player's own
 * angles are set to distinct numbers beforehand and must come back unchanged after every frame, so
 * the doll may change them only while it is drawn.
 */
package dev.mirivan.showmyskin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The doll: the angles, scale, offsets and limbs it is drawn with. */
class DollTest {

    private ShowMySkinConfig cfg;
    private class_746 player;

    @BeforeEach
    void setUp() throws Exception {
        cfg = TestHost.reset();
        player = TestHost.player;
        // Eight distinct values make any angle left swapped or unrestored show up in the
        // after-check.
        player.method_36456(45f);
        player.method_36457(20f);
        player.field_6283 = 10f;
        player.field_6241 = 50f;
        player.field_5982 = 44f;
        player.field_6004 = 19f;
        player.field_6220 = 9f;
        player.field_6259 = 49f;
    }

    @AfterEach
    void anglesAreBackAfterTheFrame() {
        assertArrayEquals(new float[]{45f, 20f, 10f, 50f, 44f, 19f, 9f, 49f}, new float[]{
                player.method_36454(), player.method_36455(), player.field_6283, player.field_6241,
                player.field_5982, player.field_6004, player.field_6220, player.field_6259});
    }

    private static String angles(String doll) {
        return TestHost.part(doll, "yaw") + " " + TestHost.part(doll, "pitch") + " "
                + TestHost.part(doll, "body") + " " + TestHost.part(doll, "head");
    }

    @Test
    void uprightBodyFacesTheCameraTurnedByYawAndTheHeadFollowsWithinSixtyDegrees() {
        cfg.cameraYaw = 30f;
        // With camera yaw 30 the body faces 30 - 180 = -150 and the head turns 30 further, to
        // -180; at yaw 90 the head stops 60 past the body, at -150; with following off the head
        // matches the body.
        assertEquals("-150.0 0.0 -150.0 -180.0", angles(TestHost.doll()));
        cfg.cameraYaw = 90f;
        assertEquals("-90.0 0.0 -90.0 -150.0", angles(TestHost.doll()));
        cfg.cameraYaw = 30f;
        cfg.headFollowsCamera = false;
        assertEquals("-150.0 0.0 -150.0 -150.0", angles(TestHost.doll()));
    }

    @Test
    void scaleIsPreviewScaleTimesZoomAndOffsetsAreInSixteenths() {
        cfg.previewScale = 30f;
        cfg.characterZoom = 2f;
        cfg.characterOffsetX = 8f;
        cfg.characterOffsetY = -4f;
        String doll = TestHost.doll();
        // 30 * 2 = 60, and offsets are divided by 16: 8 / 16 = 0.50 and -4 / 16 = -0.25.
        assertEquals("60.00", TestHost.part(doll, "scale"));
        assertEquals("0.50,-0.25,0.00", TestHost.part(doll, "at"));
    }

    @Test
    void animationModesSetTheDollsLimbsAndLeaveThePlayersAlone() {
        String[][] expected = {{"WALK", "0.90"}, {"SPRINT", "1.00"}, {"IDLE", "0.04"}, {"FREEZE", "0.00"}, {"REAL", "0.50"}};
        for (String[] mode : expected) {
            // The player's limb value is reset to 0.5 each round; REAL copies it, the other modes
            // set their own, and every mode must leave the player's value alone.
            player.field_42108.method_48567(0.5f);
            cfg.animationMode = mode[0];
            assertEquals(mode[1], TestHost.part(TestHost.doll(), "limbs"), mode[0]);
            assertEquals(0.5f, player.field_42108.method_48566(), mode[0]);
        }
    }

    @Test
    void autoRotateTurnsWithTimeAndHoldsStillWhilePaused() throws Exception {
        cfg.autoRotate = true;
        cfg.autoRotateSpeed = 100f;
        String before = TestHost.part(TestHost.doll(), "body");
        // Real time passes between frames, so the turn depends on elapsed time; while paused, the
        // angle holds.
        Thread.sleep(50);
        assertNotEquals(before, TestHost.part(TestHost.doll(), "body"));

        TestHost.CLIENT.paused = true;
        before = TestHost.part(TestHost.doll(), "body");
        Thread.sleep(50);
        assertEquals(before, TestHost.part(TestHost.doll(), "body"));
    }

    @Test
    void realPoseDrawsThePlayersAnglesAndKeepInFrameTurnsASwimmerSideOnAtHalfScale() {
        cfg.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.REAL;
        cfg.keepInFrame = true;
        String doll = TestHost.doll();
        assertEquals("45.0 20.0 10.0 50.0", angles(doll));
        assertEquals("36.00", TestHost.part(doll, "scale"));

        player.swimming = true;
        doll = TestHost.doll();
        // A swimmer is turned side-on at 90 degrees, keeps its pitch and is drawn at half of 36,
        // which is 18.
        assertEquals("90.0 20.0 90.0 90.0", angles(doll));
        assertEquals("18.00", TestHost.part(doll, "scale"));
        assertEquals("0.25,1.25,0.00", TestHost.part(doll, "at"));
    }
}
