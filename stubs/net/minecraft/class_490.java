// Stand-in for Minecraft's InventoryScreen (class_490): drawEntity records the call instead of rendering.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_490 {

    private class_490() {}

    /** drawEntity: records the box, scale, translation, rotation and the entity's angles and limb speed now. */
    public static void method_48472(class_332 ctx, int x1, int y1, int x2, int y2, float scale,
                                    Vector3f translation, Quaternionf rotation, Quaternionf overrideCameraAngle,
                                    class_742 entity) {
        // The camera-angle override is left out here; Minecraft uses it when rendering.
        ctx.record(String.format("entity %s %d,%d -> %d,%d scale %.2f at %.2f,%.2f,%.2f"
                        + " rotation %.3f,%.3f,%.3f,%.3f yaw %.1f pitch %.1f body %.1f head %.1f limbs %.2f",
                entity.method_7334().getName(), x1, y1, x2, y2, scale,
                translation.x, translation.y, translation.z, rotation.x, rotation.y, rotation.z, rotation.w,
                entity.method_36454(), entity.method_36455(), entity.field_6283, entity.field_6241,
                entity.field_42108.speed));
    }
}
