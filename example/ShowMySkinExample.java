// The start: plays the host's part once. Fabric starts the mod, a player joins a world,
// one HUD frame is drawn, then Mod Menu opens the settings screen. Each draw is printed.

import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class ShowMySkinExample {

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        // Initializers run first so that whatever they attach to HudElementRegistry.ELEMENTS is in
        // place before the HUD loop below reads that list.
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }

        class_310 client = class_310.method_1551();
        // The player is named by the first argument, or "Steve" when none is given, and player and
        // world are set before any draw so code that reads them finds both.
        client.field_1724 = new class_746(new GameProfile(args.length > 0 ? args[0] : "Steve"));
        client.field_1687 = new class_638();

        class_332 hud = new class_332(client.scaledWidth, client.scaledHeight);
        for (HudElementRegistry.Attached element : HudElementRegistry.ELEMENTS) {
            // Elements are drawn in the order they were attached, all onto the same context.
            element.element().render(hud, new class_9779());
        }
        print("HUD frame at " + client.scaledWidth + "x" + client.scaledHeight, hud);

        for (ModMenuApi modMenu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            // Each Mod Menu entrypoint gets its screen with a null parent, and setScreen
            // initialises it at the scaled size before it is rendered with the mouse at 0,0.
            client.method_1507(modMenu.getModConfigScreenFactory().create(null));
            class_332 screen = new class_332(client.scaledWidth, client.scaledHeight);
            client.field_1755.method_25394(screen, 0, 0, 0f);
            print("Settings screen (Mod Menu)", screen);
        }
    }

    private static void print(String title, class_332 drawn) {
        System.out.println("== " + title + ": " + drawn.drawn.size() + " draws ==");
        drawn.drawn.forEach(line -> System.out.println("  " + line));
    }
}
