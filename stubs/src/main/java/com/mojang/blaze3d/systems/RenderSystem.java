// Stand-in for Minecraft 1.20.1's renderer, not the game: there is no GPU, so these do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {

    public static void disableBlend() {
    }

    public static void disableDepthTest() {
    }

    public static void resetTextureMatrix() {
    }
}
