// Stand-in for the game's start: it loads the mods, sets the config screen handed to Mod Menu
// and lets a person use it through standard input. Nothing is rendered.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;

public final class Main {

    private static final Pattern COMMAND = Pattern.compile("click (.+)|set (.+) (-?\\d{1,9})");

    public static void main(String[] args) throws IOException {
        start();
        Minecraft minecraft = Minecraft.getInstance();
        List<SystemToast> toasts = minecraft.gui.toastManager().toasts;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (minecraft.gui.screen != null) {
            System.out.print(show(minecraft.gui.screen));
            // A toast is shown once, then gone.
            for (SystemToast toast : toasts) {
                System.out.println("Toast: " + toast.title().getString() + " - " + toast.message().getString());
            }
            toasts.clear();
            System.out.print("> ");
            String line = in.readLine();
            if (line == null) {
                return;
            }
            String reply = command(minecraft.gui.screen, line.trim());
            if (reply != null) {
                System.out.println(reply);
            }
        }
    }

    /** Runs the mods' main entrypoints, then sets the screen of their Mod Menu entrypoint. */
    public static void start() {
        FabricLoader loader = FabricLoader.getInstance();
        // Only main entrypoints run here; under Fabric Loader the game also runs client ones.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            // Mod Menu opens this screen from its mod list, with that list as parent; here the
            // parent is null.
            Minecraft.getInstance().gui.setScreen(api.getModConfigScreenFactory().create(null));
        }
    }

    /** The texts the screen draws, then each button and option with its tooltip. */
    public static String show(Screen screen) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractRenderState(g, 0, 0, 0);
        StringBuilder out = new StringBuilder("\n");
        g.texts.forEach(text -> out.append(text.getString()).append('\n'));
        for (Object widget : screen.children()) {
            if (widget instanceof Button button) {
                line(out, "[" + button.getMessage().getString() + "]", button.getTooltip());
            } else if (widget instanceof OptionsList list) {
                list.options.forEach(option -> line(out, "  " + option.getMessage().getString(), option.getTooltip()));
            }
        }
        return out.toString();
    }

    private static void line(StringBuilder out, String text, Tooltip tooltip) {
        out.append(text);
        if (tooltip != null) {
            out.append("  - ").append(tooltip.message().getString());
        }
        out.append('\n');
    }

    /** Carries out one line of input on the screen; returns what could not be done, or null. */
    @SuppressWarnings("unchecked")
    public static String command(Screen screen, String line) {
        if (line.equals("esc")) {
            screen.onClose();
            return null;
        }
        Matcher input = COMMAND.matcher(line);
        if (!input.matches()) {
            return "Type click LABEL, set CAPTION N or esc";
        }
        boolean click = input.group(1) != null;
        String label = click ? input.group(1) : input.group(2);
        switch (find(screen, label)) {
            case Button button when click -> button.onPress();
            case OptionInstance<?> option when click -> option.press();
            case OptionInstance<?> option when option.values instanceof OptionInstance.IntRange ->
                    ((OptionInstance<Integer>) option).set(Integer.parseInt(input.group(3)));
            case null, default -> {
                return "Nothing here is labelled " + label;
            }
        }
        return null;
    }

    /** The button with this label, or the option with this caption. */
    private static Object find(Screen screen, String label) {
        for (Object widget : screen.children()) {
            if (widget instanceof Button button && button.getMessage().getString().equals(label)) {
                return button;
            }
            if (widget instanceof OptionsList list) {
                for (OptionInstance<?> option : list.options) {
                    if (option.caption.getString().equals(label)) {
                        return option;
                    }
                }
            }
        }
        return null;
    }
}
