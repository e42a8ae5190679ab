// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

/** Who runs a command, and on which server. */
public class CommandSourceStack {

    private final MinecraftServer server;

    public CommandSourceStack(MinecraftServer server) {
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }
}
