// Stand-in for Minecraft's common texts.
package net.minecraft.network.chat;

public final class CommonComponents {

    /**
     * Plain literals here, where the game's texts are translatable keys.
     */
    public static final Component OPTION_ON = Component.literal("ON");
    public static final Component OPTION_OFF = Component.literal("OFF");
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component GUI_YES = Component.literal("Yes");
    public static final Component GUI_NO = Component.literal("No");

    public static Component optionNameValue(Component name, Component value) {
        return new Component(() -> name.getString() + ": " + value.getString());
    }
}
