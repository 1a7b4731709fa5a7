// Stand-in for Minecraft's GameOptions (class_315): only the F1 flag.
package net.minecraft;

public final class class_315 {
    public boolean field_1842; // hudHidden
}
