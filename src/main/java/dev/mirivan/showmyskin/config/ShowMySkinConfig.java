/*
 * Settings object that Gson maps to and from the JSON file, with each public field's initializer
 * serving as its default. copy makes a new object with every field duplicated, and copyFrom
 * overwrites this object by copying through copy. Both methods list the fields by hand, so a field
 * added to the class must be added to both; otherwise it silently keeps its default in copies and
 * is never transferred by copyFrom.
 */
package dev.mirivan.showmyskin.config;

public class ShowMySkinConfig {

    /**
     * A loaded file supplies its own number here; nothing in this class checks or upgrades it.
     */
    public int version = 4;

    public boolean enabled = true;
    public boolean miniWindowEnabled = true;
    public boolean miniDollEnabled = true;

    public Anchor anchor = Anchor.TOP_LEFT;
    public int x = 12;
    public int y = 12;
    public int screenMargin = 8;
    /**
     * These window defaults, together with the background, border and camera values below, match
     * the Webcam Dark preset exactly.
     */
    public int width = 96;
    public int height = 96;

    public boolean backgroundEnabled = true;
    /**
     * Colors are stored as hex text such as #202020 and opacities as floats; no format or range is
     * checked when loading.
     */
    public String backgroundColor = "#202020";
    public float backgroundOpacity = 0.68f;
    public boolean borderEnabled = true;
    public String borderColor = "#BDBDBD";
    public float borderOpacity = 0.95f;
    /**
     * Defaults to 2, the same value used by every preset that sets it.
     */
    public int borderThickness = 2;

    public float cameraYaw = 0f;
    public float cameraPitch = 0f;
    /**
     * Zoom 1.0 with scale 36 is the default framing; Portrait raises zoom to 1.9 while keeping
     * scale at 36.
     */
    public float characterZoom = 1.0f;
    public float previewScale = 36f;
    /**
     * No preset sets the horizontal offset, so it keeps whatever value the config already has.
     */
    public float characterOffsetX = 0f;
    public float characterOffsetY = 12f;

    public boolean headFollowsCamera = true;
    public boolean keepInFrame = false;

    /**
     * No preset touches any nameplate field.
     */
    public boolean nameplateEnabled = false;
    public NameplateMode nameplateMode = NameplateMode.PLAYER_NAME;
    public String nameplateCustomText = "";
    public NameplatePosition nameplatePosition = NameplatePosition.ABOVE;
    public int nameplateOffsetX = 0;
    public int nameplateOffsetY = 0;
    public String nameplateColor = "#FFFFFF";
    public float nameplateOpacity = 1.0f;
    public boolean nameplateShadow = true;
    public boolean nameplateBackgroundEnabled = false;

    /**
     * Held as text rather than as an AnimationMode, so any string in the file loads without error;
     * the default matches the REAL constant's name.
     */
    public String animationMode = "REAL";
    public float animationSpeed = 1.0f;

    /**
     * Auto-rotate is off by default, and no preset changes it or its speed.
     */
    public boolean autoRotate = false;
    public float autoRotateSpeed = 30f;

    public boolean pauseAnimationsWhenHidden = true;

    public boolean showCompatibilityStatus = false;

    /** What condition makes the doll show on screen. */
    public VisibilityMode visibilityMode = VisibilityMode.ALWAYS;
    /** Delay in milliseconds before the doll is hidden. */
    public int hideDelayMs = 300;

    /**
     * Defaults to FORCE_UPRIGHT, the pose that every preset except Bedrock Classic also sets.
     */
    public PreviewPoseMode previewPoseMode = PreviewPoseMode.FORCE_UPRIGHT;

    public boolean hideWhenHudHidden = true;
    public boolean hideWhenDebugOpen = true;

    /** What condition makes the doll actually show on screen. */
    public enum VisibilityMode {
        /** Draw whenever the doll is otherwise renderable. */
        ALWAYS,
        BEDROCK_LIKE,
        /** Draw whenever the player is moving at all. */
        ONLY_MOVING,
        /** Draw only while sprinting. */
        ONLY_SPRINTING,
        /** Draw only while sneaking. */
        ONLY_SNEAKING,
        /** Draw only while swimming. */
        ONLY_SWIMMING,
        /** Draw only while gliding with an elytra. */
        ONLY_ELYTRA,
        /** Draw only while riding an entity. */
        ONLY_RIDING,
        /** Draw only while a key is held. */
        ONLY_WHEN_KEY_HELD
    }

    /** Which pose the in-HUD doll uses. */
    public enum PreviewPoseMode {
        /** Show the player's current, real pose. */
        REAL,
        /** Keep the doll standing upright. */
        FORCE_UPRIGHT
    }

    public enum Anchor {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER
    }

    public enum NameplateMode {
        PLAYER_NAME,
        CUSTOM_TEXT
    }

    public enum NameplatePosition {
        ABOVE,
        BELOW
    }

    /**
     * Returns a new object on each call; strings and enum values are shared with the source, which
     * is harmless because both are immutable. Example: with width 120 the copy also has width 120,
     * and later setting the copy's width to 64 leaves the source at 120.
     */
    public ShowMySkinConfig copy() {
        ShowMySkinConfig c = new ShowMySkinConfig();
        c.version = version;
        c.enabled = enabled;
        c.miniWindowEnabled = miniWindowEnabled;
        c.miniDollEnabled = miniDollEnabled;
        c.anchor = anchor;
        c.x = x;
        c.y = y;
        c.screenMargin = screenMargin;
        c.width = width;
        c.height = height;
        c.backgroundEnabled = backgroundEnabled;
        c.backgroundColor = backgroundColor;
        c.backgroundOpacity = backgroundOpacity;
        c.borderEnabled = borderEnabled;
        c.borderColor = borderColor;
        c.borderOpacity = borderOpacity;
        c.borderThickness = borderThickness;
        c.cameraYaw = cameraYaw;
        c.cameraPitch = cameraPitch;
        c.characterZoom = characterZoom;
        c.previewScale = previewScale;
        c.characterOffsetX = characterOffsetX;
        c.characterOffsetY = characterOffsetY;
        c.headFollowsCamera = headFollowsCamera;
        c.keepInFrame = keepInFrame;
        c.nameplateEnabled = nameplateEnabled;
        c.nameplateMode = nameplateMode;
        c.nameplateCustomText = nameplateCustomText;
        c.nameplatePosition = nameplatePosition;
        c.nameplateOffsetX = nameplateOffsetX;
        c.nameplateOffsetY = nameplateOffsetY;
        c.nameplateColor = nameplateColor;
        c.nameplateOpacity = nameplateOpacity;
        c.nameplateShadow = nameplateShadow;
        c.nameplateBackgroundEnabled = nameplateBackgroundEnabled;
        c.animationMode = animationMode;
        c.animationSpeed = animationSpeed;
        c.autoRotate = autoRotate;
        c.autoRotateSpeed = autoRotateSpeed;
        c.pauseAnimationsWhenHidden = pauseAnimationsWhenHidden;
        c.showCompatibilityStatus = showCompatibilityStatus;
        c.visibilityMode = visibilityMode;
        c.hideDelayMs = hideDelayMs;
        c.previewPoseMode = previewPoseMode;
        c.hideWhenHudHidden = hideWhenHudHidden;
        c.hideWhenDebugOpen = hideWhenDebugOpen;
        return c;
    }

    public void copyFrom(ShowMySkinConfig other) {
        // Copying through copy first means every value is read before any is overwritten, so
        // a.copyFrom(a) is harmless; a null argument throws NullPointerException.
        ShowMySkinConfig c = other.copy();
        // version is copied too, so the target takes the source's number.
        this.version = c.version;
        this.enabled = c.enabled;
        this.miniWindowEnabled = c.miniWindowEnabled;
        this.miniDollEnabled = c.miniDollEnabled;
        this.anchor = c.anchor;
        this.x = c.x;
        this.y = c.y;
        this.screenMargin = c.screenMargin;
        this.width = c.width;
        this.height = c.height;
        this.backgroundEnabled = c.backgroundEnabled;
        this.backgroundColor = c.backgroundColor;
        this.backgroundOpacity = c.backgroundOpacity;
        this.borderEnabled = c.borderEnabled;
        this.borderColor = c.borderColor;
        this.borderOpacity = c.borderOpacity;
        this.borderThickness = c.borderThickness;
        this.cameraYaw = c.cameraYaw;
        this.cameraPitch = c.cameraPitch;
        this.characterZoom = c.characterZoom;
        this.previewScale = c.previewScale;
        this.characterOffsetX = c.characterOffsetX;
        this.characterOffsetY = c.characterOffsetY;
        this.headFollowsCamera = c.headFollowsCamera;
        this.keepInFrame = c.keepInFrame;
        this.nameplateEnabled = c.nameplateEnabled;
        this.nameplateMode = c.nameplateMode;
        this.nameplateCustomText = c.nameplateCustomText;
        this.nameplatePosition = c.nameplatePosition;
        this.nameplateOffsetX = c.nameplateOffsetX;
        this.nameplateOffsetY = c.nameplateOffsetY;
        this.nameplateColor = c.nameplateColor;
        this.nameplateOpacity = c.nameplateOpacity;
        this.nameplateShadow = c.nameplateShadow;
        this.nameplateBackgroundEnabled = c.nameplateBackgroundEnabled;
        this.animationMode = c.animationMode;
        this.animationSpeed = c.animationSpeed;
        this.autoRotate = c.autoRotate;
        this.autoRotateSpeed = c.autoRotateSpeed;
        this.pauseAnimationsWhenHidden = c.pauseAnimationsWhenHidden;
        this.showCompatibilityStatus = c.showCompatibilityStatus;
        this.visibilityMode = c.visibilityMode;
        this.hideDelayMs = c.hideDelayMs;
        this.previewPoseMode = c.previewPoseMode;
        this.hideWhenHudHidden = c.hideWhenHudHidden;
        this.hideWhenDebugOpen = c.hideWhenDebugOpen;
    }
}
