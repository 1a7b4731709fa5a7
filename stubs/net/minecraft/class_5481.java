// Stand-in for Minecraft's OrderedText (class_5481): the string to draw.
package net.minecraft;

public final class class_5481 {

    final String string;

    class_5481(String string) {
        this.string = string;
    }
}
