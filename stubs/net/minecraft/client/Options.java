// Stand-in for the game's options; the mod's screens keep their own values.
package net.minecraft.client;

public class Options {}
