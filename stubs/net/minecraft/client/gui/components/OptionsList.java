// Stand-in for the game's option list: the options in the order added.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;

public class OptionsList {

    public final List<OptionInstance<?>> options = new ArrayList<>();

    public void addSmall(OptionInstance<?>... options) {
        this.options.addAll(List.of(options));
    }
}
