// Stand-in for Forge 1.20.1's event bus, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event whose handlers are chosen by their type argument too. */
public class GenericEvent<T> extends Event {

    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
