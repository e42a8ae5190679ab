// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;

/** The server's end of one player's connection: it handles what that client sends. */
public class ServerGamePacketListenerImpl {

    /** player */
    public ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** handleMovePlayer */
    public void m_7185_(ServerboundMovePlayerPacket packet) {
        f_9743_.m_6034_(packet.x, packet.y, packet.z);
    }

    /** handleSetCarriedItem: slots outside the hotbar are ignored */
    public void m_7798_(ServerboundSetCarriedItemPacket packet) {
        if (packet.slot >= 0 && packet.slot < 9) f_9743_.m_150109_().f_35977_ = packet.slot;
    }

    public void handlePlayerCommand(ServerboundPlayerCommandPacket packet) {
        f_9743_.m_20260_(packet.m_134320_() == ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY);
    }
}
