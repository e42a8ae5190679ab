// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.damagesource;

/** A kind of damage, named by its message id: "fall", "explosion", "genericKill", ... */
public class DamageSource {

    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    /** getMsgId */
    public String m_19385_() {
        return msgId;
    }
}
