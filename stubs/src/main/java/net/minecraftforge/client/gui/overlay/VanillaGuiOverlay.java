// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The game's own HUD layers, in drawing order. */
public enum VanillaGuiOverlay {
    /** The bar of nine slots at the bottom of the screen. */
    HOTBAR("hotbar", (gui, graphics, partialTick, width, height) ->
            graphics.m_280509_(width / 2 - 91, height - 22, width / 2 + 91, height, 0xFF555555));

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id, IGuiOverlay overlay) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id), overlay);
    }

    public ResourceLocation id() {
        return type.id();
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
