/*
 * Bandage usable on a patient who bleeds more than 0.5 or whose health is below the maximum. Its
 * effect zeroes bleeding, removes any tourniquet and resets the bleeding-notice flag. It also
 * tells the patient's client to hide the bleeding display, then heals at most MAX_HEAL.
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

public class BandageItem extends AbstractMedicalItem {

    private static final int USE_DURATION = 200;
    private static final float BLEEDING_STOPPED_EPSILON = 0.5f;
    private static final float MAX_HEAL = 14.0f;

    public BandageItem(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canApply(ServerPlayer patient) {
        // Without medical data, only missing health can make the bandage usable.
        boolean bleeding = patient.getCapability(MedicalCapability.MEDICAL)
                .map(data -> data.getBleeding() > BLEEDING_STOPPED_EPSILON)
                .orElse(false);
        boolean missingHealth = patient.m_21223_() < patient.m_21233_();
        return bleeding || missingHealth;
    }

    @Override
    protected Component cannotApplyMessage() {
        return Component.m_237113_("Нечего лечить");
    }

    @Override
    protected void applyEffect(ServerPlayer applier, ServerPlayer patient) {
        patient.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {
            data.setBleeding(0);
            data.clearTourniquet();
            data.setBleedingNotificationSent(false);
            DormelioPacketHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> patient),
                    new BleedingHidePacket()
            );
        });
        // Example: max 20 and health 2 gives missing 18, so 14 is healed and the applier is told
        // painkillers are needed. Missing 10 heals fully with no message.
        float missing = patient.m_21233_() - patient.m_21223_();
        if (missing > 0) {
            patient.m_5634_(Math.min(missing, MAX_HEAL));
            if (missing > MAX_HEAL) {
                applier.m_5661_(Component.m_237113_("Painkillers are needed"), true);
            }
        }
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
