/*
 * Sends one client a coma duration as a float. ComaManager.start passes its int seconds, so for
 * example 30 becomes 30.0f. Decoding goes through the buffer constructor, and handle queues
 * ClientComaHandler.startComa with that duration on the main thread.
 */
package com.dormelio;

import com.dormelio.client.ClientComaHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StartComaPacket {

    private final float duration;

    public StartComaPacket(float duration) {
        this.duration = duration;
    }

    public StartComaPacket(FriendlyByteBuf buffer) {
        this.duration = buffer.readFloat();
    }

    public static void encode(StartComaPacket msg, FriendlyByteBuf buffer) {
        buffer.writeFloat(msg.duration);
    }

    public static StartComaPacket decode(FriendlyByteBuf buffer) {
        return new StartComaPacket(buffer);
    }

    public static void handle(StartComaPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientComaHandler.startComa(msg.duration));
        context.setPacketHandled(true);
    }
}
