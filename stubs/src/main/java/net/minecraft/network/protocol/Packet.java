// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.network.protocol;

/** A packet that its receiving side's listener T handles. */
public interface Packet<T> {

    /** handle */
    void m_5797_(T listener);
}
