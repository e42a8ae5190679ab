/*
 * Keeps a per-player bandaging flag in the medical capability in step with bandage use on the
 * server. The flag is set when use of a bandage starts, and cleared when that use stops, finishes
 * or the player takes damage. While it is set, every attack the player makes is cancelled. Players
 * without the capability are skipped, because each handler works through ifPresent.
 */
package com.dormelio.medical;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.item.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Обрабатывает использование бандажа:
 * - Блокирует атаки во время бандажирования
 * - Отменяет бандажирование при получении урона
 */
@Mod.EventBusSubscriber
public class BandageHandler {

    /**
     * Compares the stack's m_41720_ by identity with the registered bandage, so any other item
     * yields false.
     */
    private static boolean isBandage(ItemStack stack) {
        return stack.m_41720_() == ModItems.BANDAGE.get();
    }

    @SubscribeEvent
    public static void onStart(LivingEntityUseItemEvent.Start event) {
        // Client-side and non-player entities return here, so only a server player's flag ever
        // changes.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!isBandage(event.getItem())) return;
        player.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> data.setBandaging(true));
    }

    @SubscribeEvent
    public static void onStop(LivingEntityUseItemEvent.Stop event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!isBandage(event.getItem())) return;
        player.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> data.setBandaging(false));
    }

    @SubscribeEvent
    public static void onFinish(LivingEntityUseItemEvent.Finish event) {
        // A use that runs its whole duration finishes instead of stopping, and clears the flag too.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!isBandage(event.getItem())) return;
        player.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> data.setBandaging(false));
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        // There is no item check here. Any attack is cancelled while the flag is set, whatever the
        // player holds.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> {
                    if (data.isBandaging()) {
                        event.setCanceled(true);
                    }
                });
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> {
                    if (data.isBandaging()) {
                        // Taking damage while bandaging calls m_5810_ and then clears the flag, so
                        // a later hit during the same use does nothing more.
                        player.m_5810_();
                        data.setBandaging(false);
                    }
                });
    }
}
