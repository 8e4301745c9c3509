/*
 * Offers fixed trail styles as buttons; pressing one rewrites the whole trail block of the config.
 * Each style is a consumer that sets only the fields it changes, and apply first resets the trail
 * to defaults, so a style equals the defaults plus its own overrides. The result is saved and
 * confirmed with a toast while the screen stays open.
 */
package ls.client.config;

import java.util.List;
import java.util.function.Consumer;

import ls.config.LostSoulsConfig;
import ls.config.SoulTrailConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/** Готовые стили хвоста. Одним нажатием перезаписывают весь блок хвоста. */
public class TrailPresetsScreen extends Screen {

    private record Style(String id, Consumer<SoulTrailConfig> apply) {}

    /**
     * soul_blue changes nothing, so applying it simply restores the trail defaults. Every id needs
     * translations for lost-souls.preset.<id> and its .tooltip key.
     */
    private static final List<Style> STYLES = List.of(
            new Style("soul_blue", t -> { /* значения SoulTrailConfig по умолчанию. */ }),
            new Style("toxic", t -> {
                t.bodyColor = 0x66FF99;
                t.glowColor = 0x20E060;
                t.bodyStrength = 0.45f;
                t.glowIntensity = 1.8f;
            }),
            new Style("ember", t -> {
                t.bodyColor = 0xFFA040;
                t.glowColor = 0xFF5A10;
                t.glowIntensity = 1.7f;
                t.noiseStrength = 0.55f;
            }),
            new Style("void", t -> {
                t.bodyColor = 0xB070FF;
                t.glowColor = 0x7A30FF;
                t.bodyStrength = 0.4f;
                t.glowIntensity = 2.0f;
            }),
            new Style("wisp", t -> {
                // Wisp and comet change shape and fade fields rather than colours, so they keep
                // the default colours.
                t.time = 24;
                t.widthStart = 0.08f;
                t.glowIntensity = 1.4f;
                t.fadePower = 1.5f;
                t.smoothing = 6;
            }),
            new Style("comet", t -> {
                t.time = 10;
                t.widthStart = 0.22f;
                t.glowIntensity = 2.2f;
                t.headFadeLength = 0f;
                t.tailFadeLength = 0.5f;
            })
    );

    private final Screen parent;

    TrailPresetsScreen(Screen parent) {
        super(Component.translatable("lost-souls.category.presets"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int left = this.width / 2 - 154;
        int right = this.width / 2 + 4;
        int y0 = 48;
        for (int i = 0; i < STYLES.size(); i++) {
            Style style = STYLES.get(i);
            // Even indices go left and odd ones right, two per row 24 px apart: six styles fill
            // three rows at y 48, 72 and 96, and index 3 lands in the right column at y 72.
            int x = i % 2 == 0 ? left : right;
            int y = y0 + (i / 2) * 24;
            Button b = Button.builder(
                            Component.translatable("lost-souls.preset." + style.id()),
                            btn -> apply(style))
                    .pos(x, y).size(150, 20).build();
            b.setTooltip(Tooltip.create(Component.translatable(
                    "lost-souls.preset." + style.id() + ".tooltip")));
            this.addRenderableWidget(b);
        }

        this.addRenderableWidget(Button.builder(
                        CommonComponents.GUI_DONE, b -> this.onClose())
                .pos(this.width / 2 - 100, this.height - 28).size(200, 20).build());
    }

    private void apply(Style style) {
        SoulTrailConfig t = LostSoulsConfig.get().trail;
        // Resetting first stops fields set by a previously applied style from carrying over into
        // this one.
        t.resetToDefaults();
        style.apply().accept(t);
        LostSoulsConfig.save();
        ConfigOptions.toast(this.minecraft, "lost-souls.toast.title",
                "lost-souls.toast.preset_applied");
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        super.extractRenderState(g, mouseX, mouseY, delta);
        // Title at y 14 and hint at y 28 stay above the first button row at y 48.
        g.centeredText(this.font, this.title, this.width / 2, 14, 0xFFFFFFFF);
        g.centeredText(this.font,
                Component.translatable("lost-souls.config.presets_hint").withStyle(ChatFormatting.GRAY),
                this.width / 2, 28, 0xFFA0A0A0);
    }

    @Override
    public void removed() {
        LostSoulsConfig.save();
    }

    @Override
    public void onClose() {
        // Done and close both return to the parent, the main settings screen when opened from
        // there.
        this.minecraft.gui.setScreen(this.parent);
    }
}
