// Stand-in for Forge 1.20.1's event bus, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Takes the static {@link SubscribeEvent} methods of a class. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** @return true when the event ends cancelled */
    boolean post(Event event);
}
