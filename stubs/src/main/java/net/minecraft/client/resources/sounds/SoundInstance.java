// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.resources.sounds;

/** A sound to play. */
public interface SoundInstance {
}
