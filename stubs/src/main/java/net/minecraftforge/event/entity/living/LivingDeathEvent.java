// Stand-in for Forge 1.20.1, not Forge itself: only what the dormelio mod reaches.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Posted when health reaches zero; the entity dies only if it ends uncancelled. */
public class LivingDeathEvent extends LivingEvent {

    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
