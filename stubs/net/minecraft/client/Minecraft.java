// Stand-in for the game client: its options, font and gui; nothing is rendered.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;

public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
