// Stand-in for Minecraft's ClientWorld (class_638): the mod only checks it for null.
package net.minecraft;

public final class class_638 {}
