package com.dormelio.event;

import com.dormelio.damage.MedicalDamageHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeathHandler {

    /**
     * Runs last and also sees cancelled deaths, so a player's flagged hit ends in that player's death
     * even if another handler cancelled it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!MedicalDamageHandler.instantDeath.contains(player.m_20148_())) return;

        // Cleared first so one flagged hit triggers this only once.
        MedicalDamageHandler.instantDeath.remove(player.m_20148_());
        player.m_21153_(0.0f);

        if (event.isCanceled()) {
            event.setCanceled(false);
        }
    }
}
