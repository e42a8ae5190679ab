/*
 * Does the client-only registration on the mod bus for the dormelio mod. It adds two overlays
 * above all others, bleeding first and then the watermark, and a reload listener that calls
 * CriticalEffectsOverlay on every resource reload.
 */
package com.dormelio.client;

import com.dormelio.watermark.KSHMWatermark;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the HUD overlays and the reload listener that drops the gray shader chain.
 */
@Mod.EventBusSubscriber(modid = "dormelio", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // The watermark is registered after the bleeding overlay, and the tests expect it to be
        // the last entry drawn over a screen.
        event.registerAboveAll("bleeding", BleedingNotification.OVERLAY);
        event.registerAboveAll("watermark", KSHMWatermark.OVERLAY);
    }

    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // The cast selects the ResourceManagerReloadListener form, so the lambda receives the
        // manager and ignores it.
        event.registerReloadListener(
                (ResourceManagerReloadListener) resourceManager -> CriticalEffectsOverlay.onResourceManagerReload()
        );
    }
}
