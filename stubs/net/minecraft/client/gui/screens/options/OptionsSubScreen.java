// Stand-in for the game's options screen: its title, option list and Done button.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {

    protected final Screen lastScreen;
    protected OptionsList list;

    /**
     * The options argument is dropped here, whereas the game's screen keeps it in an options field
     * for subclasses.
     */
    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        list = addRenderableWidget(new OptionsList());
        addOptions();
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose()).build());
    }

    protected abstract void addOptions();

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        g.centeredText(font, title, width / 2, 12, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(lastScreen);
    }
}
