/*
 * Draws the watermark over menus and other screens by hooking Forge's post-render screen event, on
 * the client only.
 */
package com.dormelio.watermark;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dormelio", value = Dist.CLIENT)
public final class KSHMScreenWatermark {

    private KSHMScreenWatermark() {
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        // The post phase puts the text on top of the screen's own drawing.
        KSHMWatermark.draw(event.getGuiGraphics());
    }
}
