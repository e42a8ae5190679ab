// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.server.packs.resources;

/** A reload listener that takes the reloaded resources at once. */
@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {

    /** onResourceManagerReload */
    void m_6213_(ResourceManager resourceManager);
}
