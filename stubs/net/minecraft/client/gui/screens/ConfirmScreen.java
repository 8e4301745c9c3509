// Stand-in for the game's yes/no dialog.
package net.minecraft.client.gui.screens;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {

    private final Consumer<Boolean> callback;
    private final Component message;

    /**
     * Takes a plain Consumer<Boolean> where the game's dialog takes a BooleanConsumer.
     */
    public ConfirmScreen(Consumer<Boolean> callback, Component title, Component message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(CommonComponents.GUI_YES, b -> callback.accept(true)).build());
        addRenderableWidget(Button.builder(CommonComponents.GUI_NO, b -> callback.accept(false)).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        g.centeredText(font, title, width / 2, 70, 0xFFFFFFFF);
        g.centeredText(font, message, width / 2, 90, 0xFFFFFFFF);
    }
}
