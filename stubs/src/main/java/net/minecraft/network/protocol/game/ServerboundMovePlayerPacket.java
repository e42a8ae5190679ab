// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The client tells the server where its player now is. */
public class ServerboundMovePlayerPacket implements Packet<ServerGamePacketListenerImpl> {

    public final double x;
    public final double y;
    public final double z;

    public ServerboundMovePlayerPacket(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void m_5797_(ServerGamePacketListenerImpl listener) {
        listener.m_7185_(this);
    }
}
