// Stand-in for the game's option: it holds a value and tells the mod when the value changes.
package net.minecraft.client;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class OptionInstance<T> {

    public static final ValueSet<Boolean> BOOLEAN_VALUES = value -> !value;

    public final Component caption;
    public final ValueSet<T> values;
    private final TooltipSupplier<T> tooltip;
    private final BiFunction<Component, T, Component> toString;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip,
                          BiFunction<Component, T, Component> toString, ValueSet<T> values,
                          T value, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.tooltip = tooltip;
        this.toString = toString;
        this.values = values;
        this.value = value;
        this.onValueUpdate = onValueUpdate;
    }

    public T get() {
        return value;
    }

    /** Stores the value, kept inside the set; the mod hears of it only when it changed. */
    public void set(T value) {
        T valid = values.validate(value);
        if (!valid.equals(this.value)) {
            this.value = valid;
            onValueUpdate.accept(valid);
        }
    }

    /** What a press does: a toggle or an enum moves to its next value. */
    public void press() {
        set(values.next(value));
    }

    public Component getMessage() {
        return toString.apply(caption, value);
    }

    public Tooltip getTooltip() {
        return tooltip.apply(value);
    }

    public interface TooltipSupplier<T> {
        Tooltip apply(T value);
    }

    public interface ValueSet<T> {
        T next(T value);

        default T validate(T value) {
            return value;
        }
    }

    /** A slider's whole numbers; a press leaves it, a value outside is clamped. */
    public record IntRange(int min, int max) implements ValueSet<Integer> {
        @Override
        public Integer next(Integer value) {
            return value;
        }

        @Override
        public Integer validate(Integer value) {
            // Here an out-of-range value is clamped. Minecraft's IntRange rejects it, and the
            // option falls back to its initial value.
            return Mth.clamp(value, min, max);
        }
    }

    public record Enum<T>(List<T> values, Codec<T> codec) implements ValueSet<T> {
        @Override
        public T next(T value) {
            return values.get((values.indexOf(value) + 1) % values.size());
        }
    }
}
