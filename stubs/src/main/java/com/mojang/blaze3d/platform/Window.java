// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package com.mojang.blaze3d.platform;

/** The game window: its size in pixels and, divided by the GUI scale, in HUD units. */
public class Window {

    private final int width;
    private final int height;
    private final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int m_85441_() {
        return width;
    }

    public int m_85442_() {
        return height;
    }

    public int m_85445_() {
        return width / guiScale;
    }

    public int m_85446_() {
        return height / guiScale;
    }
}
