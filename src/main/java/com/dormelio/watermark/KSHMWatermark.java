/*
 * Holds one drawing routine shared by a HUD overlay and the screen-render hook, so the same fixed
 * label appears in both places.
 */
package com.dormelio.watermark;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class KSHMWatermark {

    private static final String TEXT = "Quillbird";

    private KSHMWatermark() {
    }

    /**
     * The size and tick arguments are ignored because the position never changes.
     */
    public static final IGuiOverlay OVERLAY = (gui, guiGraphics, partialTick, width, height) -> draw(guiGraphics);

    // White text at the top-left corner, without shadow
    public static void draw(GuiGraphics guiGraphics) {
        Minecraft minecraft = Minecraft.m_91087_();
        guiGraphics.m_280056_(minecraft.f_91062_, TEXT, 4, 4, 0xFFFFFF, false);
    }
}
