/*
 * Registers with the client event bus under the dormelio mod id but declares no handlers, so it
 * reacts to nothing.
 */
package com.dormelio.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "dormelio",
        value = Dist.CLIENT
)
public class ComaPacketHandler {
}
