// Stand-in for Minecraft 1.20.1's renderer, not the game: there is no GPU, so binding does nothing.
package com.mojang.blaze3d.pipeline;

/** A picture the game draws into. */
public class RenderTarget {

    /** bindWrite */
    public void m_83947_(boolean setViewport) {
    }
}
