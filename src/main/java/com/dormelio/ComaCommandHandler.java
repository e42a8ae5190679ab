package com.dormelio;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ComaCommandHandler {

    /**
     * Watches every command; a kill naming an online player, sent by a source allowed to kill, tags
     * that player with RealKill before the command itself runs.
     */
    @SubscribeEvent
    public static void onCommand(CommandEvent e) {
        String input = e.getParseResults().getReader().getString();
        if (input.startsWith("/")) input = input.substring(1);

        // Split on single spaces, so "kill  Bob" yields an empty name as parts[1].
        String[] parts = input.split(" ");
        if (parts.length == 0) return;

        if (parts[0].equalsIgnoreCase("kill")) {
            if (parts.length < 2) return;
            String nick = parts[1];

            CommandSourceStack source =
                    e.getParseResults().getContext().getSource();
            if (!source.m_6761_(2)) return;

            ServerPlayer target = source.m_81377_().m_6846_().m_11255_(nick);
            if (target != null) {
                target.getPersistentData().m_128379_("RealKill", true);
            }
        }
    }
}
