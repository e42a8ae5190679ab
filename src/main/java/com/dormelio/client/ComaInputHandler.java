/*
 * Listens for key events on the client, acting only while a local player exists and
 * ClientComaHandler reports coma. In that case it forces the crouch binding back to released
 * whenever either shift key produces an event.
 */
package com.dormelio.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ComaInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (!ClientComaHandler.isInComa()) return;

        // Block crouch keys (left shift 340, right shift 344)
        if (event.getKey() == 340 || event.getKey() == 344) {
            // Runs on every event for these keys, press or release. The player's own state is also
            // cleared when its check still reports true.
            mc.f_91066_.f_92090_.m_7249_(false);
            if (mc.f_91074_.m_6144_()) {
                mc.f_91074_.m_20260_(false);
            }
        }
    }
}
