// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.core;

/** A side of a block; the mod's capabilities answer the same for every side, so none is named here. */
public enum Direction {
}
