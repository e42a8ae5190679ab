// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The client picks another hotbar slot. */
public class ServerboundSetCarriedItemPacket implements Packet<ServerGamePacketListenerImpl> {

    public final int slot;

    public ServerboundSetCarriedItemPacket(int slot) {
        this.slot = slot;
    }

    @Override
    public void m_5797_(ServerGamePacketListenerImpl listener) {
        listener.m_7798_(this);
    }
}
