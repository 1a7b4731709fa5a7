// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): the player's state as plain data the host sets.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 {

    public float field_6283;  // bodyYaw
    public float field_6220;  // lastBodyYaw
    public float field_6241;  // headYaw
    public float field_6259;  // lastHeadYaw
    public float field_5982;  // lastYaw
    public float field_6004;  // lastPitch
    public final class_8080 field_42108 = new class_8080(); // limbAnimator

    // plain state the host sets
    public class_4050 pose = class_4050.field_18076;
    public class_243 velocity = new class_243(0, 0);
    public boolean swimming;
    public boolean gliding;
    public boolean sprinting;
    public boolean sneaking;
    public boolean riding;

    private final GameProfile profile;
    private float yaw;
    private float pitch;

    protected class_742(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_7334() { return profile; }        // getGameProfile
    public float method_36454() { return yaw; }                 // getYaw
    public float method_36455() { return pitch; }               // getPitch
    public void method_36456(float yaw) { this.yaw = yaw; }     // setYaw
    public void method_36457(float pitch) { this.pitch = pitch; } // setPitch
    public class_4050 method_18376() { return pose; }           // getPose
    public class_243 method_18798() { return velocity; }        // getVelocity
    public boolean method_5681() { return swimming; }           // isSwimming
    public boolean method_6128() { return gliding; }            // isGliding
    public boolean method_5624() { return sprinting; }          // isSprinting
    public boolean method_5715() { return sneaking; }           // isSneaking
    public boolean method_5765() { return riding; }             // hasVehicle
}
