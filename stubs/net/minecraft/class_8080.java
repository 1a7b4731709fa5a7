// Stand-in for Minecraft's LimbAnimator (class_8080): only the limb swing speed.
package net.minecraft;

public final class class_8080 {

    float speed;

    /** updateLimbs: eases the speed towards speed * multiplier (at most 1) by the scale fraction. */
    public void method_48568(float speed, float multiplier, float scale) {
        // Only speed changes here; Minecraft's animator also advances the limb position.
        this.speed += (Math.min(speed * multiplier, 1f) - this.speed) * scale;
    }

    public float method_48566() { // getSpeed
        return speed;
    }

    public void method_48567(float speed) { // setSpeed
        this.speed = speed;
    }
}
