/*
 * A slider whose position in [0..1] maps to a number between min and max, optionally rounded to a
 * whole number. It shows that number as "label: value" and hands the same number to the change
 * callback.
 */
package dev.mirivan.showmyskin.screen;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_357;

public class SliderOptionWidget extends class_357 {
    private final String label;
    private final double min, max;
    private final boolean integer;
    private final Consumer<Double> onChange;
    private final Supplier<Double> current;

    public SliderOptionWidget(int x, int y, int width, int height,
                              String label, double min, double max, boolean integer,
                              Supplier<Double> current, Consumer<Double> onChange) {
        // The start position is the supplier's value, clamped into range and scaled to a fraction:
        // with min 0, max 10 and current 12, it clamps to 10 and starts at 1.0.
        super(x, y, width, height, class_2561.method_43473(),
                (clamp(current.get(), min, max) - min) / (max - min));
        this.label = label;
        this.min = min;
        this.max = max;
        this.integer = integer;
        this.current = current;
        this.onChange = onChange;
        method_25346(); // updateMessage: the first label
    }

    /**
     * Scales the fraction back into the range: with min 0, max 10 and fraction 0.47 this gives
     * 4.7, or 5 when integer is set.
     */
    private double mapped() {
        double v = min + (max - min) * this.field_22753; // field_22753 = value [0..1]
        return integer ? Math.round(v) : v;
    }

    @Override
    protected void method_25346() { // updateMessage
        double v = mapped();
        // Whole values print without a decimal point; other values print with two decimals in the
        // default locale.
        String shown = integer ? String.valueOf((long) v) : String.format("%.2f", v);
        this.method_25355(class_2561.method_43470(label + ": " + shown));
    }

    @Override
    protected void method_25344() { // applyValue
        // Sends the same rounded value that the label shows.
        onChange.accept(mapped());
    }

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    private static double clamp(double v, double lo, double hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }
}
