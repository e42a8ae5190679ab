/*
 * Tests the medical updates that run once per second and once every five seconds from server
 * ticks. It covers the tourniquet countdown, queued healing, blood loss and HUD sync. It also
 * covers death or coma from blood or shock, the coma timeout, adrenaline triggers and fading, and
 * the slow recovery of shock and blood. Config values shortened for speed are put back in finally,
 * and only players joined with joinAsClient have client state checked.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dormelio.capability.MedicalData;
import com.dormelio.capability.MedicalState;
import com.dormelio.client.BleedingNotification;
import com.dormelio.client.ClientComaHandler;
import com.dormelio.client.MedicalHudState;
import com.dormelio.config.MedicalConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Pose;

import org.junit.jupiter.api.Test;

class MedicalSecondTest extends GameCase {

    @Test
    void eachSecondRunsTheTourniquetHealingAndBloodLossAndSyncsTheHud() {
        ServerPlayer player = joinAsClient("Mia");
        MedicalData data = data(player);
        // Bleeding is 10 under a 2-second tourniquet, with 5 queued healing, an empty adrenaline
        // reserve and a value of 10.
        data.setBleeding(10f);
        data.applyTourniquet(2);
        data.addPendingHeal(5f);
        data.setAdrenalineReserve(0f);
        player.m_21153_(10f);

        // After second one, blood is still full and 12 is reached, with 2 of the 5 queued points
        // applied. The reserve has refilled by 100 / 300 ≈ 0.333.
        seconds(1);
        assertEquals(12f, player.m_21223_());
        assertEquals(MedicalData.MAX_BLOOD, data.getBlood());
        assertEquals(100f / 300f, data.getAdrenalineReserve(), 1e-4);
        seconds(1);
        assertEquals(10f, data.getBleeding());
        assertTrue(BleedingNotification.isBleedingActive());
        // By second three all 5 queued points are in (15). Blood at 4980 is two seconds of
        // bleeding at 10 after the tourniquet ran out, and 4980 of 5000 is 99.6 percent.
        seconds(1);
        assertEquals(15f, player.m_21223_());
        assertEquals(4980f, data.getBlood());
        assertEquals(99.6f, MedicalHudState.getBloodPercent(), 1e-4);
    }

    @Test
    void bloodAtTheDeathLevelKillsRatherThanComa() {
        ServerPlayer player = server.join("Drew");
        // Blood at 0 must give DEAD rather than COMA.
        data(player).setBlood(0f);
        seconds(1);
        assertEquals(MedicalState.DEAD, data(player).getState());
        assertTrue(player.f_20890_);
    }

    @Test
    void shockPutsThePlayerInComaUntilItIsGone() {
        ServerPlayer player = joinAsClient("Noa");
        data(player).setImpactShock(120f);
        seconds(1);
        assertEquals(MedicalState.COMA, data(player).getState());
        assertTrue(player.getPersistentData().m_128471_("coma"));
        assertEquals(Pose.SWIMMING, player.m_20089_());
        assertTrue(player.messages.contains("Вы потеряли сознание..."));
        assertTrue(ClientComaHandler.isInComa());
        assertTrue(ClientComaHandler.isPlayerInComa(player.m_20148_()));

        // With 2 set before waking, the test expects 5 after the wake-up second.
        player.m_21153_(2f);
        data(player).setImpactShock(0f);
        seconds(1);
        assertEquals(MedicalState.NORMAL, data(player).getState());
        assertFalse(player.getPersistentData().m_128471_("coma"));
        assertEquals(Pose.STANDING, player.m_20089_());
        assertEquals(5f, player.m_21223_());
        assertFalse(ClientComaHandler.isInComa());
        assertFalse(ClientComaHandler.isPlayerInComa(player.m_20148_()));
    }

    @Test
    void lowBloodComaIsEndedAfterTheComaTimeAndComesBack() {
        ServerPlayer player = server.join("Lou");
        // Blood 1000 with COMA_TIME 2 gives coma at second one and a forced return to NORMAL two
        // seconds later. Coma comes back the second after that, because blood is still low.
        data(player).setBlood(1000f);
        MedicalConfig.COMA_TIME.set(2);
        try {
            seconds(1);
            assertEquals(MedicalState.COMA, data(player).getState());
            seconds(2);
            assertEquals(MedicalState.NORMAL, data(player).getState());
            seconds(1);
            assertEquals(MedicalState.COMA, data(player).getState());
        } finally {
            MedicalConfig.COMA_TIME.set(30);
        }
    }

    @Test
    void lowHealthTriggersAdrenalineWhichDampsTheFeltShockThenFades() {
        ServerPlayer player = joinAsClient("Ada");
        MedicalConfig.ADRENALINE_DURATION.set(2);
        MedicalConfig.ADRENALINE_FADE_TIME.set(2);
        try {
            // At 5 adrenaline triggers within the first second and empties the reserve.
            player.m_21153_(5f);
            seconds(1);
            assertTrue(data(player).isAdrenalineActive());
            assertEquals(0f, data(player).getAdrenalineReserve());

            // Shock 150 would mean coma, but while adrenaline lasts the state stays NORMAL with
            // felt factor 0.5. One second into the 2-second fade the factor is 0.75 and focus 0.5,
            // and coma follows.
            data(player).setImpactShock(150f);
            seconds(2);
            assertEquals(MedicalState.NORMAL, data(player).getState());
            assertEquals(0.5f, MedicalHudState.getFeltFactor());
            seconds(1);
            assertEquals(0.75f, MedicalHudState.getFeltFactor());
            assertEquals(0.5f, MedicalHudState.getAdrenalineFocus());
            assertEquals(MedicalState.COMA, data(player).getState());
        } finally {
            MedicalConfig.ADRENALINE_DURATION.set(45);
            MedicalConfig.ADRENALINE_FADE_TIME.set(15);
        }
    }

    @Test
    void adrenalineFiresOnABigHitOnlyInNormalStateWithAFullReserve() {
        // A 9-point hit with a full reserve in normal state triggers adrenaline. A reserve of 99
        // is below full, and a player in coma from 200 shock gets none, though both are at 4.
        ServerPlayer hit = server.join("Hit");
        hit.hurt(new DamageSource("mob"), 9f);
        ServerPlayer spent = server.join("Spent");
        data(spent).setAdrenalineReserve(99f);
        spent.m_21153_(4f);
        ServerPlayer comatose = server.join("Comatose");
        data(comatose).setImpactShock(200f);
        comatose.m_21153_(4f);

        seconds(1);
        assertTrue(data(hit).isAdrenalineActive());
        assertFalse(data(spent).isAdrenalineActive());
        assertFalse(data(comatose).isAdrenalineActive());
    }

    @Test
    void everyFiveSecondsShockEasesAndBloodReturnsUnlessBleedingOrDead() {
        // Over five seconds resting shock drops from 50 to 45 and blood rises from 4000 to 4015.
        // Bleeding at 1 per second loses 5 to 3995 with no regain, and the DEAD player's shock
        // stays at 50.
        ServerPlayer resting = server.join("Resting");
        data(resting).setImpactShock(50f);
        data(resting).setBlood(4000f);
        ServerPlayer bleeding = server.join("Bleeding");
        data(bleeding).setBlood(4000f);
        data(bleeding).setBleeding(1f);
        ServerPlayer dead = server.join("Dead");
        data(dead).setState(MedicalState.DEAD);
        data(dead).setImpactShock(50f);

        seconds(5);
        assertEquals(45f, data(resting).getImpactShock());
        assertEquals(4015f, data(resting).getBlood());
        assertEquals(3995f, data(bleeding).getBlood());
        assertEquals(50f, data(dead).getImpactShock());
    }
}
