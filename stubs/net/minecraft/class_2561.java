// Stand-in for Minecraft's Text (class_2561): a plain string.
package net.minecraft;

public final class class_2561 {

    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) { // literal
        return new class_2561(string);
    }

    public static class_2561 method_43473() { // empty
        return new class_2561("");
    }

    public class_5481 method_30937() { // asOrderedText
        return new class_5481(string);
    }

    public String method_10851() { // getString
        return string;
    }
}
