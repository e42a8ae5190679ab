// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {

    public static class Render extends ScreenEvent {

        private final GuiGraphics guiGraphics;

        public Render(GuiGraphics guiGraphics) {
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        /** Posted after the screen has drawn itself. */
        public static class Post extends Render {
            public Post(GuiGraphics guiGraphics) {
                super(guiGraphics);
            }
        }
    }

    public static class MouseButtonPressed extends ScreenEvent {

        /** Posted before the screen gets the click; cancelling it drops the click. */
        public static class Pre extends MouseButtonPressed {
        }
    }
}
