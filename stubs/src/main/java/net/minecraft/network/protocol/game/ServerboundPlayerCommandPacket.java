// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** The client tells the server of a change in its player's stance. */
public class ServerboundPlayerCommandPacket implements Packet<ServerGamePacketListenerImpl> {

    public enum Action {
        PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY
    }

    private final Action action;

    public ServerboundPlayerCommandPacket(Action action) {
        this.action = action;
    }

    /** getAction */
    public Action m_134320_() {
        return action;
    }

    @Override
    public void m_5797_(ServerGamePacketListenerImpl listener) {
        listener.handlePlayerCommand(this);
    }
}
