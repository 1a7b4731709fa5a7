/*
 * Builds a tabbed form in which every control reads from and writes to a private ShowMySkinConfig
 * copy, which reaches the live config only on Save. Tab, toggle, cycle and preset buttons run
 * their action and then rebuild the screen, so init runs again and every label is redrawn from the
 * copy. Layout comes from a slot counter that init resets and each control advances, filling the
 * left and right columns row by row. Render reuses the final slot count to place compatibility
 * lines below the last row. Text fields write on every edit without a rebuild, and callbacks in
 * labels draw their names.
 */
package dev.mirivan.showmyskin.screen;

import dev.mirivan.showmyskin.animation.AnimationMode;
import dev.mirivan.showmyskin.compat.CompatibilityManager;
import dev.mirivan.showmyskin.config.ConfigManager;
import dev.mirivan.showmyskin.config.Presets;
import dev.mirivan.showmyskin.config.ShowMySkinConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * The settings screen, opened from Mod Menu or the open_settings key. It works
 * on a copy of the config: Save puts the copy back and writes the file, Cancel
 * drops it. The options are split into pages, two columns each.
 */
public class ShowMySkinConfigScreen extends class_437 {

    /**
     * Tab labels in page order; a label's index is the value stored in page, and the switch in
     * init matches these indices, with every index past 5 falling to the presets branch.
     */
    private static final String[] PAGES =
            {"Window", "Frame", "Camera", "Nameplate", "Animation", "Visibility", "Presets"};
    /**
     * Index of "Visibility" in PAGES; render checks it to decide whether to list compatibility
     * status.
     */
    private static final int VISIBILITY_PAGE = 5;
    /**
     * TOP is the y of the first control row and ROW the step between rows; a column pair takes 2 *
     * COLUMN + 8 pixels, with an 8-pixel gap between the columns.
     */
    private static final int TOP = 46;
    private static final int ROW = 24;
    private static final int COLUMN = 200;

    private final class_437 parent;
    /**
     * Taken once when the screen is built; rebuilds through init reuse it, so edits survive tab
     * switches and are lost only when the screen closes without Save.
     */
    private final ShowMySkinConfig copy = ConfigManager.get().copy();
    /** Names drawn beside the text fields. */
    private final List<Consumer<class_332>> labels = new ArrayList<>();
    /**
     * Persists across rebuilds, so a tab press only sets it and the rebuild then draws that page.
     */
    private int page = 0;
    /**
     * Next free layout slot; init resets it to 0 and each control takes one, so after init it
     * holds the number of controls on the page.
     */
    private int slot;

    public ShowMySkinConfigScreen(class_437 parent) {
        super(class_2561.method_43470("ShowMySkin!"));
        this.parent = parent;
    }

    /**
     * Runs on open and again on every rebuild, so it first empties labels and resets slot; without
     * that, each press would add a second copy of every text label and push new controls further
     * down.
     */
    @Override
    protected void method_25426() { // init
        labels.clear();
        slot = 0;
        // Centres the tab strip: seven 56-wide buttons every 60 pixels span 416 pixels from width
        // / 2 - 210; with width 427 the first starts at 3 and the last ends at 419.
        int pagesX = field_22789 / 2 - PAGES.length * 30;
        for (int i = 0; i < PAGES.length; i++) {
            // A fresh local per iteration gives each lambda its own index, since the loop variable
            // changes and cannot be captured.
            int p = i;
            button(PAGES[i], pagesX + i * 60, 20, 56, () -> page = p);
        }

        switch (page) {
            case 0 -> {
                toggle("Enabled", () -> copy.enabled, v -> copy.enabled = v);
                toggle("Window", () -> copy.miniWindowEnabled, v -> copy.miniWindowEnabled = v);
                toggle("Doll", () -> copy.miniDollEnabled, v -> copy.miniDollEnabled = v);
                // Enum fields become text through String.valueOf for both the label and the name
                // match in cycle; a null field reads as "null".
                cycle("Anchor", ShowMySkinConfig.Anchor.values(),
                        () -> String.valueOf(copy.anchor), v -> copy.anchor = v);
                // The integer flag marks whole-number fields, and intValue drops any fraction
                // before the value is stored.
                slider("X", 0, 200, true, () -> (double) copy.x, v -> copy.x = v.intValue());
                slider("Y", 0, 200, true, () -> (double) copy.y, v -> copy.y = v.intValue());
                slider("Screen margin", 0, 50, true,
                        () -> (double) copy.screenMargin, v -> copy.screenMargin = v.intValue());
                slider("Width", 16, 300, true, () -> (double) copy.width, v -> copy.width = v.intValue());
                slider("Height", 16, 300, true, () -> (double) copy.height, v -> copy.height = v.intValue());
            }
            case 1 -> {
                toggle("Background", () -> copy.backgroundEnabled, v -> copy.backgroundEnabled = v);
                text("Background color", () -> copy.backgroundColor, v -> copy.backgroundColor = v);
                slider("Background opacity", 0, 1, false,
                        () -> (double) copy.backgroundOpacity, v -> copy.backgroundOpacity = v.floatValue());
                toggle("Border", () -> copy.borderEnabled, v -> copy.borderEnabled = v);
                text("Border color", () -> copy.borderColor, v -> copy.borderColor = v);
                slider("Border opacity", 0, 1, false,
                        () -> (double) copy.borderOpacity, v -> copy.borderOpacity = v.floatValue());
                slider("Border thickness", 0, 10, true,
                        () -> (double) copy.borderThickness, v -> copy.borderThickness = v.intValue());
            }
            case 2 -> {
                cycle("Pose", ShowMySkinConfig.PreviewPoseMode.values(),
                        () -> String.valueOf(copy.previewPoseMode), v -> copy.previewPoseMode = v);
                slider("Camera yaw", -180, 180, false,
                        () -> (double) copy.cameraYaw, v -> copy.cameraYaw = v.floatValue());
                slider("Camera pitch", -90, 90, false,
                        () -> (double) copy.cameraPitch, v -> copy.cameraPitch = v.floatValue());
                slider("Zoom", 0.5, 3, false,
                        () -> (double) copy.characterZoom, v -> copy.characterZoom = v.floatValue());
                slider("Scale", 10, 80, false,
                        () -> (double) copy.previewScale, v -> copy.previewScale = v.floatValue());
                slider("Offset X", -64, 64, false,
                        () -> (double) copy.characterOffsetX, v -> copy.characterOffsetX = v.floatValue());
                slider("Offset Y", -64, 64, false,
                        () -> (double) copy.characterOffsetY, v -> copy.characterOffsetY = v.floatValue());
                toggle("Head follows camera", () -> copy.headFollowsCamera, v -> copy.headFollowsCamera = v);
                toggle("Keep in frame", () -> copy.keepInFrame, v -> copy.keepInFrame = v);
            }
            case 3 -> {
                toggle("Nameplate", () -> copy.nameplateEnabled, v -> copy.nameplateEnabled = v);
                cycle("Shows", ShowMySkinConfig.NameplateMode.values(),
                        () -> String.valueOf(copy.nameplateMode), v -> copy.nameplateMode = v);
                text("Custom text", () -> copy.nameplateCustomText, v -> copy.nameplateCustomText = v);
                cycle("Position", ShowMySkinConfig.NameplatePosition.values(),
                        () -> String.valueOf(copy.nameplatePosition), v -> copy.nameplatePosition = v);
                slider("Offset X", -50, 50, true,
                        () -> (double) copy.nameplateOffsetX, v -> copy.nameplateOffsetX = v.intValue());
                slider("Offset Y", -50, 50, true,
                        () -> (double) copy.nameplateOffsetY, v -> copy.nameplateOffsetY = v.intValue());
                text("Nameplate color", () -> copy.nameplateColor, v -> copy.nameplateColor = v);
                slider("Opacity", 0, 1, false,
                        () -> (double) copy.nameplateOpacity, v -> copy.nameplateOpacity = v.floatValue());
                toggle("Shadow", () -> copy.nameplateShadow, v -> copy.nameplateShadow = v);
                toggle("Background",
                        () -> copy.nameplateBackgroundEnabled, v -> copy.nameplateBackgroundEnabled = v);
            }
            case 4 -> {
                // animationMode is held as a String, so the getter passes it straight through and
                // the setter stores the chosen constant's name.
                cycle("Animation", AnimationMode.values(),
                        () -> copy.animationMode, v -> copy.animationMode = v.name());
                slider("Speed", 0, 3, false,
                        () -> (double) copy.animationSpeed, v -> copy.animationSpeed = v.floatValue());
                toggle("Auto-rotate", () -> copy.autoRotate, v -> copy.autoRotate = v);
                slider("Rotate speed", 0, 180, false,
                        () -> (double) copy.autoRotateSpeed, v -> copy.autoRotateSpeed = v.floatValue());
                toggle("Pause with game",
                        () -> copy.pauseAnimationsWhenHidden, v -> copy.pauseAnimationsWhenHidden = v);
            }
            case VISIBILITY_PAGE -> {
                cycle("Show", ShowMySkinConfig.VisibilityMode.values(),
                        () -> String.valueOf(copy.visibilityMode), v -> copy.visibilityMode = v);
                slider("Hide delay ms", 0, 5000, true,
                        () -> (double) copy.hideDelayMs, v -> copy.hideDelayMs = v.intValue());
                toggle("Hide with F1", () -> copy.hideWhenHudHidden, v -> copy.hideWhenHudHidden = v);
                toggle("Hide with F3", () -> copy.hideWhenDebugOpen, v -> copy.hideWhenDebugOpen = v);
                toggle("Compatibility status",
                        () -> copy.showCompatibilityStatus, v -> copy.showCompatibilityStatus = v);
            }
            default -> {
                // One full-width button per preset, in the map's iteration order; applying edits
                // only the copy, and the rebuild and later page visits show the new values.
                for (String name : Presets.ALL.keySet()) {
                    int[] at = nextSlot();
                    button(name, at[0], at[1], COLUMN, () -> Presets.apply(name, copy));
                }
            }
        }

        // Save and Cancel sit 26 pixels above the bottom edge, each 100 wide, one on either side
        // of the centre with an 8-pixel gap.
        int bottom = field_22790 - 26;
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), b -> {
            // The copy is poured into the live config before the file is written, so save stores
            // the edited values; the screen closes last.
            ConfigManager.get().copyFrom(copy);
            ConfigManager.save();
            method_25419();
        }).method_46434(field_22789 / 2 - 104, bottom, 100, 20).method_46431());
        // Cancel only closes; the copy goes with the screen, and neither the live config nor the
        // file changes.
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> method_25419())
                .method_46434(field_22789 / 2 + 4, bottom, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { // render
        // The superclass draws the widgets first; the title and the stored text labels are drawn
        // over them.
        super.method_25394(ctx, mouseX, mouseY, delta);
        ctx.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0xFFFFFFFF);
        labels.forEach(label -> label.accept(ctx));
        // Uses slot as the last init left it: (slot + 1) / 2 rounds the control count up to whole
        // rows, so with this page's five controls y = 46 + 3 * 24 = 118, the first empty row.
        // Lines go in the left column, 10 pixels apart.
        if (page == VISIBILITY_PAGE && copy.showCompatibilityStatus) {
            int y = TOP + (slot + 1) / 2 * ROW;
            for (String line : CompatibilityManager.statusLines()) {
                ctx.method_25303(field_22793, line, field_22789 / 2 - COLUMN - 4, y, 0xFFAAAAAA);
                y += 10;
            }
        }
    }

    @Override
    public void method_25419() { // close: back to the screen it was opened from
        field_22787.method_1507(parent);
    }

    /** Left then right column, row by row. */
    private int[] nextSlot() {
        // Even slots fall in the left column and odd ones in the right; with width 427, slot 3 is
        // column 1, row 1, giving x = 213 - 204 + 208 = 217 and y = 46 + 24 = 70.
        int column = slot % 2;
        int row = slot / 2;
        slot++;
        return new int[]{field_22789 / 2 - COLUMN - 4 + column * (COLUMN + 8), TOP + row * ROW};
    }

    /** A button whose action changes the copy; the widgets are then rebuilt to show it. */
    private void button(String label, int x, int y, int width, Runnable action) {
        // Each press runs the action and then rebuilds, which calls init again and redraws the
        // page from the copy and the current page index.
        method_37063(class_4185.method_46430(class_2561.method_43470(label), b -> {
            action.run();
            method_41843();
        }).method_46434(x, y, width, 20).method_46431());
    }

    private void toggle(String label, BooleanSupplier get, Consumer<Boolean> set) {
        int[] at = nextSlot();
        // The state is read once at build time and the button writes its inverse; this stays right
        // only because every press rebuilds and reads the value again.
        boolean on = get.getAsBoolean();
        button(label + ": " + (on ? "ON" : "OFF"), at[0], at[1], COLUMN, () -> set.accept(!on));
    }

    /** Steps to the next value; an unknown current value steps to the second. */
    private <E extends Enum<E>> void cycle(String label, E[] values, Supplier<String> get, Consumer<E> set) {
        int[] at = nextSlot();
        String now = get.get();
        // The next value is fixed when the button is built, and modulo wraps the last constant to
        // the first: with five constants and the current one at index 4, next is values[(4 + 1) %
        // 5] = values[0].
        int i = 0;
        for (int k = 0; k < values.length; k++) {
            if (values[k].name().equals(now)) { i = k; break; }
        }
        E next = values[(i + 1) % values.length];
        button(label + ": " + now, at[0], at[1], COLUMN, () -> set.accept(next));
    }

    private void slider(String label, double min, double max, boolean integer,
                        Supplier<Double> get, Consumer<Double> set) {
        int[] at = nextSlot();
        // The range, the integer flag, the getter and the setter all go to SliderOptionWidget;
        // this method itself adds no rebuild.
        method_37063(new SliderOptionWidget(at[0], at[1], COLUMN, 20, label, min, max, integer, get, set));
    }

    private void text(String label, Supplier<String> get, Consumer<String> set) {
        int[] at = nextSlot();
        // The name is not a widget, so render replays this callback every frame; it sits at the
        // slot's left edge, 6 pixels down so that it lies within the 20-pixel row.
        labels.add(ctx -> ctx.method_25303(field_22793, label, at[0], at[1] + 6, 0xFFFFFFFF));
        // The field fills the right half of the slot: it starts COLUMN / 2 in and is COLUMN / 2
        // wide.
        class_342 field = new class_342(field_22793, at[0] + COLUMN / 2, at[1], COLUMN / 2, 20,
                class_2561.method_43470(label));
        // The initial text is set before the listener is attached, so filling the field writes
        // nothing back; after that, each edit goes to the copy at once, as typed, without a
        // rebuild.
        field.method_1852(get.get());
        field.method_1863(set);
        method_37063(field);
    }
}
