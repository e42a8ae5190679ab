/*
 * Carries no payload. encode writes nothing and decode builds an empty instance, so the packet's
 * arrival is the whole message. handle queues BleedingNotification.hide() onto the main thread
 * through enqueueWork, then marks the packet handled.
 */
package com.dormelio;

import com.dormelio.client.BleedingNotification;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BleedingHidePacket {

    public static void encode(BleedingHidePacket msg, FriendlyByteBuf buf) {
    }

    public static BleedingHidePacket decode(FriendlyByteBuf buf) {
        return new BleedingHidePacket();
    }

    public static void handle(BleedingHidePacket msg,
                              Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                BleedingNotification.hide()
        );

        ctx.get().setPacketHandled(true);
    }
}
