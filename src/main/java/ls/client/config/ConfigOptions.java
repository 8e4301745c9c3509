/*
 * Builds the OptionInstance widgets that the category screens list, each bound to translation keys
 * derived from one option key and writing its value back through a caller-supplied consumer. Every
 * numeric option goes through the integer slider: percent and decimal scale a float by 100 for the
 * slider and divide by 100 on the way back, so precision is fixed at hundredths. Colour choice
 * maps an RGB int to a fixed preset enum, action turns a boolean option into a click handler, and
 * toast gives feedback after saves or resets.
 */
package ls.client.config;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.IntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Общие хелперы для OptionInstance-настроек: переключатели, ползунки,
 * проценты, кнопки-действия, тосты, пресеты цвета.
 */
final class ConfigOptions {

    private ConfigOptions() {}

    /**
     * Each option key yields this caption key, and tip appends ".tooltip" to it, so both
     * translations must exist for every key.
     */
    static String caption(String key) {
        return "lost-souls.option." + key;
    }

    private static <T> OptionInstance.TooltipSupplier<T> tip(String key) {
        // The tooltip is built once and the same instance is returned for every value, so its text
        // does not change as the value moves.
        Tooltip tooltip = Tooltip.create(Component.translatable(caption(key) + ".tooltip"));
        return value -> tooltip;
    }

    /** Переключатель ON/OFF. */
    static OptionInstance<Boolean> bool(String key, boolean value, Consumer<Boolean> set) {
        return new OptionInstance<>(
                caption(key),
                tip(key),
                (cap, v) -> CommonComponents.optionNameValue(cap,
                        v ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF),
                OptionInstance.BOOLEAN_VALUES,
                value,
                set
        );
    }

    /** Целочисленный ползунок; подпись значения формирует {@code text}. */
    static OptionInstance<Integer> slider(String key, int min, int max, int value,
                                          IntFunction<String> text, Consumer<Integer> set) {
        // The starting value is clamped into [min, max], so an out-of-range stored value still
        // gets a valid slider position; a stored 250 with range 5..200 starts at 200.
        return new OptionInstance<>(
                caption(key),
                tip(key),
                (cap, v) -> CommonComponents.optionNameValue(cap, Component.literal(text.apply(v))),
                new OptionInstance.IntRange(min, max),
                Mth.clamp(value, min, max),
                set
        );
    }

    /** Проценты хранятся как доля 0..1, а показываются как «57%». */
    static OptionInstance<Integer> percent(String key, float value, int minPercent, int maxPercent,
                                           Consumer<Float> set) {
        // Example: a stored 0.57 becomes Math.round(57.0) = 57, labelled "57%", and moving to 60
        // passes 0.6 to set; the bounds limit the slider in whole percents, so a bound above 100
        // allows fractions above 1.
        return slider(key, minPercent, maxPercent, Math.round(value * 100f),
                v -> v + "%", v -> set.accept(v / 100f));
    }

    /** Множитель отображается с двумя знаками после точки, диапазон задается в «сотых». */
    static OptionInstance<Integer> decimal(String key, float value, int min, int max,
                                           Consumer<Float> set) {
        // Example: 1.5 becomes 150 and is labelled "1.50"; min and max are in hundredths, so
        // 50..400 covers 0.50 to 4.00, and Locale.ROOT keeps the dot as separator.
        return slider(key, min, max, Math.round(value * 100f),
                v -> String.format(Locale.ROOT, "%.2f", v / 100f), v -> set.accept(v / 100f));
    }

    // ---- пресеты цвета ----

    enum Preset {
        CUSTOM(-1), ICE(0x3FB4FF), BLUE(0x1E8CFF), CYAN(0x20E0FF),
        PURPLE(0xA050FF), GREEN(0x40FF90), RED(0xFF4040), ORANGE(0xFF9020), WHITE(0xFFFFFF);

        /** RGB пресета; у CUSTOM своего цвета нет, поэтому -1. */
        final int rgb;

        Preset(int rgb) {
            this.rgb = rgb;
        }

        static Preset of(int rgb) {
            for (Preset p : values()) {
                // Only the low 24 bits are compared, so an alpha byte is ignored: 0xFF3FB4FF
                // matches ICE. CUSTOM is skipped explicitly, and a colour matching no preset falls
                // through to CUSTOM.
                if (p != CUSTOM && p.rgb == (rgb & 0xFFFFFF)) {
                    return p;
                }
            }
            return CUSTOM;
        }

        String id() {
            // The lowercase name is both the translation suffix for the label and the string the
            // codec stores.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /** Выбор пресета цвета; CUSTOM ничего не записывает, цвет остается прежним. */
    static OptionInstance<Preset> color(String key, int current, Consumer<Integer> set) {
        // The codec reads a preset by its id and maps an unknown string to CUSTOM instead of
        // failing.
        return new OptionInstance<>(
                caption(key),
                tip(key),
                (cap, preset) -> CommonComponents.optionNameValue(cap,
                        Component.translatable("lost-souls.color." + preset.id())),
                new OptionInstance.Enum<>(
                        Arrays.asList(Preset.values()),
                        Codec.STRING.xmap(
                                id -> Arrays.stream(Preset.values())
                                        .filter(p -> p.id().equals(id))
                                        .findAny()
                                        .orElse(Preset.CUSTOM),
                                Preset::id
                        )
                ),
                Preset.of(current),
                preset -> {
                    // CUSTOM carries rgb -1, so skipping it keeps that placeholder out of the
                    // config and leaves the current colour untouched.
                    if (preset != Preset.CUSTOM) {
                        set.accept(preset.rgb);
                    }
                }
        );
    }

    /**
     * Кнопка-действие: булева опция со значением {@code false}, которая при нажатии
     * только запускает {@code onClick}; подпись показывается без значения.
     */
    static OptionInstance<Boolean> action(String key, Runnable onClick) {
        // The label ignores the boolean and shows only the caption, and the update consumer
        // discards the new value and just runs onClick.
        return new OptionInstance<>(
                caption(key),
                tip(key),
                (cap, b) -> Component.translatable(caption(key)),
                OptionInstance.BOOLEAN_VALUES,
                false,
                v -> onClick.run()
        );
    }

    /** Системный тост с заголовком и сообщением. */
    static void toast(Minecraft mc, String titleKey, String messageKey) {
        SystemToast.add(
                mc.gui.toastManager(),
                SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                Component.translatable(titleKey),
                Component.translatable(messageKey)
        );
    }
}
