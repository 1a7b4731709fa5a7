// Stand-in for Fabric API's HudElementRegistry: keeps the attached elements in order for the host to draw.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public final class HudElementRegistry {

    public record Attached(class_2960 after, class_2960 id, HudElement element) {}

    public static final List<Attached> ELEMENTS = new ArrayList<>();

    private HudElementRegistry() {}

    public static void attachElementAfter(class_2960 before, class_2960 id, HudElement element) {
        ELEMENTS.add(new Attached(before, id, element));
    }
}
