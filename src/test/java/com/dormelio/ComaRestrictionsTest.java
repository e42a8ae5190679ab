/*
 * Tests the server-side limits on a player in coma against an awake player given the same inputs.
 * It also covers the kill command's RealKill tag, leaving coma on respawn, and ComaPlayerHandler
 * saving and restoring an attribute value. Coma comes from 150 impact shock and one server second,
 * and each test gets a fresh server from GameCase.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dormelio.client.BleedingNotification;
import com.dormelio.client.ClientComaHandler;

import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ComaRestrictionsTest extends GameCase {

    /**
     * The player is never connected to the client, so only server state is involved.
     */
    private ServerPlayer inComa(String name) {
        ServerPlayer player = server.join(name);
        data(player).setImpactShock(150f);
        seconds(1);
        return player;
    }

    @Test
    void aComaPlayerIsHeldOnTheServerWhileAnAwakeOneIsNot() {
        ServerPlayer sleeper = inComa("Sleeper");
        ServerPlayer awake = server.join("Awake");
        sleeper.m_150110_().f_35935_ = true;
        sleeper.m_6858_(true);
        // After one server tick the sleeper is expected to have the first component zeroed and the
        // -0.1 second component kept.
        sleeper.m_20334_(0.3, -0.1, 0.3);
        server.tick();
        assertEquals(0.0, sleeper.m_20184_().f_82479_);
        assertEquals(-0.1, sleeper.m_20184_().f_82480_);
        assertFalse(sleeper.m_20142_());
        assertFalse(sleeper.m_150110_().f_35935_);
        assertEquals(Pose.SWIMMING, sleeper.m_20089_());

        // The sleeper's jump must leave the second component at 0, while the awake player's jump
        // below gives 0.42.
        sleeper.jumpFromGround();
        assertEquals(0.0, sleeper.m_20184_().f_82480_);
        // The sleeper's attack must leave the target at its full 20.
        sleeper.attack(awake);
        assertEquals(20f, awake.m_21223_());

        // Both players get the same inputs. The sleeper is expected to ignore the move packet,
        // staying at 1, and the slot packet, staying at 0. The awake player ends at 9 and slot 4.
        for (ServerPlayer player : new ServerPlayer[] {sleeper, awake}) {
            player.m_6034_(1, 2, 3);
            player.f_8906_.m_7185_(new ServerboundMovePlayerPacket(9, 9, 9));
            player.f_8906_.m_7798_(new ServerboundSetCarriedItemPacket(4));
            player.m_20282_(true);
            player.m_5844_();
        }
        assertEquals(1.0, sleeper.m_20185_());
        assertEquals(0, sleeper.m_150109_().f_35977_);
        assertTrue(sleeper.m_6069_());
        assertEquals(9.0, awake.m_20185_());
        assertEquals(4, awake.m_150109_().f_35977_);
        assertFalse(awake.m_6069_());
        awake.jumpFromGround();
        assertEquals(0.42, awake.m_20184_().f_82480_);
    }

    @Test
    void killTagsTheNamedOnlinePlayerBeforeItDiesOnlyWhenTheSenderMayKill() {
        ServerPlayer bob = server.join("Bob");
        // At permission level 0 nothing must change. Level 2 is expected to set RealKill in
        // persistent data and set f_20890_.
        server.runCommand("/kill Bob", 0);
        assertFalse(bob.getPersistentData().m_128471_("RealKill"));
        assertFalse(bob.f_20890_);
        server.runCommand("/kill Bob", 2);
        assertTrue(bob.getPersistentData().m_128471_("RealKill"));
        assertTrue(bob.f_20890_);
    }

    @Test
    void respawnLeavesComaAndHidesTheBleedingNotice() {
        ServerPlayer player = joinAsClient("Rex");
        data(player).setImpactShock(150f);
        seconds(1);
        player.hurt(new DamageSource("mob"), 2f);
        assertTrue(ClientComaHandler.isInComa());
        assertTrue(BleedingNotification.isBleedingActive());

        player.m_6074_();
        // After respawn, both client flags must be cleared, the new player must stand, and the
        // attribute must read 0.1.
        ServerPlayer reborn = server.respawn(player);
        assertFalse(ClientComaHandler.isInComa());
        assertFalse(BleedingNotification.isBleedingActive());
        assertEquals(Pose.STANDING, reborn.m_20089_());
        assertEquals(0.1, reborn.m_21051_(Attributes.f_22279_).m_22115_());
    }

    @Test
    void setComaSavesTheSpeedOnceAndRemoveComaRestoresIt() {
        ServerPlayer player = server.join("Sid");
        player.m_21051_(Attributes.f_22279_).m_22100_(0.2);
        // setComa is called twice on purpose: if the second call saved the already-zeroed value,
        // removeComa would restore 0 instead of 0.2.
        ComaPlayerHandler.setComa(player);
        ComaPlayerHandler.setComa(player);
        assertEquals(0.0, player.m_21051_(Attributes.f_22279_).m_22115_());
        ComaPlayerHandler.removeComa(player);
        assertEquals(0.2, player.m_21051_(Attributes.f_22279_).m_22115_());
    }
}
