// Stand-in for Minecraft's TextRenderer (class_327): a fixed advance per character.
package net.minecraft;

public final class class_327 {

    public final int field_2000 = 9; // fontHeight

    public int method_27525(class_2561 text) { // getWidth
        return text.method_10851().length() * 6;
    }
}
