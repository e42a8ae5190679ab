// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The HUD: the game's layers, then those that mods registered above all. */
public class ForgeGui {

    public final List<NamedGuiOverlay> overlays = new ArrayList<>();

    public ForgeGui() {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) overlays.add(overlay.type());
    }

    public void render(GuiGraphics graphics, float partialTick, int width, int height) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(partialTick))) return;
        for (NamedGuiOverlay overlay : overlays) {
            overlay.overlay().render(this, graphics, partialTick, width, height);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay));
        }
    }
}
