// Stand-in for Minecraft's DebugHud (class_340): whether F3 is open.
package net.minecraft;

public final class class_340 {

    public boolean shown;

    public boolean method_53536() { // shouldShowDebugHud
        return shown;
    }
}
