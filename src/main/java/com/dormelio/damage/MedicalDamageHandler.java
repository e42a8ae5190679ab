/*
 * Turns each hit a server player takes into medical state (shock, bleeding and an adrenaline
 * record) kept in the player's MedicalCapability data. onDamage first scores the raw hit with
 * computeShock. At or above the instant-death threshold it flags the UUID in instantDeath and
 * raises the damage to the current health. Otherwise it applies adrenaline resistance, rescores
 * shock and bleeding from the reduced damage and stores them. It tells the client once when
 * bleeding starts.
 */
package com.dormelio.damage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.dormelio.BleedingNotificationPacket;
import com.dormelio.DormelioPacketHandler;
import com.dormelio.capability.MedicalCapability;
import com.dormelio.config.MedicalConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class MedicalDamageHandler {

    // Players whose hit's shock reached the instant-death threshold; consumed by DeathHandler.
    public static final Set<UUID> instantDeath = new HashSet<>();

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        float damage = event.getAmount();
        DamageSource source = event.getSource();

        // Instant death is judged on the raw hit, before adrenaline resistance, so adrenaline
        // never prevents it. Such a hit takes all the health left; returning here adds no shock or
        // bleeding for it.
        float rawShockForInstantDeath = computeShock(damage, source);
        if (rawShockForInstantDeath >= MedicalConfig.INSTANT_DEATH_TRAUMA.get()) {
            instantDeath.add(player.m_20148_());
            event.setAmount(player.m_21223_());
            return;
        }

        // Without the medical capability the hit keeps its amount and adds no shock or bleeding.
        player.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {
            float effectiveDamage = damage;
            if (data.isAdrenalineActive()) {
                float resistance = MedicalConfig.ADRENALINE_DAMAGE_RESISTANCE.get().floatValue();
                // Example: resistance 0.25 turns a hit of 8 into 6. The event amount changes only
                // while adrenaline is active, and the shock, bleeding and adrenaline record below
                // all use the reduced figure.
                effectiveDamage = damage * (1.0f - resistance);
                event.setAmount(effectiveDamage);
            }

            float adjustedShockAdd = computeShock(effectiveDamage, source);
            float adjustedBleedAdd = computeBleeding(effectiveDamage, source);

            data.addImpactShock(adjustedShockAdd);
            data.recordHitForAdrenaline(effectiveDamage);

            // Sampling before addBleeding lets the notice fire only on a hit that lifts bleeding
            // from 0.01 or below. The sent flag stops repeats until a bandage or tourniquet clears
            // it.
            boolean wasBleeding = data.getBleeding() > 0.01f;
            data.addBleeding(adjustedBleedAdd);

            if (!wasBleeding && data.getBleeding() > 0.01f && !data.isBleedingNotificationSent()) {
                data.setBleedingNotificationSent(true);
                DormelioPacketHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new BleedingNotificationPacket()
                );
            }
        });
    }

    /**
     * A base per damage kind plus a scaled damage term, times SHOCK_MULTIPLIER. With a multiplier
     * of 1, an explosion of 10 gives 70+30=100, a fall of 6 gives 31, fire of 6 gives 13 and any
     * other hit of 10 gives 55. Ids are matched to "explosion" by substring and first; the rest
     * must match exactly.
     */
    private static float computeShock(float damage, DamageSource source) {
        String id = source.m_19385_();
        float raw;
        if (id.contains("explosion")) {
            raw = 70.0f + damage * 3.0f;
        } else if (id.equals("fall")) {
            raw = 25.0f + damage;
        } else if (isFire(id)) {
            raw = 10.0f + damage * 0.5f;
        } else {
            raw = 35.0f + damage * 2.0f;
        }
        return raw * MedicalConfig.SHOCK_MULTIPLIER.get().floatValue();
    }

    /**
     * Explosion, fall and fire give fixed amounts. Other hits are tiered: under 4 gives 2, under 8
     * gives 5, under 14 gives 12, else 18. So a hit of 7.5 gives 5 before BLEEDING_MULTIPLIER.
     */
    private static float computeBleeding(float damage, DamageSource source) {
        String id = source.m_19385_();
        float raw;
        if (id.contains("explosion")) {
            raw = 18;
        } else if (id.equals("fall")) {
            raw = 2;
        } else if (isFire(id)) {
            raw = 1;
        } else if (damage < 4.0f) {
            raw = 2;
        } else if (damage < 8.0f) {
            raw = 5;
        } else if (damage < 14.0f) {
            raw = 12;
        } else {
            raw = 18;
        }
        return raw * MedicalConfig.BLEEDING_MULTIPLIER.get().floatValue();
    }

    /**
     * Only these four exact ids count as fire; any other id falls to the generic branch.
     */
    private static boolean isFire(String id) {
        return id.equals("onFire") || id.equals("inFire") || id.equals("lava") || id.equals("hotFloor");
    }
}
