// Stand-in for Minecraft's InputUtil (class_3675): only the key type.
package net.minecraft;

public final class class_3675 {

    private class_3675() {}

    public enum class_307 { // Type
        field_1668 // KEYSYM
    }
}
