// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The client's end of its connection; the integrated server is in the same JVM. */
public class ClientPacketListener {

    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(ServerGamePacketListenerImpl server) {
        this.server = server;
    }

    /** send: hands the packet to the server side */
    @SuppressWarnings("unchecked")
    public void m_104955_(Packet<?> packet) {
        ((Packet<ServerGamePacketListenerImpl>) packet).m_5797_(server);
    }
}
