/*
 * Tourniquet usable while the patient bleeds more than 0.5. It calls applyTourniquet with 60
 * seconds, resets the bleeding-notice flag and tells the patient's client to hide the bleeding
 * display. Unlike the bandage, it leaves the bleeding value as it is.
 */
package com.dormelio.item;

import com.dormelio.BleedingHidePacket;
import com.dormelio.DormelioPacketHandler;
import com.dormelio.capability.MedicalCapability;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.network.PacketDistributor;

public class TourniquetItem extends AbstractMedicalItem {

    private static final int USE_DURATION = 30;
    private static final float BLEEDING_STOPPED_EPSILON = 0.5f;
    /**
     * Passed to applyTourniquet as a count of seconds.
     */
    public static final int TOURNIQUET_DURATION_SECONDS = 60;

    public TourniquetItem(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canApply(ServerPlayer patient) {
        return patient.getCapability(MedicalCapability.MEDICAL)
                .map(data -> data.getBleeding() > BLEEDING_STOPPED_EPSILON)
                .orElse(false);
    }

    @Override
    protected Component cannotApplyMessage() {
        return Component.m_237113_("Кровотечения нет");
    }

    @Override
    protected void applyEffect(ServerPlayer applier, ServerPlayer patient) {
        patient.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {
            data.applyTourniquet(TOURNIQUET_DURATION_SECONDS);
            // Clearing the flag allows a later notice. MedicalDamageHandler sends one only on a
            // hit that lifts bleeding from 0.01 or below, and this item leaves bleeding unchanged.
            data.setBleedingNotificationSent(false);
            DormelioPacketHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> patient),
                    new BleedingHidePacket()
            );
        });
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
