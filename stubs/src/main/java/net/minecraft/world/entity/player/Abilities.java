// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.entity.player;

public class Abilities {

    /** flying */
    public boolean f_35935_;
    /** instabuild: creative mode, where items are not used up */
    public boolean f_35937_;
}
