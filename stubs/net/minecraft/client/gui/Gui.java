// Stand-in for the game's gui: the screen shown and the toasts.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;

public class Gui {

    private final Minecraft minecraft;
    private final ToastManager toastManager = new ToastManager();
    public Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** The screen left is told so; the new one is built again for a 427 x 240 window. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            // The size is fixed here, whereas the game sizes a screen to its scaled window.
            screen.init(minecraft, 427, 240);
        }
    }

    public ToastManager toastManager() {
        return toastManager;
    }
}
