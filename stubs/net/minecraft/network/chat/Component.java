// Stand-in for Minecraft's text: a translatable key reads as the en_us.json text of a mod found.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public class Component {

    private static Map<String, String> language;

    private final Supplier<String> text;

    Component(Supplier<String> text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(() -> text);
    }

    /**
     * Reads keys only from the en_us.json of mods found, not the game's own texts or the chosen
     * language; an unknown key reads as itself, as in the game.
     */
    public static Component translatable(String key) {
        return new Component(() -> language().getOrDefault(key, key));
    }

    /** The style only colors what is drawn, and nothing is. */
    public Component withStyle(ChatFormatting style) {
        return this;
    }

    public String getString() {
        return text.get();
    }

    /** The en_us.json texts of every mod found, read once. */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (FabricLoader.ModContainer mod : FabricLoader.getInstance().getAllMods()) {
                String path = "/assets/" + mod.getMetadata().getId() + "/lang/en_us.json";
                try (InputStream in = Component.class.getResourceAsStream(path)) {
                    if (in != null) {
                        language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
