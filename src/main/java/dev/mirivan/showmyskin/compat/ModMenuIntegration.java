/*
 * Lets Mod Menu open the settings screen; the returned factory builds a ShowMySkinConfigScreen
 * from the parent screen that Mod Menu passes in.
 */
package dev.mirivan.showmyskin.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.mirivan.showmyskin.screen.ShowMySkinConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ShowMySkinConfigScreen::new;
    }
}
