// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
