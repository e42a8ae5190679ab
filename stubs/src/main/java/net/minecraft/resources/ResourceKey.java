// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.resources;

/** Names one entry of a registry of T; the stand-in compares keys by identity. */
public final class ResourceKey<T> {
}
