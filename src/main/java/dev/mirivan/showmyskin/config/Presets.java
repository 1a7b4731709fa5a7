/*
 * Named presets, each a function that overwrites part of a config in place; fields a preset does
 * not set keep whatever value they had. The map keeps insertion order, so anything iterating it
 * sees the presets in the order they are added below. apply looks up a preset by its exact name
 * and changes nothing for an unknown one.
 */
package dev.mirivan.showmyskin.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class Presets {

    private Presets() {}

    public static final Map<String, Consumer<ShowMySkinConfig>> ALL = new LinkedHashMap<>();

    static {
        // Dark framed window with the doll standing upright, always shown.
        ALL.put("Webcam Dark", c -> {
            // Every value set here equals the matching ShowMySkinConfig field default, so on a
            // fresh config this preset changes nothing.
            c.miniWindowEnabled = true;
            c.miniDollEnabled = true;
            c.backgroundEnabled = true;
            c.backgroundColor = "#202020";
            c.backgroundOpacity = 0.68f;
            c.borderEnabled = true;
            c.borderColor = "#BDBDBD";
            c.borderThickness = 2;
            c.width = 96;
            c.height = 96;
            c.cameraYaw = 0f;
            c.cameraPitch = 0f;
            c.characterZoom = 1.0f;
            c.previewScale = 36f;
            c.characterOffsetY = 12f;
            c.headFollowsCamera = true;
            c.visibilityMode = ShowMySkinConfig.VisibilityMode.ALWAYS;
            c.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.FORCE_UPRIGHT;
        });
        ALL.put("Minimal Doll", c -> {
            // No background or border, and a taller 80 by 110 window turned 20 degrees; colors and
            // opacities are left as they were.
            c.miniWindowEnabled = true;
            c.miniDollEnabled = true;
            c.backgroundEnabled = false;
            c.borderEnabled = false;
            c.width = 80;
            c.height = 110;
            c.cameraYaw = 20f;
            c.cameraPitch = 0f;
            c.characterZoom = 1.0f;
            c.previewScale = 38f;
            c.characterOffsetY = 12f;
            c.headFollowsCamera = true;
            c.visibilityMode = ShowMySkinConfig.VisibilityMode.ALWAYS;
            c.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.FORCE_UPRIGHT;
        });
        ALL.put("Portrait", c -> {
            // Zoom goes to 1.9 and vertical offset to -6, against 1.0 and 12 in most other
            // presets; border color is not set here and keeps its current value.
            c.miniWindowEnabled = true;
            c.miniDollEnabled = true;
            c.backgroundEnabled = true;
            c.backgroundColor = "#181818";
            c.backgroundOpacity = 0.8f;
            c.borderEnabled = true;
            c.borderThickness = 2;
            c.width = 96;
            c.height = 96;
            c.cameraYaw = 0f;
            c.cameraPitch = 8f;
            c.characterZoom = 1.9f;
            c.previewScale = 36f;
            c.characterOffsetY = -6f;
            c.headFollowsCamera = true;
            c.visibilityMode = ShowMySkinConfig.VisibilityMode.ALWAYS;
            c.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.FORCE_UPRIGHT;
        });
        ALL.put("Full Body", c -> {
            // An 80 by 140 window, the tallest here, with the lowest scale of 34 and a vertical
            // offset of 16.
            c.miniWindowEnabled = true;
            c.miniDollEnabled = true;
            c.backgroundEnabled = true;
            c.backgroundColor = "#202020";
            c.backgroundOpacity = 0.6f;
            c.borderEnabled = true;
            c.borderThickness = 2;
            c.width = 80;
            c.height = 140;
            c.cameraYaw = 18f;
            c.cameraPitch = 0f;
            c.characterZoom = 1.0f;
            c.previewScale = 34f;
            c.characterOffsetY = 16f;
            c.headFollowsCamera = true;
            c.visibilityMode = ShowMySkinConfig.VisibilityMode.ALWAYS;
            c.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.FORCE_UPRIGHT;
        });
        ALL.put("Bedrock Classic", c -> {
            // The only preset that turns the mini window off, switches the pose to REAL, stops the
            // head following the camera and uses BEDROCK_LIKE visibility.
            c.miniWindowEnabled = false;
            c.miniDollEnabled = true;
            c.backgroundEnabled = false;
            c.borderEnabled = false;
            c.width = 70;
            c.height = 110;
            c.cameraYaw = 30f;
            c.cameraPitch = 0f;
            c.characterZoom = 1.0f;
            c.previewScale = 36f;
            c.characterOffsetY = 12f;
            c.headFollowsCamera = false;
            c.visibilityMode = ShowMySkinConfig.VisibilityMode.BEDROCK_LIKE;
            c.previewPoseMode = ShowMySkinConfig.PreviewPoseMode.REAL;
        });
    }

    public static void apply(String name, ShowMySkinConfig cfg) {
        // Changes cfg in place without saving; matching is case-sensitive, so "portrait" finds
        // nothing.
        Consumer<ShowMySkinConfig> p = ALL.get(name);
        if (p != null) {
            p.accept(cfg);
        }
    }
}
