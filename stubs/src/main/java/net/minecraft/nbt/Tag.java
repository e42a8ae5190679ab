// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.nbt;

/** A value that is saved with the world. */
public interface Tag {
}
