/*
 * Hub of the mod's settings: it lays out buttons that open one LostSoulsCategoryScreen per
 * category or the trail presets screen, plus tools to reset everything and to open the config
 * folder. Its rendering adds the title, the mod version and section headings positioned above each
 * button group. Leaving the screen saves the config, and Done returns to the screen that opened
 * it.
 */
package ls.client.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

import ls.LostSouls;
import ls.config.LostSoulsConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/** Главное окно настроек мода, из которого открываются разделы. */
public class LostSoulsConfigScreen extends Screen {

    private final Screen parent;

    public LostSoulsConfigScreen(Screen parent) {
        super(Component.translatable("lost-souls.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Two 150-pixel columns: left ends 4 px left of centre and right starts 4 px right of it,
        // leaving an 8 px gap; a 400-wide screen puts them at x=46 and x=204.
        int left = this.width / 2 - 154;
        int right = this.width / 2 + 4;
        int w = 150;

        // кнопки разделов; сами ползунки — на экранах категорий.
        addCategory(ConfigCategory.SOULS, left, 54, w);
        // Button rows sit 12 px below the headings drawn in extractRenderState at y 42, 86 and
        // 154, so moving a row means moving its heading too.
        addCategory(ConfigCategory.PARTICLE, right, 54, w);
        addCategory(ConfigCategory.TRAIL_SHAPE, left, 98, w);
        addCategory(ConfigCategory.TRAIL_COLOR, right, 98, w);
        // The third trail button shares row 122 with the presets button in the right column.
        addCategory(ConfigCategory.TRAIL_ALPHA, left, 122, w);

        Button presets = Button.builder(
                        Component.translatable("lost-souls.category.presets"),
                        b -> this.minecraft.gui.setScreen(new TrailPresetsScreen(this)))
                .pos(right, 122).size(w, 20).build();
        presets.setTooltip(Tooltip.create(
                Component.translatable("lost-souls.category.presets.tooltip")));
        this.addRenderableWidget(presets);

        Button reset = Button.builder(
                        Component.translatable("lost-souls.config.reset_all"),
                        b -> confirmResetAll())
                .pos(left, 166).size(w, 20).build();
        reset.setTooltip(Tooltip.create(
                Component.translatable("lost-souls.config.reset_all.tooltip")));
        this.addRenderableWidget(reset);

        // The folder opened is the loader's config directory, not a subfolder of it.
        Button folder = Button.builder(
                        Component.translatable("lost-souls.config.open_folder"),
                        b -> openFolder(FabricLoader.getInstance().getConfigDir()))
                .pos(right, 166).size(w, 20).build();
        folder.setTooltip(Tooltip.create(
                Component.translatable("lost-souls.config.open_folder.tooltip")));
        this.addRenderableWidget(folder);

        // Done goes through onClose, which hands control back to the parent screen.
        this.addRenderableWidget(Button.builder(
                        CommonComponents.GUI_DONE, b -> this.onClose())
                .pos(this.width / 2 - 100, this.height - 28).size(200, 20).build());
    }

    private void addCategory(ConfigCategory category, int x, int y, int w) {
        Button b = Button.builder(
                        Component.translatable(category.titleKey()),
                        btn -> this.minecraft.gui.setScreen(new LostSoulsCategoryScreen(this, category)))
                .pos(x, y).size(w, 20).build();
        b.setTooltip(Tooltip.create(Component.translatable(category.tooltipKey())));
        this.addRenderableWidget(b);
    }

    private void confirmResetAll() {
        // The confirm callback runs for both answers; only yes resets and saves, and either way
        // this screen is shown again so its buttons are rebuilt.
        this.minecraft.gui.setScreen(new ConfirmScreen(yes -> {
            if (yes) {
                LostSoulsConfig.resetAll();
                LostSoulsConfig.save();
                ConfigOptions.toast(this.minecraft, "lost-souls.toast.title",
                        "lost-souls.toast.all_reset");
            }
            this.minecraft.gui.setScreen(this);
        }, Component.translatable("lost-souls.config.reset_all.confirm.title"),
                Component.translatable("lost-souls.config.reset_all.confirm.message")));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        super.extractRenderState(g, mouseX, mouseY, delta);
        // If the mod container is not found the version is empty, and the line below draws an
        // empty string instead of a "v" prefix.
        String version = FabricLoader.getInstance().getModContainer(LostSouls.MOD_ID)
                .map(c -> c.getMetadata().getVersion().getFriendlyString()).orElse("");
        g.centeredText(this.font, this.title, this.width / 2, 12, 0xFFFFFFFF);
        g.centeredText(this.font,
                Component.literal(version.isEmpty() ? "" : "v" + version)
                        .withStyle(ChatFormatting.GRAY),
                this.width / 2, 24, 0xFFA0A0A0);

        section(g, "lost-souls.section.general", 42);
        section(g, "lost-souls.section.trail", 86);
        section(g, "lost-souls.section.tools", 154);
    }

    private void section(GuiGraphicsExtractor g, String key, int y) {
        g.centeredText(this.font, Component.translatable(key).withStyle(ChatFormatting.AQUA),
                this.width / 2, y, 0xFF55FFFF);
    }

    @Override
    public void removed() {
        // Saves on removal, which also happens when a category, presets or confirm screen replaces
        // this one.
        LostSoulsConfig.save();
    }

    @Override
    public void onClose() {
        this.minecraft.gui.setScreen(this.parent);
    }

    private static void openFolder(Path dir) {
        try {
            // The command is picked by substring of os.name: "win" selects Explorer, "mac" selects
            // open, and anything else falls back to xdg-open.
            String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
            String path = dir.toAbsolutePath().toString();
            ProcessBuilder pb;
            if (os.contains("win")) {
                pb = new ProcessBuilder("explorer.exe", path);
            } else if (os.contains("mac")) {
                pb = new ProcessBuilder("open", path);
            } else {
                pb = new ProcessBuilder("xdg-open", path);
            }
            // The process is started and not waited on; only a failure to launch it, reported as
            // IOException, is caught and logged.
            pb.start();
        } catch (IOException e) {
            LostSouls.LOGGER.warn("Не удалось открыть папку конфигов", e);
        }
    }
}
