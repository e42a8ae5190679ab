// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.level;

/** A world: the server's, or the client's copy of it. */
public class Level {

    public final boolean f_46443_;
    public long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** getGameTime: ticks since the world began */
    public long m_46467_() {
        return gameTime;
    }
}
