// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/** A screen of item slots, such as a chest's. */
public abstract class AbstractContainerScreen extends Screen {
}
