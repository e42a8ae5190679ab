/*
 * Starts the mod through GameCase and checks what loading leaves behind: the server config, the
 * five item types, the network message ids and per-player medical data. It also checks that this
 * data survives a save and load, that a joining player gets a greeting, and that the configured
 * coma shock decides when a player falls into a coma.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.dormelio.capability.MedicalData;
import com.dormelio.capability.MedicalState;
import com.dormelio.config.MedicalConfig;
import com.dormelio.item.AdrenalineSyringeItem;
import com.dormelio.item.BandageItem;
import com.dormelio.item.BetaBlockerItem;
import com.dormelio.item.ModItems;
import com.dormelio.item.PainkillerItem;
import com.dormelio.item.TourniquetItem;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class StartTest extends GameCase {

    /**
     * Encodes the message into a throwaway buffer only to read the int id that the channel assigns
     * to its type.
     */
    private static int messageId(Object message) {
        return DormelioPacketHandler.INSTANCE.encodeMessage(message, new FriendlyByteBuf(Unpooled.buffer()));
    }

    @Test
    void loadingRegistersTheConfigItemsMessagesAndCapability() {
        assertTrue(ModLoadingContext.get().configs.contains(
                new ModConfig(ModConfig.Type.SERVER, MedicalConfig.SPEC, Dormelio.MODID)));
        assertInstanceOf(BandageItem.class, ModItems.BANDAGE.get());
        assertInstanceOf(AdrenalineSyringeItem.class, ModItems.ADRENALINE_SYRINGE.get());
        assertInstanceOf(BetaBlockerItem.class, ModItems.BETA_BLOCKER.get());
        assertInstanceOf(PainkillerItem.class, ModItems.PAINKILLER.get());
        assertInstanceOf(TourniquetItem.class, ModItems.TOURNIQUET.get());
        // The ids follow registration order, so the six packets must stay registered in exactly
        // this order. Reordering them changes the numbers that both sides use to tell messages
        // apart.
        assertEquals(List.of(0, 1, 2, 3, 4, 5), List.of(
                messageId(new StartComaPacket(1f)), messageId(new StopComaPacket()),
                messageId(new ComaStatePacket(UUID.randomUUID(), true)), messageId(new BleedingNotificationPacket()),
                messageId(new BleedingHidePacket()), messageId(new MedicalSyncPacket(1f, 1f, 0f))));
        // A newly joined player starts at full blood.
        assertEquals(MedicalData.MAX_BLOOD, data(server.join("Alex")).getBlood());
    }

    @Test
    void eachPlayerHasItsOwnDataSavedAndLoadedWithThePlayer() {
        ServerPlayer alex = server.join("Alex");
        // Each player needs its own data object; otherwise one player's blood or bleeding would
        // change another's.
        assertNotSame(data(alex), data(server.join("Sam")));
        data(alex).setBlood(3200f);
        data(alex).applyTourniquet(7);
        data(alex).setState(MedicalState.COMA);

        // The player is written into a tag and read back into a player on a fresh server, so the
        // values checked below can only come from the saved tag.
        CompoundTag saved = alex.m_20240_(new CompoundTag());
        ServerPlayer loaded = new MinecraftServer().join("Alex");
        loaded.m_20258_(saved);

        assertEquals(3200f, data(loaded).getBlood());
        assertEquals(7, data(loaded).getTourniquetTicksRemaining());
        assertEquals(MedicalState.COMA, data(loaded).getState());
    }

    @Test
    void everyLoginIsWelcomed() {
        ServerPlayer player = server.join("Wren");
        // The greeting must be the first message the joining player receives, and it must end with
        // the community join address.
        assertTrue(player.messages.get(0).endsWith("https://community.example/join"));
    }

    @Test
    void theMedicalSectionsComaShockDecidesTheComa() {
        assertEquals(List.of("medical", "comaShock"), MedicalConfig.COMA_SHOCK.getPath());
        ServerPlayer player = server.join("Cole");
        // Shock 60 is below the threshold in force, so after one second the player is still
        // NORMAL.
        data(player).setImpactShock(60f);
        seconds(1);
        assertEquals(MedicalState.NORMAL, data(player).getState());
        // Lowering the threshold to 50 puts the same shock of 60 over it, so one more second
        // brings the coma.
        MedicalConfig.COMA_SHOCK.set(50.0);
        try {
            seconds(1);
            assertEquals(MedicalState.COMA, data(player).getState());
        } finally {
            // The config value is static and shared, so it is set back even when an assertion
            // fails; this keeps later tests on the threshold the first check relied on.
            MedicalConfig.COMA_SHOCK.set(100.0);
        }
    }
}
