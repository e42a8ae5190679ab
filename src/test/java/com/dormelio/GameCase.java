/*
 * Base class for the mod's tests. JUnit loads the mod before each test class runs, each test
 * instance gets its own server, and all tests share the one client from m_91087_. After each test
 * it logs the client out if one is connected, ticks the client once, and resets the static HUD
 * state and the instant-death set, so no test sees another's leftovers. Helpers fetch a player's
 * medical data, connect the client, give a stack for the main hand and tick the server.
 */
package com.dormelio;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalData;
import com.dormelio.client.BleedingNotification;
import com.dormelio.client.MedicalHudState;
import com.dormelio.damage.MedicalDamageHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** The mod as the stand-in loads it: a new server for each test, and the one client. */
public abstract class GameCase {

    protected static final Minecraft CLIENT = Minecraft.m_91087_();
    protected final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMod();
    }

    @AfterEach
    void leaveClient() {
        if (CLIENT.f_91074_ != null) CLIENT.logOut();
        CLIENT.tick();
        BleedingNotification.hide();
        MedicalHudState.setBloodPercent(100f);
        MedicalHudState.setFeltFactor(1f);
        MedicalHudState.setAdrenalineFocus(0f);
        MedicalDamageHandler.instantDeath.clear();
    }

    protected static MedicalData data(Player player) {
        // orElse(null) gives null for a player without the medical capability.
        return player.getCapability(MedicalCapability.MEDICAL).orElse(null);
    }

    /** A player whom the client plays, so that messages to that player reach it. */
    protected ServerPlayer joinAsClient(String name) {
        ServerPlayer player = server.join(name);
        CLIENT.connect(player);
        return player;
    }

    protected static void give(Player player, RegistryObject<Item> item, int count) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get(), count));
    }

    protected void ticks(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    protected void seconds(int seconds) {
        // Twenty server ticks make a second; the client is not ticked here.
        ticks(seconds * 20);
    }
}
