// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {

    /** Posted after the game has handled a key press. */
    public static class Key extends InputEvent {

        private final int key;

        public Key(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }
}
