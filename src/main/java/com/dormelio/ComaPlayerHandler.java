/*
 * Enforces the coma on server players through events. While ComaManager.isInComa is true,
 * onPlayerTick reapplies the pose, zeroes horizontal motion and clears one m_150110_ flag on every
 * tick. Under the same test, onJump cancels a jump's vertical component and onAttack cancels
 * attacks. setComa and removeComa save and restore the Attributes.f_22279_ base value through the
 * ComaOldSpeed persistent key. On respawn the player is taken out of coma, that value is restored
 * and the bleeding screen is hidden.
 */
package com.dormelio;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class ComaPlayerHandler {

    /**
     * The old value is saved only when no ComaOldSpeed key exists yet. Repeated calls therefore
     * keep the first saved value instead of overwriting it with the frozen 0.0.
     */
    public static void setComa(ServerPlayer player) {
        if (!player.getPersistentData().m_128441_("ComaOldSpeed")) {
            player.getPersistentData().m_128347_(
                "ComaOldSpeed",
                player.m_21051_(Attributes.f_22279_).m_22115_()
            );
        }

        // Полная заморозка
        player.m_21051_(Attributes.f_22279_).m_22100_(0.0);
        player.m_20334_(0, 0, 0);
    }

    public static void removeComa(ServerPlayer player) {
        double oldSpeed = player.getPersistentData().m_128459_("ComaOldSpeed");
        // Any read value at or below zero is replaced, so a stored 0.0 is restored as 0.1.
        if (oldSpeed <= 0) oldSpeed = 0.1;

        player.m_21051_(Attributes.f_22279_).m_22100_(oldSpeed);
        // The key is removed after the restore, so the next setComa saves a fresh value.
        player.getPersistentData().m_128473_("ComaOldSpeed");
        player.m_6210_();
    }

    // Проверка комы (только для серверных игроков)
    private static boolean isPlayerInComa(Player player) {
    // Players that are not ServerPlayer instances count as not in coma, so their jumps are left
    // alone.
    return (player instanceof ServerPlayer sp) && ComaManager.isInComa(sp);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // The pattern match skips client players and binds the ServerPlayer that isInComa
        // requires.
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!ComaManager.isInComa(player)) return;

        // Жёстко работаем только на сервере
        // maintainPose: поза + refreshDimensions
        ComaManager.maintainPose(player);

        // Полная заморозка XZ
        player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
        player.m_6858_(false);

        // f_35935_ is cleared and m_6885_ is called only on a tick where the flag was set, not on
        // every tick.
        if (player.m_150110_().f_35935_) {
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }
    }

    // Запрет прыжков — только для игроков в коме
    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        // Jump events fire for all living entities, and only players go on to the coma check.
        if (event.getEntity() instanceof Player player) {

            // Не ограничиваем прыжки ОБЫЧНЫХ игроков
            if (!isPlayerInComa(player)) return;

            // Для комных гасим вертикальную скорость прыжка
            player.m_20334_(
                    player.m_20184_().f_82479_,
                    0,
                    player.m_20184_().f_82481_
            );
        }
    }

    // Запрет атак
    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ComaManager.isInComa(player)) {
            // Cancelling the event stops the attack from being processed any further.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
    // Runs on every respawn, whether or not the player was in coma. stop sends its packets every
    // time. removeComa writes 0.1 when no value was ever saved.
    if (!(event.getEntity() instanceof ServerPlayer player)) return;

    // Выходим из комы
    ComaManager.stop(player);

    // Восстанавливаем скорость
    removeComa(player);

    // Скрываем экран кровотечения для нового тела
    DormelioPacketHandler.INSTANCE.send(
            PacketDistributor.PLAYER.with(() -> player),
            new BleedingHidePacket()
    );
}
}
