// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The client's integrated server: one world, its players, their ticks and commands. */
public class MinecraftServer {

    public final Level level = new Level(false);

    private final PlayerList playerList = new PlayerList();

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** A player logs in under the name, with its offline-mode UUID. */
    public ServerPlayer join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(this, new GameProfile(id, name));
        player.f_8906_ = new ServerGamePacketListenerImpl(player);
        playerList.players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** A new body takes the dead player's place and connection. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(this, old.m_36316_());
        player.f_8906_ = old.f_8906_;
        player.f_8906_.f_9743_ = player;
        playerList.players.set(playerList.players.indexOf(old), player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** One tick of the world; the client's own player then learns its health. */
    public void tick() {
        level.gameTime++;
        for (ServerPlayer player : List.copyOf(playerList.players)) {
            player.tick();
            LocalPlayer own = Minecraft.m_91087_().f_91074_;
            if (own != null && own.m_20148_().equals(player.m_20148_())) own.m_21153_(player.m_21223_());
        }
    }

    /**
     * Runs a command at a permission level: posts {@link CommandEvent}; unless it is cancelled, "kill
     * <name>" kills that online player, for a source of level 2 or more.
     */
    public void runCommand(String line, int permissionLevel) {
        CommandSourceStack source = new CommandSourceStack(this, permissionLevel);
        ParseResults<CommandSourceStack> parse = new ParseResults<>(
                new CommandContextBuilder<>(source), new StringReader(line));
        if (MinecraftForge.EVENT_BUS.post(new CommandEvent(parse))) return;
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        if (words[0].equals("kill") && words.length > 1 && source.m_6761_(2)) {
            ServerPlayer target = playerList.m_11255_(words[1]);
            if (target != null) target.m_6074_();
        }
    }
}
