/*
 * A client-side tick hook. After each client tick, while ClientComaHandler reports a coma, it
 * clears two input flags on the local player and calls m_6858_(false).
 */
package com.dormelio;

import com.dormelio.client.ClientComaHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "dormelio")
public class ComaMovementHandler {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // There is no local player before a world is joined, so in that case the hook does
        // nothing.
        if (player == null) return;

        if (ClientComaHandler.isInComa()) {
            // жёстко отключаем управление
            player.f_108618_.f_108573_ = false;
            player.f_108618_.f_108572_ = false;
            // сброс бега
            player.m_6858_(false);
        }
    }
}
