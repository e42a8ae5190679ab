// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.server.packs.resources;

/** Something told of each resource reload. */
public interface PreparableReloadListener {
}
