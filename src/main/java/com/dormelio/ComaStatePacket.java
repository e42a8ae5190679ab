/*
 * Pairs a player's UUID with a coma flag. encode writes the UUID and then the boolean, and decode
 * reads them back in the same order. handle passes both to ClientComaHandler.setPlayerComa on the
 * client's main thread.
 */
package com.dormelio;

import com.dormelio.client.ClientComaHandler;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ComaStatePacket {
    private final UUID playerUUID;
    private final boolean coma;

    public ComaStatePacket(UUID uuid, boolean coma) {
        this.playerUUID = uuid;
        this.coma = coma;
    }

    public static void encode(ComaStatePacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerUUID);
        buf.writeBoolean(msg.coma);
    }

    /**
     * The read order must match encode, or the flag would be taken from the UUID's bytes.
     */
    public static ComaStatePacket decode(FriendlyByteBuf buf) {
        UUID uuid = buf.m_130259_();
        boolean coma = buf.readBoolean();
        return new ComaStatePacket(uuid, coma);
    }

    public static void handle(ComaStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> ClientComaHandler.setPlayerComa(msg.playerUUID, msg.coma));
        c.setPacketHandled(true);
    }
}
