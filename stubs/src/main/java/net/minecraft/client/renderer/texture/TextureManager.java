// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.renderer.texture;

/** Holds the game's textures; the stand-in has no GPU and so none to hold. */
public class TextureManager {
}
