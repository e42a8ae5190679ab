// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.api.distmarker;

/** Marks a class as belonging to one side; the stand-in runs as a client, so it keeps them all. */
public @interface OnlyIn {
    Dist value();
}
