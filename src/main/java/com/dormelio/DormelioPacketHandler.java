/*
 * Owns the mod's single network channel, and register gives each message type a sequential
 * discriminator. Each message's encoder, decoder and handler are plugged in as method references.
 */
package com.dormelio;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DormelioPacketHandler {

    /**
     * Both sides must report this same string. The two equals predicates reject a peer whose
     * version differs, so changing it makes older clients and servers incompatible.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE =
            NetworkRegistry.newSimpleChannel(
                    new ResourceLocation("dormelio", "main"),
                    () -> PROTOCOL_VERSION,
                    PROTOCOL_VERSION::equals,
                    PROTOCOL_VERSION::equals
            );

    /**
     * The counter starts at 0 and grows by one per call, so the six messages get ids 0 to 5 in
     * registration order. Reordering the calls changes the ids and breaks compatibility with peers
     * that use the old order. A second register call would continue from 6.
     */
    private static int nextId = 0;

    private static int id() {
        return nextId++;
    }

    public static void register() {

        INSTANCE.registerMessage(
                id(),
                StartComaPacket.class,
                StartComaPacket::encode,
                StartComaPacket::decode,
                StartComaPacket::handle
        );

        INSTANCE.registerMessage(
                id(),
                StopComaPacket.class,
                StopComaPacket::encode,
                StopComaPacket::decode,
                StopComaPacket::handle
        );

        INSTANCE.registerMessage(
                id(),
                ComaStatePacket.class,
                ComaStatePacket::encode,
                ComaStatePacket::decode,
                ComaStatePacket::handle
        );

        INSTANCE.registerMessage(
                id(),
                BleedingNotificationPacket.class,
                BleedingNotificationPacket::encode,
                BleedingNotificationPacket::decode,
                BleedingNotificationPacket::handle
        );

        INSTANCE.registerMessage(
                id(),
                BleedingHidePacket.class,
                BleedingHidePacket::encode,
                BleedingHidePacket::decode,
                BleedingHidePacket::handle
        );

        // Синхронизация HUD медицины
        INSTANCE.registerMessage(
                id(),
                MedicalSyncPacket.class,
                MedicalSyncPacket::encode,
                MedicalSyncPacket::decode,
                MedicalSyncPacket::handle
        );
    }
}
