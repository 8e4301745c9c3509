// Stand-in for the game's button: its label, tooltip and press. Its place matters only to drawing,
// and nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    private final Component message;
    private final OnPress onPress;
    private Tooltip tooltip;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /** The button is its own builder. */
    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    /**
     * This is ignored here, whereas Minecraft's Button.Builder keeps the position for the built
     * widget.
     */
    public Button pos(int x, int y) {
        return this;
    }

    public Button size(int width, int height) {
        return this;
    }

    public Button build() {
        return this;
    }

    public Component getMessage() {
        return message;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
