/*
 * At the end of a server player's tick, once every 100 ticks, removes 5 shock from anyone not DEAD
 * and adds 15 blood when bleeding is at most 0.01.
 */
package com.dormelio.medical;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalState;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MedicalRecoveryHandler {

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // Runs only when f_19797_ is a multiple of 100: for example, 300 runs and 310 returns.
        if (player.f_19797_ % 100 != 0) return;

        player.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {

            if (data.getState() != MedicalState.DEAD) {

                data.removeShock(5f);

                if (data.getBleeding() <= 0.01f) {
                    data.addBlood(15f);
                }
            }
        });
    }
}
