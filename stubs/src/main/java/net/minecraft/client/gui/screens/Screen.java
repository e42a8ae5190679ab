// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

/** A menu drawn over the world. */
public class Screen {

    /** Draws the screen's dimmed background. */
    public void render(GuiGraphics graphics, int width, int height) {
        graphics.m_280509_(0, 0, width, height, 0xC0101010);
    }
}
