// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.item;

/** A tab of the creative inventory; what it lists is kept in {@link CreativeModeTabs#CONTENTS}. */
public final class CreativeModeTab {
}
