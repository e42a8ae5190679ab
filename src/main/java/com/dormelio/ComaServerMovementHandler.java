/*
 * On each server-side living tick, freezes any player who is in coma or bandaging. Horizontal
 * motion is zeroed, the vertical component is kept and m_6858_(false) is called.
 */
package com.dormelio;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dormelio")
public class ComaServerMovementHandler {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        // Coma is read here from the "coma" persistent key set by ComaManager.start, not from the
        // capability that isInComa uses.
        boolean inComa = player.getPersistentData().m_128471_("coma");
        boolean bandaging = false;
        // Bandaging is looked up only when the player is not already in coma. A player that is not
        // a ServerPlayer, or that lacks the capability, counts as not bandaging.
        if (!inComa && player instanceof ServerPlayer sp) {
            bandaging = sp.getCapability(MedicalCapability.MEDICAL)
                    .map(MedicalData::isBandaging)
                    .orElse(false);
        }
        if (inComa || bandaging) {
            // Горизонт заморожен, вертикаль не трогаем
            player.m_20334_(0, player.m_20184_().f_82480_, 0);

            // Отключаем бег
            player.m_6858_(false);
        }
    }
}
