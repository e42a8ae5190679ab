// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {

    private final float partialTick;

    public RenderGuiEvent(float partialTick) {
        this.partialTick = partialTick;
    }

    public float getPartialTick() {
        return partialTick;
    }

    /** Posted before the HUD is drawn; cancelling it skips the HUD. */
    public static class Pre extends RenderGuiEvent {
        public Pre(float partialTick) {
            super(partialTick);
        }
    }
}
