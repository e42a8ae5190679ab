/*
 * Base for medical items that start a use with m_6672_ and then act on a patient, either the user
 * or a clicked player. m_6880_ checks the clicked player and stores them in target under the
 * applier's UUID. m_7203_ checks the user and clears any stored target. m_5922_ then picks the
 * patient through resolveTarget and calls applyEffect. Subclasses supply canApply, the refusal
 * message, the effect and optionally a cooldown, which lastAppliedAt tracks per patient.
 */
package com.dormelio.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractMedicalItem extends Item {

    /**
     * Applier UUID to clicked player's UUID. An entry lives from m_6880_ until resolveTarget
     * removes it or m_7203_ clears it.
     */
    private final Map<UUID, UUID> target = new HashMap<>();
    /**
     * Patient UUID to the tick of their last treatment with this item. Each item instance has its
     * own map, so different item types keep separate cooldowns.
     */
    private final Map<UUID, Long> lastAppliedAt = new HashMap<>();

    public AbstractMedicalItem(Properties properties) {
        super(properties);
    }

    protected abstract boolean canApply(ServerPlayer patient);

    protected abstract Component cannotApplyMessage();

    protected abstract void applyEffect(ServerPlayer applier, ServerPlayer patient);

    /**
     * Zero or less means no cooldown is checked and no tick is recorded.
     */
    protected int getCooldownTicks() {
        return 0;
    }

    protected Component onCooldownMessage() {
        return Component.m_237113_("Уже применялось недавно");
    }

    /**
     * Ticks left before the patient may be treated again. Example: cooldown 1200, last tick 1000,
     * now 1500 gives 1200-500=700. A patient never treated, or one treated 1200 or more ticks ago,
     * gives 0.
     */
    private long remainingCooldown(ServerPlayer patient) {
        int cooldown = getCooldownTicks();
        if (cooldown <= 0) return 0L;
        Long lastTick = lastAppliedAt.get(patient.m_20148_());
        if (lastTick == null) return 0L;
        long elapsed = patient.m_9236_().m_46467_() - lastTick;
        return Math.max(0L, cooldown - elapsed);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Checks run only where f_46443_ is false; elsewhere the use starts unchecked.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            if (remainingCooldown(serverPlayer) > 0L) {
                serverPlayer.m_5661_(onCooldownMessage(), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!canApply(serverPlayer)) {
                serverPlayer.m_5661_(cannotApplyMessage(), true);
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        // Clearing the stored target makes a self-use treat the user even after an earlier click
        // on another player.
        target.remove(player.m_20148_());
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity livingTarget, InteractionHand hand) {
        // Where f_46443_ is true the click is consumed without checks.
        if (player.m_9236_().f_46443_) return InteractionResult.CONSUME;
        if (!(livingTarget instanceof ServerPlayer targetPlayer)) return InteractionResult.PASS;
        if (!(player instanceof ServerPlayer applier)) return InteractionResult.PASS;
        if (remainingCooldown(targetPlayer) > 0L) {
            applier.m_5661_(onCooldownMessage(), true);
            return InteractionResult.FAIL;
        }
        if (!canApply(targetPlayer)) {
            applier.m_5661_(cannotApplyMessage(), true);
            return InteractionResult.FAIL;
        }
        applier.m_5661_(Component.m_237113_("применяется на " + targetPlayer.m_36316_().getName()), true);
        // Cooldown and canApply are checked at click time; the patient is only recorded here and
        // read back when the use finishes.
        target.put(player.m_20148_(), targetPlayer.m_20148_());
        player.m_6672_(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!(entity instanceof Player player)) return stack;
        if (!level.f_46443_ && player instanceof ServerPlayer applier) {
            ServerPlayer patient = resolveTarget(applier);
            // The effect, the cooldown stamp and the item use happen only when a patient is found,
            // in that order.
            if (patient != null) {
                applyEffect(applier, patient);
                if (getCooldownTicks() > 0) {
                    // The cooldown is stamped on the patient, so it holds whoever applies the next
                    // dose.
                    lastAppliedAt.put(patient.m_20148_(), patient.m_9236_().m_46467_());
                }
                // One item is used up per treatment unless the f_35937_ flag of m_150110_() is
                // set.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
        }
        return stack;
    }

    /**
     * Removing the entry makes a stored target count once. With no entry, or when the UUID lookup
     * returns null, the applier becomes the patient.
     */
    private ServerPlayer resolveTarget(ServerPlayer applier) {
        UUID targetId = target.remove(applier.m_20148_());
        if (targetId == null) return applier;
        ServerPlayer resolved = applier.m_20194_().m_6846_().m_11259_(targetId);
        return resolved != null ? resolved : applier;
    }
}
