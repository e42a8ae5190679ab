/*
 * Exposes PostChain's private passes field through a generated getter, so other code can reach
 * each PostPass of a chain.
 */
package com.dormelio.mixin;

import java.util.List;

import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PostChain.class)
public interface PostChainAccessor {

    @Accessor("passes")
    List<PostPass> dormelio$getPasses();
}
