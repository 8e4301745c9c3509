/*
 * Drives the mod's settings screens the way a player would, through the game stubs. Main.start
 * leaves the hub on screen, the click and input helpers type text commands to the screen that is
 * shown, and Main.show turns a screen into text that can be compared. Each test starts with no
 * config file, no toasts and a fresh hub, so every value begins at its default. A saved value is
 * proved by wiping the live config with resetAll and running the mod initializer again, which
 * reads lost-souls.json back.
 */
package ls.client.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import ls.LostSouls;
import ls.config.LostSoulsConfig;
import ls.config.SoulTrailConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Экраны настроек так, как их соединяет игра: нажатия, ползунки, выход. */
class ConfigScreensTest {

    private static final Minecraft MC = Minecraft.getInstance();
    private static final Gson GSON = new Gson();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("lost-souls.json");

    @BeforeEach
    void startWithNoConfig() throws IOException {
        // The previous test's screen is closed before the file is deleted, in case leaving that
        // screen writes the config.
        MC.gui.setScreen(null);
        MC.gui.toastManager().toasts.clear();
        Files.deleteIfExists(FILE);
        Main.start();
    }

    @Test
    void hubFromModMenuAndEveryScreenItOpensAreTranslated() {
        // Right after start, the hub is the screen shown, as Mod Menu would open it.
        Screen hub = MC.gui.screen;
        // The title, then v and the version from fabric.mod.json.
        assertTrue(Main.show(hub).matches("(?s)\n[^\n]+\nv\\d+\\.\\d+.*"));
        // The first seven buttons open the categories, the presets and the reset dialog.
        for (int i = 0; i < 7; i++) {
            ((Button) hub.children().get(i)).onPress();
            // The message argument prints the whole screen, so when a test fails it shows where a
            // raw lost-souls. key was left untranslated.
            assertFalse(Main.show(MC.gui.screen).contains("lost-souls."), Main.show(MC.gui.screen));
            MC.gui.setScreen(hub);
        }
        assertFalse(Main.show(hub).contains("lost-souls."));
    }

    @Test
    void categoryEditsAreSavedOnLeavingAndReadOnTheNextStart() {
        Screen hub = MC.gui.screen;
        click("lost-souls.category.souls");
        // Options are found by their translated caption, as a player sees it; 57 is the
        // whole-number position of the slider, and it is stored as 0.57.
        input("set " + text(ConfigOptions.caption("spawn_chance")) + " 57");
        // Pressing the toggle flips ambientEnabled from its default, true, to false.
        click(ConfigOptions.caption("ambient_enabled"));
        input("esc");
        assertSame(hub, MC.gui.screen);
        // resetAll drops the edited values, so the checks below pass only if onInitialize read
        // them back from the file.
        LostSoulsConfig.resetAll();
        new LostSouls().onInitialize();
        assertEquals(0.57f, LostSoulsConfig.get().spawnChance);
        assertFalse(LostSoulsConfig.get().ambientEnabled);
    }

    @Test
    void resetCategoryPutsBackExactlyWhatItsScreenShows() {
        // Holds one text per section, rendered with every default, in the order of values().
        List<String> defaults = shownCategories();
        for (ConfigCategory category : ConfigCategory.values()) {
            LostSoulsConfig.resetAll();
            for (ConfigCategory each : ConfigCategory.values()) {
                open(each);
                // Every section is moved away from its defaults before one section is reset, so a
                // reset that touches another section's fields, or misses a field its own screen
                // shows, is caught.
                moveEveryOption();
            }
            List<String> expected = shownCategories();
            // ordinal() can index the list because shownCategories walks values() in the same
            // order.
            expected.set(category.ordinal(), defaults.get(category.ordinal()));
            open(category);
            Screen before = MC.gui.screen;
            click(ConfigOptions.caption("reset_category"));
            // The reset must open a new screen so that its sliders show the restored values.
            assertNotSame(before, MC.gui.screen);
            assertEquals(expected, shownCategories(), category.name());
        }
        assertToastAndSaved("lost-souls.toast.category_reset");
    }

    @Test
    void trailStyleIsTheDefaultsPlusItsOwnValues() {
        // These edits come before the style is chosen: opacity must go back to its default of 0.9,
        // and bodyColor must take the style's color.
        LostSoulsConfig.get().trail.opacity = 0.2f;
        LostSoulsConfig.get().trail.bodyColor = 0x123456;
        click("lost-souls.category.presets");
        click("lost-souls.preset.toxic");
        SoulTrailConfig toxic = new SoulTrailConfig();
        toxic.bodyColor = 0x66FF99;
        toxic.glowColor = 0x20E060;
        toxic.bodyStrength = 0.45f;
        toxic.glowIntensity = 1.8f;
        // Comparing the Gson JSON checks every trail field at once, not only the four that the
        // style sets.
        assertEquals(GSON.toJson(toxic), GSON.toJson(LostSoulsConfig.get().trail));
        assertToastAndSaved("lost-souls.toast.preset_applied");
    }

    @Test
    void resetAllAsksFirstAndComesBackToTheHub() {
        Screen hub = MC.gui.screen;
        LostSoulsConfig.get().trail.smoothing = 8;
        click("lost-souls.config.reset_all");
        // Answering no must keep the edited value and still return to the hub.
        input("click " + CommonComponents.GUI_NO.getString());
        assertSame(hub, MC.gui.screen);
        assertEquals(8, LostSoulsConfig.get().trail.smoothing);
        click("lost-souls.config.reset_all");
        input("click " + CommonComponents.GUI_YES.getString());
        assertSame(hub, MC.gui.screen);
        // Yes must restore every field; the JSON of a new config serves as the full set of
        // defaults.
        assertEquals(GSON.toJson(new LostSoulsConfig()), GSON.toJson(LostSoulsConfig.get()));
        assertToastAndSaved("lost-souls.toast.all_reset");
    }

    @Test
    void colorPresetsIgnoreAlphaAndCustomKeepsTheColor() {
        // 0x801E8CFF carries alpha bits over 0x1E8CFF and still maps to BLUE, so the preset match
        // looks only at the low 24 bits.
        assertEquals(ConfigOptions.Preset.BLUE, ConfigOptions.color("c", 0x801E8CFF, v -> {}).get());
        int[] stored = {0x123456};
        // 0x123456 matches no preset, so the option starts on CUSTOM. The press moves to the next
        // preset in the cycle and stores ICE's color. Choosing CUSTOM again then leaves that color
        // in place and does not bring back 0x123456.
        OptionInstance<ConfigOptions.Preset> color = ConfigOptions.color("c", stored[0], v -> stored[0] = v);
        assertEquals(ConfigOptions.Preset.CUSTOM, color.get());
        color.press();
        color.set(ConfigOptions.Preset.CUSTOM);
        assertEquals(ConfigOptions.Preset.ICE.rgb, stored[0]);
    }

    @Test
    void slidersShowTheirUnitsAndClampStoredValues() {
        float[] stored = {0};
        // The slider position is a hundredth of the value: 1.5 shows as 1.50 within 50..400, and
        // set(225) stores 2.25.
        OptionInstance<Integer> decimal = ConfigOptions.decimal("d", 1.5f, 50, 400, v -> stored[0] = v);
        assertTrue(decimal.getMessage().getString().endsWith(": 1.50"));
        decimal.set(225);
        assertEquals(2.25f, stored[0]);
        // 0.567 rounds to 57%, and 1.5 would be 150 but shows as 100%, so the starting value is
        // clamped to the slider's range.
        assertTrue(ConfigOptions.percent("p", 0.567f, 0, 100, v -> {}).getMessage().getString().endsWith(": 57%"));
        assertTrue(ConfigOptions.percent("p", 1.5f, 0, 100, v -> {}).getMessage().getString().endsWith(": 100%"));
    }

    private static String text(String key) {
        return Component.translatable(key).getString();
    }

    private static void input(String line) {
        // Main.command returns null when the command worked; any other result fails the test and
        // is printed in the failure message.
        assertNull(Main.command(MC.gui.screen, line));
    }

    private static void click(String key) {
        input("click " + text(key));
    }

    private static void open(ConfigCategory category) {
        // A null parent is enough here, because these tests only show and reset the section
        // screens and never leave them by going back.
        MC.gui.setScreen(new LostSoulsCategoryScreen(null, category));
    }

    private static List<String> shownCategories() {
        List<String> shown = new ArrayList<>();
        for (ConfigCategory category : ConfigCategory.values()) {
            open(category);
            shown.add(Main.show(MC.gui.screen));
        }
        return shown;
    }

    /** Moves each option but the last, the reset, away from its value: a slider to an end. */
    @SuppressWarnings("unchecked")
    private static void moveEveryOption() {
        // The first child is taken to be the option list; its last entry is the reset button,
        // which the loop below skips.
        List<OptionInstance<?>> options = ((OptionsList) MC.gui.screen.children().getFirst()).options;
        for (OptionInstance<?> option : options.subList(0, options.size() - 1)) {
            // A slider goes to max when it is already at min, so every slider changes; toggles and
            // enum options are pressed once.
            if (option.values instanceof OptionInstance.IntRange(int min, int max)) {
                ((OptionInstance<Integer>) option).set(option.get().equals(min) ? max : min);
            } else {
                option.press();
            }
        }
    }

    /** The last toast says {@code key}, and a new start reads back the live values. */
    private static void assertToastAndSaved(String key) {
        assertEquals(text(key), MC.gui.toastManager().toasts.getLast().message().getString());
        // The live values are captured as JSON before resetAll replaces the live object.
        String live = GSON.toJson(LostSoulsConfig.get());
        LostSoulsConfig.resetAll();
        new LostSouls().onInitialize();
        assertEquals(live, GSON.toJson(LostSoulsConfig.get()));
    }
}
