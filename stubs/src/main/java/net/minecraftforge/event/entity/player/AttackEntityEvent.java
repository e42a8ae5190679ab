// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/** Posted as a player attacks; cancelling it stops the attack. */
public class AttackEntityEvent extends PlayerEvent {

    public AttackEntityEvent(Player player) {
        super(player);
    }
}
