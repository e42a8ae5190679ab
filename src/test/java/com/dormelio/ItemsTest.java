/*
 * Tests the five medical items. It covers their order in the creative tab, a bandage used on
 * oneself, refusal when there is nothing to treat, use on another player with a cooldown for each
 * patient, the effects of the tourniquet, painkiller and syringe, and how bandaging blocks attacks
 * and movement. Items go in the main hand through give and are used with useItem or interactOn.
 * The server is then ticked long enough for the use to finish.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dormelio.capability.MedicalState;
import com.dormelio.item.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ItemsTest extends GameCase {

    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    @Test
    void theFiveItemsAreListedInTheCreativeTab() {
        assertEquals(List.of(ModItems.BANDAGE.get(), ModItems.ADRENALINE_SYRINGE.get(), ModItems.BETA_BLOCKER.get(),
                        ModItems.PAINKILLER.get(), ModItems.TOURNIQUET.get()),
                CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256968_));
    }

    @Test
    void aBandageUsedOnOneselfStopsBleedingHealsAtMostFourteenAndIsUsedUp() {
        ServerPlayer player = server.join("Ivy");
        // Bleeding is 5 at value 4 with two bandages. After 200 ticks bleeding is 0, the value is
        // 18 (4 plus the cap of 14 in the test name), a painkiller hint has been sent and one
        // bandage is left.
        data(player).setBleeding(5f);
        player.m_21153_(4f);
        give(player, ModItems.BANDAGE, 2);
        assertEquals(InteractionResult.CONSUME, player.useItem(HAND));
        ticks(200);
        assertEquals(0f, data(player).getBleeding());
        assertEquals(18f, player.m_21223_());
        assertTrue(player.messages.contains("Painkillers are needed"));
        assertEquals(1, player.m_21120_(HAND).m_41613_());
    }

    @Test
    void eachItemRefusesWhenThereIsNothingToTreat() {
        // This player has nothing to treat, so all five uses must return FAIL.
        ServerPlayer player = server.join("Hale");
        List<RegistryObject<Item>> items = List.of(ModItems.BANDAGE, ModItems.ADRENALINE_SYRINGE,
                ModItems.BETA_BLOCKER, ModItems.PAINKILLER, ModItems.TOURNIQUET);
        for (RegistryObject<Item> item : items) {
            give(player, item, 1);
            assertEquals(InteractionResult.FAIL, player.useItem(HAND));
        }
        // subList(1, 6) skips the message sent on joining and takes the five refusals in item
        // order.
        assertEquals(List.of("Нечего лечить", "Не в коме", "Нечего снимать", "HP уже полное", "Кровотечения нет"),
                player.messages.subList(1, 6));
        assertFalse(player.m_6117_());
    }

    @Test
    void onAnotherPlayerTheItemTreatsThemWithACooldownPerPatient() {
        ServerPlayer medic = server.join("Medic");
        ServerPlayer patient = server.join("Pat");
        ServerPlayer other = server.join("Oth");
        data(medic).setImpactShock(80f);
        data(patient).setImpactShock(80f);
        data(other).setImpactShock(80f);
        medic.m_150110_().f_35937_ = true;
        give(medic, ModItems.BETA_BLOCKER, 1);

        // The beta blocker used on the patient lowers shock from 80 to 30 after 32 ticks. The
        // medic keeps 80, and the stack still counts 1.
        assertEquals(InteractionResult.CONSUME, medic.interactOn(patient, HAND));
        ticks(32);
        assertEquals(30f, data(patient).getImpactShock());
        assertEquals(80f, data(medic).getImpactShock());
        assertEquals(1, medic.m_21120_(HAND).m_41613_());

        // A second use on the same patient is refused with the cooldown message, while a third
        // player can still be treated, so the cooldown is kept per patient.
        assertEquals(InteractionResult.FAIL, medic.interactOn(patient, HAND));
        assertEquals("Уже применялось недавно", medic.messages.get(medic.messages.size() - 1));
        assertEquals(InteractionResult.CONSUME, medic.interactOn(other, HAND));
    }

    @Test
    void tourniquetPainkillerAndSyringeDoTheirWork() {
        ServerPlayer player = server.join("Tess");
        // The tourniquet takes bleeding from 6 to 0 after 30 ticks and leaves 60 tourniquet ticks.
        data(player).setBleeding(6f);
        give(player, ModItems.TOURNIQUET, 1);
        player.useItem(HAND);
        ticks(30);
        assertEquals(0f, data(player).getBleeding());
        assertEquals(60, data(player).getTourniquetTicksRemaining());

        // A painkiller at 10 queues 10 of healing over time, which is 20 minus 10.
        player.m_21153_(10f);
        give(player, ModItems.PAINKILLER, 1);
        player.useItem(HAND);
        ticks(32);
        assertEquals(10f, data(player).getHealOverTimeRemaining());

        ServerPlayer sleeper = server.join("Sleeper");
        // The syringe used on a player in coma is expected to bring them back to NORMAL within 40
        // ticks.
        data(sleeper).setImpactShock(150f);
        seconds(1);
        give(player, ModItems.ADRENALINE_SYRINGE, 1);
        player.interactOn(sleeper, HAND);
        ticks(40);
        assertEquals(MedicalState.NORMAL, data(sleeper).getState());
    }

    @Test
    void bandagingBlocksAttacksAndMovementUntilAHurtOrTheUseEnds() {
        ServerPlayer player = server.join("Bo");
        ServerPlayer target = server.join("Tao");
        data(player).setBleeding(3f);
        give(player, ModItems.BANDAGE, 3);
        player.useItem(HAND);
        // While bandaging, an attack must deal nothing and one server tick must clear the first
        // component set on the player.
        assertTrue(data(player).isBandaging());
        player.attack(target);
        assertEquals(20f, target.m_21223_());
        player.m_20334_(0.5, 0, 0.5);
        server.tick();
        assertEquals(0.0, player.m_20184_().f_82479_);

        // A 1-point hit ends the bandaging, and so do releasing the use and finishing it over 200
        // ticks. After that an attack deals 1 again, taking the target from 20 to 19.
        player.hurt(new DamageSource("mob"), 1f);
        assertFalse(data(player).isBandaging());
        assertFalse(player.m_6117_());

        player.useItem(HAND);
        player.releaseUsingItem();
        assertFalse(data(player).isBandaging());
        player.useItem(HAND);
        ticks(200);
        assertFalse(data(player).isBandaging());
        player.attack(target);
        assertEquals(19f, target.m_21223_());
    }
}
