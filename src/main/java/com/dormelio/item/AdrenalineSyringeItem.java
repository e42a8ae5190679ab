/*
 * Syringe usable only on a patient whose medical state is COMA; a patient without medical data is
 * refused. When the use finishes it ends the coma through ComaManager.stop. It has no cooldown,
 * and m_8105_ reports a use duration of 40.
 */
package com.dormelio.item;

import com.dormelio.ComaManager;
import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalState;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class AdrenalineSyringeItem extends AbstractMedicalItem {

    private static final int USE_DURATION = 40;

    public AdrenalineSyringeItem(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canApply(ServerPlayer patient) {
        return patient.getCapability(MedicalCapability.MEDICAL)
                .map(data -> data.getState() == MedicalState.COMA)
                .orElse(false);
    }

    @Override
    protected Component cannotApplyMessage() {
        return Component.m_237113_("Не в коме");
    }

    @Override
    protected void applyEffect(ServerPlayer applier, ServerPlayer patient) {
        ComaManager.stop(patient);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }
}
