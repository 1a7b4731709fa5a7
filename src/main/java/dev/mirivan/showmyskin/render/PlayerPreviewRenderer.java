package dev.mirivan.showmyskin.render;

import dev.mirivan.showmyskin.animation.AnimationMode;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4050;
import net.minecraft.class_490;
import net.minecraft.class_742;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Draws the live player skin for the given player using vanilla's inventory
 * entity render. The player's rotation and limb-swing fields are overridden
 * for the duration of the render only — the real angles and limb speed are
 * snapshotted before and restored in `finally`.
 */
public final class PlayerPreviewRenderer {

    private PlayerPreviewRenderer() {}

    /** Frozen turntable angle while the game is paused. */
    private static float frozenTurntable = 0f;

    /**
     * Temporarily rewrites the live player's rotation and limb fields. Every field written in the
     * try must be snapshotted above and restored in finally, or the preview pose stays on the
     * player.
     */
    public static void render(class_332 ctx, ShowMySkinConfig cfg,
                              class_742 player,
                              int x, int y, int width, int height) {
        float origYaw = player.method_36454();
        float origPitch = player.method_36455();
        float origBodyYaw = player.field_6283;
        float origHeadYaw = player.field_6241;
        float origLastYaw = player.field_5982;
        float origLastPitch = player.field_6004;
        float origLastBodyYaw = player.field_6220;
        float origLastHeadYaw = player.field_6259;
        float origLimbSpeed = player.field_42108.method_48566();

        boolean realPose = ShowMySkinConfig.PreviewPoseMode.REAL
                .equals(cfg.previewPoseMode);
        // keepInFrame only applies in REAL mode, and only when the player is
        // currently in a horizontal pose (swimming or elytra-gliding). In that
        // case the player is turned side-on and the framing is shrunk and
        // shifted so the horizontal body fits the window.
        boolean horizontalFit = realPose && cfg.keepInFrame && isHorizontalPose(player);

        try {
            if (!realPose) {
                // Non-REAL poses start from all-zero angles; the turntable below then sets the
                // body and yaw values.
                player.method_36456(0f);
                player.method_36457(0f);
                player.field_6283 = 0f;
                player.field_6241 = 0f;
                player.field_5982 = 0f;
                player.field_6004 = 0f;
                player.field_6220 = 0f;
                player.field_6259 = 0f;
            } else if (horizontalFit) {
                // Side-on view: body, yaw and head are all turned to 90°;
                // pitch is left as it is.
                float sideOn = 90f;
                player.field_6283 = sideOn;
                player.field_6220 = sideOn;
                player.method_36456(sideOn);
                player.field_5982 = sideOn;
                player.field_6241 = sideOn;
                player.field_6259 = sideOn;
            }

            // Base rotation of π about Z, then cameraPitch degrees about X.
            Quaternionf cameraRotation = new Quaternionf().rotateZ((float) Math.PI);
            cameraRotation.rotateX((float) Math.toRadians(cfg.cameraPitch));

            // Extra framing offsets that only the keep-in-frame branch uses,
            // applied on top of the user's characterOffsetX/Y. The scale
            // multiplier shrinks the player so the horizontal silhouette fits
            // the (width × height) frame.
            float frameScaleMul = 1.0f;
            float frameOffX    = 0.0f;
            float frameOffY    = 0.0f;
            if (horizontalFit) {
                frameScaleMul = 0.5f;
                // Light sideways push towards the centre of the slot.
                frameOffX     = 4.0f;
                // Small downward push so the model doesn't sit at the very
                // top of the slot.
                frameOffY     = 8.0f;
            }

            if (!realPose) {
                float baseTurn = cfg.cameraYaw;
                if (cfg.autoRotate) {
                    // While paused, reuses the last stored angle so the turntable holds still
                    // instead of jumping.
                    boolean paused = cfg.pauseAnimationsWhenHidden
                            && class_310.method_1551().method_1493();
                    if (paused) {
                        baseTurn += frozenTurntable;
                    } else {
                        double t = System.currentTimeMillis() / 1000.0;
                        // Based on wall-clock seconds, so the speed is in degrees per second.
                        // Speed 30 at t = 12.5 s gives 375 % 360 = 15°. The angle is stored so a
                        // pause can hold it.
                        frozenTurntable = (float) ((t * cfg.autoRotateSpeed) % 360.0);
                        baseTurn += frozenTurntable;
                    }
                }
                // Offsets the turn by 180° and wraps it into [-180, 180). A turn of 30 gives -150.
                float bodyTurn = wrapDegrees(180f + baseTurn);
                player.field_6283 = bodyTurn;
                player.field_6220 = bodyTurn;
                player.method_36456(bodyTurn);
                player.field_5982 = bodyTurn;

                AnimationMode mode = parseMode(cfg.animationMode);
                // FREEZE zeroes the limb-swing amplitude; REAL leaves the
                // limb animation untouched.
                float speed = Math.max(0.05f, cfg.animationSpeed);
                switch (mode) {
                    case WALK -> player.field_42108.method_48568(0.9f * speed, 1.0f, 1.0f);
                    case SPRINT -> player.field_42108.method_48568(1.6f * speed, 1.0f, 1.0f);
                    case IDLE -> player.field_42108.method_48568(0.04f * speed, 1.0f, 1.0f);
                    case FREEZE -> player.field_42108.method_48567(0f);
                    default -> {}
                }
                if (cfg.headFollowsCamera) {
                    // The head counters the turn by at most 60° either way. For example, baseTurn
                    // 90 gives bodyTurn -90 and deviation 90, which is clamped to -60, so the head
                    // ends at -150.
                    float deviation = wrapDegrees(bodyTurn - 180f);
                    float clamped = Math.max(-60f, Math.min(60f, -deviation));
                    float headYaw = wrapDegrees(bodyTurn + clamped);
                    player.field_6241 = headYaw;
                    player.field_6259 = headYaw;
                } else {
                    player.field_6241 = bodyTurn;
                    player.field_6259 = bodyTurn;
                }
            }

            // drawEntity takes
            //   (ctx, minX, minY, maxX, maxY, scale, Vector3f translation,
            //    Quaternionf rotation, Quaternionf overrideCameraAngle, Entity).
            // We pass cameraRotation as the rotation (the pitch the user
            // controls via the cameraPitch slider) and null for the override
            // camera angle, so vanilla uses its default.
            Quaternionf overrideCameraAngle = null;
            // Apply the keep-in-frame multiplier + offset. When the player is
            // not being fitted frameScaleMul=1 and frameOff*=0.
            float scale = cfg.previewScale * cfg.characterZoom * frameScaleMul;
            // Offsets are divided by 16. The fit offsets of 4 and 8 add 0.25 and 0.5.
            Vector3f translation = new Vector3f(
                    (cfg.characterOffsetX + frameOffX) / 16f,
                    (cfg.characterOffsetY + frameOffY) / 16f,
                    0f);
            class_490.method_48472(
                    ctx,
                    x, y, x + width, y + height,
                    scale, translation, cameraRotation, overrideCameraAngle,
                    player);
        } finally {
            // Runs even if drawing throws, so the live player never keeps the preview pose.
            player.method_36456(origYaw);
            player.method_36457(origPitch);
            player.field_6283 = origBodyYaw;
            player.field_6241 = origHeadYaw;
            player.field_5982 = origLastYaw;
            player.field_6004 = origLastPitch;
            player.field_6220 = origLastBodyYaw;
            player.field_6259 = origLastHeadYaw;
            player.field_42108.method_48567(origLimbSpeed);
        }
    }

    /**
     * Maps into [-180, 180). Java % keeps the sign of the dividend, so both corrections are
     * needed: 540 becomes 180 and then -180, and -190 becomes 170.
     */
    private static float wrapDegrees(float deg) {
        float d = deg % 360f;
        if (d >= 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }

    /**
     * valueOf throws on null or unknown names. These fall back to REAL, which leaves the limbs
     * untouched.
     */
    private static AnimationMode parseMode(String name) {
        try {
            return AnimationMode.valueOf(name);
        } catch (Exception e) {
            return AnimationMode.REAL;
        }
    }

    /**
     * True when the player is currently horizontal — in the swimming or
     * fall-flying pose, or swimming / elytra-gliding. Any exception while
     * reading the state is treated as "not horizontal".
     */
    private static boolean isHorizontalPose(class_742 player) {
        // Each read has its own try, so a failure in the pose check still lets the second check
        // run.
        try {
            class_4050 pose = player.method_18376();
            if (pose == class_4050.field_18079
                    || pose == class_4050.field_18077) {
                return true;
            }
        } catch (Exception ignored) {}
        try {
            if (player.method_5681() || player.method_6128()) return true;
        } catch (Exception ignored) {}
        return false;
    }
}
