// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.entity.player;

public class Inventory {

    /** selected: the hotbar slot in hand */
    public int f_35977_;
}
