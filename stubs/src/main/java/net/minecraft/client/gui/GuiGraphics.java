// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws a frame; the stand-in's picture is the list of what was drawn, in order. */
public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();

    /** drawString */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("text %d,%d #%06x %s", x, y, color, text));
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08x", x1, y1, x2, y2, color));
    }
}
