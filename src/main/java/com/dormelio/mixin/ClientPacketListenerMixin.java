package com.dormelio.mixin;

import com.dormelio.client.ClientComaHandler;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {

    /**
     * During coma only shift press and release commands are dropped. Every other packet, including
     * other player commands, still goes out.
     */
    @Inject(method = "send", at = @At("HEAD"), cancellable = true)
    private void blockPackets(Packet<?> packet, CallbackInfo ci) {

        if (!ClientComaHandler.isInComa()) return;

        // В коме блокируем ТОЛЬКО нажатие и отпускание shift.
        // Всё остальное - разрешено.
        if (packet instanceof ServerboundPlayerCommandPacket cmd
                && (cmd.m_134320_() == ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY
                || cmd.m_134320_() == ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY)) {
            // Cancelling the HEAD injection ends send here, so the packet never leaves.
            ci.cancel();
        }
    }
}
