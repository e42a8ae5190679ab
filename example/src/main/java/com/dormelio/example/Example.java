/*
 * Runs a scripted session that shows the mod at work from start to finish. It loads the mod, joins
 * one player on a server and connects the one client to that player. It then hits the player with
 * a 6-point explosion, advances both sides together and prints the medical numbers and the HUD
 * draw list. Next the player uses one bandage and the report is printed again. Server and client
 * are static fields built once, so every helper acts on the same pair. Nothing reaches the report
 * or the HUD until run has ticked it.
 */
package com.dormelio.example;

import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalData;
import com.dormelio.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/**
 * Does the host's part: loads the mod, joins a player, hurts that player with an explosion, runs the
 * server and the client, draws the HUD, uses a bandage, and prints what the mod did.
 */
public final class Example {

    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final Minecraft CLIENT = Minecraft.m_91087_();

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded " + ModLoader.loadMod().getClass().getName());
        ServerPlayer steve = SERVER.join("Steve");
        CLIENT.connect(steve);
        System.out.println("Steve joined and was told: " + steve.messages.get(0));

        steve.hurt(new DamageSource("explosion"), 6f);
        report("An explosion hit Steve for 6", steve);
        run(5);
        report("Five seconds later", steve);
        hud();

        // The one-bandage stack goes with the same hand that useItem acts on in the next line.
        steve.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BANDAGE.get(), 1));
        System.out.println("Steve uses a bandage on himself: " + steve.useItem(InteractionHand.MAIN_HAND));
        run(10);
        report("Ten seconds later", steve);
        hud();
    }

    private static void run(int seconds) {
        // Twenty ticks make one second, so run(5) steps the server and then the client 100 times,
        // server first within each tick.
        for (int tick = 0; tick < seconds * 20; tick++) {
            SERVER.tick();
            CLIENT.tick();
        }
    }

    private static void report(String when, ServerPlayer player) {
        MedicalData data = player.getCapability(MedicalCapability.MEDICAL).orElse(null);
        System.out.printf("%s: health %.1f/%.1f, shock %.1f, bleeding %.1f ml/s, blood %.0f ml, state %s%n",
                when, player.m_21223_(), player.m_21233_(), data.getTotalShock(), data.getBleeding(), data.getBlood(),
                data.getState());
    }

    private static void hud() {
        System.out.println("The HUD drew:");
        // Each entry of the drawn list that render returns is printed on its own line, indented by
        // two spaces.
        for (String drawn : CLIENT.render(0f).drawn) System.out.println("  " + drawn);
    }
}
