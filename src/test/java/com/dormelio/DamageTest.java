/*
 * Tests how a hit on a player becomes impact shock, bleeding, pending adrenaline damage and lost
 * health, by damage kind and size. It also tests how the instant-death threshold and the coma
 * fallback behave when another mod cancels death or damage. The class plays that mod by
 * registering itself on the Forge event bus, where two static flags make its handlers cancel. Any
 * test that sets a flag or a config value resets it in finally, because the handlers stay
 * registered for the whole run.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dormelio.capability.MedicalData;
import com.dormelio.client.BleedingNotification;
import com.dormelio.config.MedicalConfig;
import com.dormelio.damage.MedicalDamageHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DamageTest extends GameCase {

    /** Another mod that saves players from death, or from damage, while set. */
    private static boolean cancelDeaths, cancelDamage;

    @BeforeAll
    static void registerDeathCanceller() {
        MinecraftForge.EVENT_BUS.register(DamageTest.class);
    }

    /**
     * HIGH priority runs this handler before those at normal priority.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void cancelDeath(LivingDeathEvent event) {
        if (cancelDeaths) event.setCanceled(true);
    }

    /**
     * LOW priority runs this handler after the normal-priority handlers have already seen the
     * damage event.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void cancelDamage(LivingDamageEvent event) {
        if (cancelDamage) event.setCanceled(true);
    }

    /**
     * The name joins kind and damage, for example mob10.0, so each call in one test joins a
     * distinct player.
     */
    private MedicalData hit(String kind, float damage) {
        ServerPlayer player = server.join(kind + damage);
        player.hurt(new DamageSource(kind), damage);
        return data(player);
    }

    @Test
    void aHitAddsShockAndBleedingKeepsTheBiggestHitAndNotifiesTheFirstBleedOnce() {
        ServerPlayer player = joinAsClient("Dana");
        // A 6-point explosion gives 88 shock and 18 bleeding, and this first bleed shows the
        // notice.
        player.hurt(new DamageSource("explosion"), 6f);
        assertEquals(88f, data(player).getImpactShock());
        assertEquals(18f, data(player).getBleeding());
        assertTrue(BleedingNotification.isBleedingActive());

        // With the notice hidden, a later bleed must not show it again. Shock adds up to 127,
        // pending adrenaline damage stays 6 (the larger of the 6 and 2 hits), and 20 - 6 - 2 = 12
        // remains.
        BleedingNotification.hide();
        player.hurt(new DamageSource("mob"), 2f);
        assertFalse(BleedingNotification.isBleedingActive());
        assertEquals(88f + 39f, data(player).getImpactShock());
        assertEquals(6f, data(player).getPendingAdrenalineDamage());
        assertEquals(12f, player.m_21223_());
    }

    @Test
    void shockAndBleedingFollowTheDamageKindAndSize() {
        // The expected mob values fit shock = 35 + 2 × damage (3→41, 5→45, 10→55, 15→65). The
        // explosion values fit 70 + 3 × damage (2→76, and 6→88 in the test above).
        assertShockAndBleeding(76f, 18f, hit("explosion.player", 2f));
        assertShockAndBleeding(31f, 2f, hit("fall", 6f));
        assertShockAndBleeding(12f, 1f, hit("lava", 4f));
        assertShockAndBleeding(41f, 2f, hit("mob", 3f));
        assertShockAndBleeding(45f, 5f, hit("mob", 5f));
        assertShockAndBleeding(55f, 12f, hit("mob", 10f));
        assertShockAndBleeding(65f, 18f, hit("mob", 15f));
    }

    private static void assertShockAndBleeding(float shock, float bleeding, MedicalData data) {
        assertEquals(shock, data.getImpactShock());
        assertEquals(bleeding, data.getBleeding());
    }

    @Test
    void adrenalineResistanceLowersTheHitAndItsShock() {
        ServerPlayer player = server.join("Ajax");
        data(player).setAdrenalineActive(true);
        // With adrenaline active, the 10-point hit is expected to land as 8.5, leaving 11.5. Shock
        // 52 is 35 + 2 × 8.5, the mob rule applied to the reduced hit.
        player.hurt(new DamageSource("mob"), 10f);
        assertEquals(11.5f, player.m_21223_(), 1e-4);
        assertEquals(52f, data(player).getImpactShock(), 1e-4);
        assertEquals(8.5f, data(player).getPendingAdrenalineDamage(), 1e-4);
    }

    @Test
    void onlyTheOwnHitAtTheInstantDeathTraumaOverridesACancelledDeathWhichElseEndsInComa() {
        ServerPlayer fallen = server.join("Fallen");
        // This player takes 40 with nothing cancelled and is expected to end at 0.
        fallen.hurt(new DamageSource("mob"), 40f);
        ServerPlayer spared = server.join("Spared");
        // This player's damage event is cancelled by the LOW handler.
        cancelDamage = true;
        spared.hurt(new DamageSource("explosion"), 80f);
        cancelDamage = false;
        cancelDeaths = true;
        try {
            ServerPlayer saved = server.join("Saved");
            // With deaths cancelled, a 40-point hit must leave this player alive.
            saved.hurt(new DamageSource("mob"), 40f);
            assertFalse(saved.f_20890_);

            // Lowering the threshold to 80 makes a 6-point explosion, which gives 88 shock, an
            // instant death that wins over the cancelled death. The UUID set must then be empty
            // and shock back at 0.
            MedicalConfig.INSTANT_DEATH_TRAUMA.set(80.0);
            ServerPlayer blown = server.join("Blown");
            blown.hurt(new DamageSource("explosion"), 6f);
            assertTrue(blown.f_20890_);
            assertFalse(MedicalDamageHandler.instantDeath.contains(blown.m_20148_()));
            assertEquals(0f, data(blown).getImpactShock());

            // One second later the spared player is expected in coma with 1 left.
            seconds(1);
            assertEquals(1f, saved.m_21223_());
            assertTrue(saved.getPersistentData().m_128471_("coma"));
            assertEquals(0f, fallen.m_21223_());
        } finally {
            cancelDeaths = false;
            MedicalConfig.INSTANT_DEATH_TRAUMA.set(300.0);
        }
    }
}
