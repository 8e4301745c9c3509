/*
 * Shows the options of one ConfigCategory and edits the LostSoulsConfig object returned by
 * LostSoulsConfig.get() in place. addOptions picks the option set by switching on the category,
 * each consumer assigning straight into fields of the config or its trail block, and every list
 * ends with a reset button. Changes reach disk through LostSoulsConfig.save, called when the
 * screen is removed and after a reset.
 */
package ls.client.config;

import java.util.ArrayList;
import java.util.List;

import ls.config.LostSoulsConfig;
import ls.config.SoulTrailConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

/** Окно настроек одной категории. Состав опций задается категорией. */
public class LostSoulsCategoryScreen extends OptionsSubScreen {

    /**
     * The screen to go back to; kept so a reset can rebuild this screen with the same parent.
     */
    private final Screen hub;
    private final ConfigCategory category;

    LostSoulsCategoryScreen(Screen hub, ConfigCategory category) {
        // Passes hub as the previous screen along with the game's options object the superclass
        // expects; the title is the category's translation.
        super(hub, Minecraft.getInstance().options, Component.translatable(category.titleKey()));
        this.hub = hub;
        this.category = category;
    }

    @Override
    protected void addOptions() {
        // Without an option list there is nowhere to add widgets, so nothing is built.
        if (list == null) {
            return;
        }
        // The lambdas below capture c and t and assign to their fields whenever a value changes.
        LostSoulsConfig c = LostSoulsConfig.get();
        SoulTrailConfig t = c.trail;

        List<OptionInstance<?>> o = new ArrayList<>();
        switch (category) {
            case SOULS -> {
                // Bounds are in each helper's units: percent bounds are whole percents of a 0..1
                // fraction, decimal bounds are hundredths, and slider bounds are raw integers,
                // with "t" marking ticks.
                o.add(ConfigOptions.percent("spawn_chance", c.spawnChance, 0, 100, v -> c.spawnChance = v));
                o.add(ConfigOptions.slider("burst_particles", 0, 64, c.burstParticles, v -> Integer.toString(v), v -> c.burstParticles = v));
                o.add(ConfigOptions.bool("ambient_enabled", c.ambientEnabled, v -> c.ambientEnabled = v));
                o.add(ConfigOptions.slider("ambient_interval", 5, 200, c.ambientInterval, v -> v + " t", v -> c.ambientInterval = v));
                o.add(ConfigOptions.slider("ambient_lifetime", 10, 120, c.ambientLifetime, v -> v + " t", v -> c.ambientLifetime = v));
                // Decimal bounds 1..20 mean an ambient speed of 0.01 to 0.20.
                o.add(ConfigOptions.decimal("ambient_speed", c.ambientSpeed, 1, 20, v -> c.ambientSpeed = v));
                o.add(ConfigOptions.percent("shard_drop_chance", c.shardDropChance, 0, 100, v -> c.shardDropChance = v));
                o.add(ConfigOptions.slider("shard_weight_1", 0, 100, c.shardWeight1, v -> Integer.toString(v), v -> c.shardWeight1 = v));
                o.add(ConfigOptions.slider("shard_weight_2", 0, 100, c.shardWeight2, v -> Integer.toString(v), v -> c.shardWeight2 = v));
                o.add(ConfigOptions.slider("shard_weight_3", 0, 100, c.shardWeight3, v -> Integer.toString(v), v -> c.shardWeight3 = v));
            }
            case PARTICLE -> {
                o.add(ConfigOptions.slider("particle_lifetime", 4, 60, c.particleLifetime, v -> v + " t", v -> c.particleLifetime = v));
                o.add(ConfigOptions.decimal("particle_size", c.particleSize, 3, 40, v -> c.particleSize = v));
                o.add(ConfigOptions.percent("particle_fade_start", c.particleFadeStart, 0, 95, v -> c.particleFadeStart = v));
                o.add(ConfigOptions.bool("particle_tilt", c.particleTilt, v -> c.particleTilt = v));
            }
            case TRAIL_SHAPE -> {
                o.add(ConfigOptions.bool("trail_enabled", c.trailEnabled, v -> c.trailEnabled = v));
                o.add(ConfigOptions.decimal("trail_start_up", c.trailStartUp, 0, 30, v -> c.trailStartUp = v));
                // The slider works in whole ticks, so the stored time is rounded for display.
                o.add(ConfigOptions.slider("trail_time", 2, 40, Math.round(t.time), v -> v + " t", v -> t.time = v));
                o.add(ConfigOptions.slider("trail_smoothing", 1, 8, t.smoothing, v -> "x" + v, v -> t.smoothing = v));
                o.add(ConfigOptions.decimal("trail_width_start", t.widthStart, 1, 60, v -> t.widthStart = v));
                o.add(ConfigOptions.decimal("trail_width_end", t.widthEnd, 0, 60, v -> t.widthEnd = v));
            }
            case TRAIL_COLOR -> {
                o.add(ConfigOptions.color("trail_body_color", t.bodyColor, v -> t.bodyColor = v));
                o.add(ConfigOptions.percent("trail_body_strength", t.bodyStrength, 0, 100, v -> t.bodyStrength = v));
                o.add(ConfigOptions.color("trail_glow_color", t.glowColor, v -> t.glowColor = v));
                // An upper bound of 400 lets glow intensity reach 4.0, beyond the 0..1 of the
                // other percentages.
                o.add(ConfigOptions.percent("trail_glow_intensity", t.glowIntensity, 0, 400, v -> t.glowIntensity = v));
                o.add(ConfigOptions.percent("trail_glow_width", t.glowWidth, 5, 100, v -> t.glowWidth = v));
                o.add(ConfigOptions.percent("trail_edge_softness", t.edgeSoftness, 0, 60, v -> t.edgeSoftness = v));
                o.add(ConfigOptions.percent("trail_noise", t.noiseStrength, 0, 100, v -> t.noiseStrength = v));
            }
            case TRAIL_ALPHA -> {
                o.add(ConfigOptions.percent("trail_opacity", t.opacity, 0, 100, v -> t.opacity = v));
                o.add(ConfigOptions.bool("trail_inherit_alpha", t.inheritParticleAlpha, v -> t.inheritParticleAlpha = v));
                o.add(ConfigOptions.percent("trail_head_alpha", t.headAlpha, 0, 100, v -> t.headAlpha = v));
                o.add(ConfigOptions.percent("trail_head_fade_length", t.headFadeLength, 0, 50, v -> t.headFadeLength = v));
                o.add(ConfigOptions.percent("trail_tail_alpha", t.tailAlpha, 0, 100, v -> t.tailAlpha = v));
                o.add(ConfigOptions.percent("trail_tail_fade_length", t.tailFadeLength, 0, 50, v -> t.tailFadeLength = v));
                // Fade power ranges 0.50 to 4.00 because decimal bounds are hundredths.
                o.add(ConfigOptions.decimal("trail_fade_power", t.fadePower, 50, 400, v -> t.fadePower = v));
            }
            // A category not listed here gets no settings, only the reset button below.
            default -> {
            }
        }

        // Restores this category's defaults and saves before the toast, then opens a fresh
        // instance because the existing widgets still show the old values.
        o.add(ConfigOptions.action("reset_category", () -> {
            category.reset();
            LostSoulsConfig.save();
            ConfigOptions.toast(Minecraft.getInstance(), "lost-souls.toast.title",
                    "lost-souls.toast.category_reset");
            // новый экран строит список опций уже со сброшенными значениями.
            Minecraft.getInstance().gui.setScreen(new LostSoulsCategoryScreen(hub, category));
        }));

        // addSmall lays the options out two per row, in the order they were added.
        list.addSmall(o.toArray(new OptionInstance[0]));
    }

    @Override
    public void removed() {
        // Saving on removal writes out all slider changes at once, since the option consumers only
        // change fields in memory.
        LostSoulsConfig.save();
    }
}
