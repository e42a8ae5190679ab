/*
 * The counterpart of the hide message, also with no payload: nothing is written or read. On
 * receipt, handle queues BleedingNotification.show() onto the receiving side's main thread and
 * marks the packet handled.
 */
package com.dormelio;

import com.dormelio.client.BleedingNotification;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BleedingNotificationPacket {

    public static void encode(BleedingNotificationPacket msg,
                              FriendlyByteBuf buf) {
        // пакет без данных
    }

    public static BleedingNotificationPacket decode(FriendlyByteBuf buf) {
        return new BleedingNotificationPacket();
    }

    public static void handle(BleedingNotificationPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                BleedingNotification.show()
        );
        ctx.get().setPacketHandled(true);
    }
}
