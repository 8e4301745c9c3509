/*
 * Defines the five sections of the settings screens, gives each one translation keys for its title
 * and tooltip, and lets each section put its own group of values back to default. reset() changes
 * the config object returned by LostSoulsConfig.get() in place and never writes the file, so the
 * caller must save afterwards.
 */
package ls.client.config;

import java.util.Locale;

import ls.config.LostSoulsConfig;
import ls.config.SoulTrailConfig;

/** Разделы настроек: ключи подписей и сброс своих значений. */
enum ConfigCategory {
    SOULS, PARTICLE, TRAIL_SHAPE, TRAIL_COLOR, TRAIL_ALPHA;

    /**
     * The key comes from the constant's name in lower case under Locale.ROOT, so the key does not
     * depend on the system locale; TRAIL_SHAPE gives lost-souls.category.trail_shape.
     */
    String titleKey() {
        return "lost-souls.category." + name().toLowerCase(Locale.ROOT);
    }

    /**
     * The tooltip key is the title key with .tooltip added, for example
     * lost-souls.category.souls.tooltip.
     */
    String tooltipKey() {
        return titleKey() + ".tooltip";
    }

    /** Puts back to default exactly the values that {@link LostSoulsCategoryScreen} lists here. */
    void reset() {
        LostSoulsConfig c = LostSoulsConfig.get();
        // A fresh config is built only so the defaults can be read from it, through the field
        // initializers and the SoulTrailConfig constructor.
        LostSoulsConfig d = new LostSoulsConfig();
        // t points at the live trail object, so writing through t changes the live config
        // directly.
        SoulTrailConfig t = c.trail;
        SoulTrailConfig dt = d.trail;
        // Together the five cases name every field of LostSoulsConfig and of SoulTrailConfig once,
        // so resetting every section gives the same values as resetAll; a new field has to be
        // added to one case here.
        switch (this) {
            case SOULS -> {
                c.spawnChance = d.spawnChance;
                c.burstParticles = d.burstParticles;
                c.ambientEnabled = d.ambientEnabled;
                c.ambientInterval = d.ambientInterval;
                c.ambientLifetime = d.ambientLifetime;
                c.ambientSpeed = d.ambientSpeed;
                c.shardDropChance = d.shardDropChance;
                c.shardWeight1 = d.shardWeight1;
                c.shardWeight2 = d.shardWeight2;
                c.shardWeight3 = d.shardWeight3;
            }
            case PARTICLE -> {
                c.particleLifetime = d.particleLifetime;
                c.particleSize = d.particleSize;
                c.particleFadeStart = d.particleFadeStart;
                c.particleTilt = d.particleTilt;
            }
            case TRAIL_SHAPE -> {
                c.trailEnabled = d.trailEnabled;
                c.trailStartUp = d.trailStartUp;
                t.time = dt.time;
                t.smoothing = dt.smoothing;
                t.widthStart = dt.widthStart;
                t.widthEnd = dt.widthEnd;
            }
            case TRAIL_COLOR -> {
                t.bodyColor = dt.bodyColor;
                t.bodyStrength = dt.bodyStrength;
                t.glowColor = dt.glowColor;
                t.glowIntensity = dt.glowIntensity;
                t.glowWidth = dt.glowWidth;
                t.edgeSoftness = dt.edgeSoftness;
                t.noiseStrength = dt.noiseStrength;
            }
            case TRAIL_ALPHA -> {
                t.opacity = dt.opacity;
                t.inheritParticleAlpha = dt.inheritParticleAlpha;
                t.headAlpha = dt.headAlpha;
                t.headFadeLength = dt.headFadeLength;
                t.tailAlpha = dt.tailAlpha;
                t.tailFadeLength = dt.tailFadeLength;
                t.fadePower = dt.fadePower;
            }
        }
    }
}
