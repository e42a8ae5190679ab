/*
 * Injects at the head of Entity.updateSwimming for every entity. It cancels the rest of the method
 * only for server players whom ComaManager reports in coma.
 */
package com.dormelio.mixin;

import com.dormelio.ComaManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Блокирует обновление позы плавания во время комы на сервере.
 */
@Mixin(Entity.class)
public class EntityUpdateSwimmingMixin {

    @Inject(method = "updateSwimming", at = @At("HEAD"), cancellable = true)
    private void dormelio$freezeSwimming(CallbackInfo ci) {

        // The pattern cast also gives the ServerPlayer needed for the ComaManager lookup. All
        // other entities return before that lookup.
        if (!((Object) this instanceof ServerPlayer player)) return;
        if (ComaManager.isInComa(player)) {
            ci.cancel();
        }
    }
}
