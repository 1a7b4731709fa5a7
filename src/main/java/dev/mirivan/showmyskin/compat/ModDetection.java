/*
 * Holds one flag per integration mod, each fixed once when the class initializes by asking the
 * Fabric loader whether that mod id is loaded.
 */
package dev.mirivan.showmyskin.compat;

import net.fabricmc.loader.api.FabricLoader;

public final class ModDetection {

    private ModDetection() {}

    private static boolean loaded(String id) {
        return FabricLoader.getInstance().isModLoaded(id);
    }

    public static final boolean FIGURA = loaded("figura");
    public static final boolean CPM = loaded("customplayermodels");
    public static final boolean EMOTECRAFT = loaded("emotecraft");
    public static final boolean PLAYER_ANIMATOR = loaded("player-animator");
    /**
     * Not included in CompatibilityManager's status text.
     */
    public static final boolean MOD_MENU = loaded("modmenu");
    public static final boolean SODIUM = loaded("sodium");
    public static final boolean IRIS = loaded("iris");
}
