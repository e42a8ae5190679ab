// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.gui;

/** The game's font; the stand-in keeps text as text, so it holds nothing. */
public class Font {
}
