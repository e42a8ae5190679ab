// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client;

/** A control and the key bound to it. */
public class KeyMapping {

    public final int key;
    private boolean down;

    public KeyMapping(int key) {
        this.key = key;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    /** setDown */
    public void m_7249_(boolean down) {
        this.down = down;
    }
}
