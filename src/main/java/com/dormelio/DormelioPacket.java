package com.dormelio;

import com.dormelio.client.ClientComaHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent only to the player entering coma; the int seconds are widened to float.
 */
public class DormelioPacket {

    private final float duration;

    public DormelioPacket(float duration) {
        this.duration = duration;
    }

    /**
     * Reads the single float encode writes; decode builds through this constructor.
     */
    public DormelioPacket(FriendlyByteBuf buffer) {
        this.duration = buffer.readFloat();
    }

    public static void encode(DormelioPacket msg, FriendlyByteBuf buffer) {
        buffer.writeFloat(msg.duration);
    }

    public static DormelioPacket decode(FriendlyByteBuf buffer) {
        return new DormelioPacket(buffer);
    }

    public static void handle(DormelioPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientComaHandler.startComa(msg.duration));
        context.setPacketHandled(true);
    }
}
