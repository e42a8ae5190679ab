/*
 * Puts a player into the coma state and takes them out of it on the server. start sets the "coma"
 * persistent key and forces the SWIMMING pose. It then sends the player's own client a timed
 * StartComaPacket and broadcasts the player's UUID with true to every client. stop removes the
 * key, restores STANDING and resets the MEDICAL capability. It then broadcasts false and sends the
 * player a StopComaPacket. isInComa reads the capability state, not the "coma" key that start
 * writes.
 */
package com.dormelio;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalState;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.network.PacketDistributor;

public class ComaManager {

    /**
     * seconds reaches the client as the float duration inside StartComaPacket. start does not
     * schedule its own end, so stop has to be called separately.
     */
    public static void start(ServerPlayer player, int seconds) {
        // если уже мёртв и смерть действительно наступила — не запускаем кому
        if (player.m_21224_() && player.f_20890_) return;
        // Если здоровье 0 или меньше — начинаем кому, поднимаем здоровье до 1
        if (player.m_21223_() <= 0f) {
            player.m_21153_(1f);
        }
        player.getPersistentData().m_128379_("coma", true);
        player.m_20282_(true);
        player.m_20124_(Pose.SWIMMING);
        player.m_6210_();
        player.m_5661_(Component.m_237113_("Вы потеряли сознание..."), true);

        // The private StartComaPacket is sent first, then the ALL broadcast. The broadcast also
        // reaches the comatose player's own client, where ClientComaHandler.setPlayerComa records
        // this UUID.
        DormelioPacketHandler.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                new StartComaPacket(seconds)
        );

        // broadcast состояния комы, чтобы другие клиенты знали
        DormelioPacketHandler.INSTANCE.send(
                PacketDistributor.ALL.noArg(),
                new ComaStatePacket(player.m_20148_(), true)
        );
    }

    public static boolean isInComa(ServerPlayer player) {
    // When the capability is absent the result is false, so players without MEDICAL data are
    // skipped by onPlayerTick and onAttack.
    return player.getCapability(MedicalCapability.MEDICAL)
            .map(cap -> cap.getState() == MedicalState.COMA)
            .orElse(false);
    }

    /**
     * Repeats the pose calls from start. ComaPlayerHandler.onPlayerTick calls this on every server
     * tick while isInComa holds.
     */
    public static void maintainPose(ServerPlayer player) {
        player.m_20282_(true);
        player.m_20124_(Pose.SWIMMING);
        player.m_6210_();
    }

    public static void stop(ServerPlayer player) {
        // Убираем теги
        player.getPersistentData().m_128473_("coma");
        player.m_20137_("coma");

        // Возвращаем обычную позу
        player.m_20282_(false);
        player.m_20124_(Pose.STANDING);
        player.m_6210_();

        // Минимальное здоровье для корректного состояния
        if (player.m_21223_() < 5.0f) {
            player.m_21153_(5.0f);
        }

        // Обновляем Capability
        player.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {
            // Only COMA is reset to NORMAL, so any other state set in the meantime survives.
            // Impact shock is zeroed in every case.
            if (data.getState() == MedicalState.COMA) {
                data.setState(MedicalState.NORMAL);
            }
            data.setImpactShock(0.0f);
        });

        // Уведомляем всех клиентов, что комы больше нет
        DormelioPacketHandler.INSTANCE.send(
                PacketDistributor.ALL.noArg(),
                new ComaStatePacket(player.m_20148_(), false)
        );

        // Сообщаем конкретному клиенту, что кома закончилась
        DormelioPacketHandler.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> player),
                new StopComaPacket()
        );
    }
}
