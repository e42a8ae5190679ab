package com.dormelio;

import com.dormelio.client.ClientComaHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StopComaPacket {

    public StopComaPacket() {}

    // Конструктор для чтения из сети
    public StopComaPacket(FriendlyByteBuf buf) {
        // Нет данных для чтения, но конструктор нужен
    }

    /**
     * Instance methods still fit registerMessage: StopComaPacket::encode takes the message as its
     * first argument.
     */
    public void encode(FriendlyByteBuf buf) {}

    public static StopComaPacket decode(FriendlyByteBuf buf) {
        return new StopComaPacket(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Выполняем действие на клиенте
        ctx.get().enqueueWork(() -> ClientComaHandler.stopComa());
        ctx.get().setPacketHandled(true);
    }
}
