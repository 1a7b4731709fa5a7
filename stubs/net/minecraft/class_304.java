// Stand-in for Minecraft's KeyBinding (class_304): counts presses and knows whether it is held.
package net.minecraft;

public final class class_304 {

    private final String translationKey;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
    }

    public String method_1431() { return translationKey; } // getTranslationKey
    public String method_1423() { return category; }       // getCategory

    /** setPressed: the host's key down or up; a key going down counts one press. */
    public void method_23481(boolean pressed) {
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public boolean method_1436() { // wasPressed: takes one counted press
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() { // isPressed: held now
        return pressed;
    }
}
