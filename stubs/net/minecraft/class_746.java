// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public final class class_746 extends class_742 {

    public class_746(GameProfile profile) {
        super(profile);
    }
}
