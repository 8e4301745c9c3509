// Stand-in for Minecraft's text colors.
package net.minecraft;

public enum ChatFormatting { GRAY, AQUA }
