/*
 * Client-side counterpart to the server swimming freeze. It cancels Entity.updateSwimming at its
 * start for the local player whenever ClientComaHandler reports coma, so the swimming state stays
 * as it was.
 */
package com.dormelio.mixin;

import com.dormelio.client.ClientComaHandler;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class ClientEntityUpdateSwimmingMixin {

    @Inject(method = "updateSwimming", at = @At("HEAD"), cancellable = true)
    private void dormelio$freezeSwimmingClient(CallbackInfo ci) {
        // Работает только для локального игрока на клиенте
        if (!((Object) this instanceof LocalPlayer)) return;
        // Other entities, and the local player when not in coma, run the method normally.
        if (ClientComaHandler.isInComa()) {
            ci.cancel();
        }
    }
}
