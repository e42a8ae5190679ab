/*
 * Carries three floats from the server to the client: blood percent, felt factor and adrenaline
 * focus. encode writes them in that order, and decode reads them back in the same order as
 * constructor arguments. handle copies each value into MedicalHudState on the client's main
 * thread.
 */
package com.dormelio;

import com.dormelio.client.MedicalHudState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MedicalSyncPacket {

    private final float bloodPercent;
    private final float feltFactor;
    private final float adrenalineFocus;

    public MedicalSyncPacket(float bloodPercent, float feltFactor, float adrenalineFocus) {
        this.bloodPercent = bloodPercent;
        this.feltFactor = feltFactor;
        this.adrenalineFocus = adrenalineFocus;
    }

    public static void encode(MedicalSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.bloodPercent);
        buf.writeFloat(msg.feltFactor);
        buf.writeFloat(msg.adrenalineFocus);
    }

    /**
     * Java evaluates arguments left to right, so the three readFloat calls fill bloodPercent,
     * feltFactor and adrenalineFocus in the order encode wrote them.
     */
    public static MedicalSyncPacket decode(FriendlyByteBuf buf) {
        return new MedicalSyncPacket(
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat()
        );
    }

    public static void handle(MedicalSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // All three setters run inside one queued task, so the main thread sees them updated
        // together rather than across separate tasks.
        context.enqueueWork(() -> {
            MedicalHudState.setBloodPercent(msg.bloodPercent);
            MedicalHudState.setFeltFactor(msg.feltFactor);
            MedicalHudState.setAdrenalineFocus(msg.adrenalineFocus);
        });
        context.setPacketHandled(true);
    }
}
