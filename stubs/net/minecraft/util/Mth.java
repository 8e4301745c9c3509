// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.clamp(value, min, max);
    }
}
