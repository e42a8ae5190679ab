// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {

    /** MOVEMENT_SPEED, at a player's base value */
    public static final Attribute f_22279_ = new Attribute(0.1);
}
