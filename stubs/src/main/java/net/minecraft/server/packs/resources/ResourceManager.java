// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/** The game's assets and data, from the loaded resource packs. */
@FunctionalInterface
public interface ResourceManager {

    /** Opens a resource, or fails with {@link java.io.FileNotFoundException} when no pack has it. */
    InputStream open(ResourceLocation location) throws IOException;
}
