// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** An entity with health, hands and attributes, which can be hurt, die, jump and use items. */
public class LivingEntity extends Entity {

    /** dead: set once a death went through; public through the mod's access transformer */
    public boolean f_20890_;

    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = m_21233_();
    private ItemStack useItem;
    private InteractionHand usedHand;
    private int useItemRemaining;

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    /**
     * Ticks unless {@link LivingEvent.LivingTickEvent} is cancelled, counting down an item in use; a
     * use that runs its whole duration posts {@link LivingEntityUseItemEvent.Finish} with the stack as
     * it was, then stops.
     */
    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        if (useItem != null && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            ItemStack before = new ItemStack(used.m_41720_(), used.m_41613_());
            ItemStack left = used.m_41720_().m_5922_(used, m_9236_(), this);
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before));
            m_21008_(usedHand, left);
            m_5810_();
        }
    }

    /**
     * hurt: {@link LivingHurtEvent}, then {@link LivingDamageEvent} with the amount it left, then the
     * health loss; at zero health {@link LivingDeathEvent}, and death unless that ends cancelled.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (m_21224_()) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        m_21153_(health - damage.getAmount());
        if (m_21224_() && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) f_20890_ = true;
        return true;
    }

    /** kill */
    public void m_6074_() {
        hurt(new DamageSource("genericKill"), Float.MAX_VALUE);
    }

    /** Sets the upward speed, then posts {@link LivingEvent.LivingJumpEvent}. */
    public void jumpFromGround() {
        m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth, kept between 0 and the maximum */
    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(m_21233_(), health));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return 20.0f;
    }

    /** heal: only the living heal */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0;
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return useItem != null;
    }

    /** startUsingItem: posts {@link LivingEntityUseItemEvent.Start}, which may stop it */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack == null || useItem != null) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack))) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    /** Letting go of the use early posts {@link LivingEntityUseItemEvent.Stop} for the item, then stops. */
    public void releaseUsingItem() {
        if (useItem != null) MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem));
        m_5810_();
    }

    /** stopUsingItem: ends the use and posts no event */
    public void m_5810_() {
        useItem = null;
        useItemRemaining = 0;
    }
}
