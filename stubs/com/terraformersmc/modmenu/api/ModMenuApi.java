// Stand-in for the Mod Menu API: how a mod hands its config screen to the game.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
