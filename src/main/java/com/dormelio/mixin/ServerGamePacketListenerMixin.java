/*
 * Drops movement and hotbar-selection packets on the server while ComaManager reports the player
 * in coma. Both injections cancel at the head, so the normal handler never runs for those packets.
 */
package com.dormelio.mixin;

import com.dormelio.ComaManager;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerMixin {

    @Inject(method = "handleMovePlayer", at = @At("HEAD"), cancellable = true)
    private void dormelio$blockMove(ServerboundMovePlayerPacket packet, CallbackInfo ci) {

        ServerGamePacketListenerImpl self = (ServerGamePacketListenerImpl)(Object) this;
        ServerPlayer player = self.f_9743_;

        if (ComaManager.isInComa(player)) {
            ci.cancel();
            // After cancelling, m_20334_ is given 0 for the first and third components, while the
            // middle one keeps the current m_20184_().f_82480_.
            player.m_20334_(0, player.m_20184_().f_82480_, 0);
        }
    }

    @Inject(method = "handleSetCarriedItem", at = @At("HEAD"), cancellable = true)
    private void dormelio$blockCarriedItem(ServerboundSetCarriedItemPacket packet, CallbackInfo ci) {
        ServerGamePacketListenerImpl self = (ServerGamePacketListenerImpl)(Object) this;
        ServerPlayer player = self.f_9743_;
        // Hotbar-selection packets are dropped only in coma. Outside coma they are handled as
        // usual.
        if (ComaManager.isInComa(player)) ci.cancel();
    }
}
