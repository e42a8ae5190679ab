// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {

    /** Posted as the client leaves the world. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
