/*
 * Each time a server player logs in, sends that player the fixed WELCOME_MESSAGE text once through
 * m_213846_. Entities that are not server players are skipped.
 */
package com.dormelio;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WelcomeMessageHandler {

    private static final String WELCOME_MESSAGE = "Вступайте в сообщество военных игр в Minecraft - Ironfront :https://community.example/join";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        player.m_213846_(Component.m_237113_(WELCOME_MESSAGE));
    }
}
