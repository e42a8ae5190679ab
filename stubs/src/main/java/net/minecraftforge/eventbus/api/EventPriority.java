// Stand-in for Forge 1.20.1's event bus, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.eventbus.api;

/** Handlers run in this order, highest first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
