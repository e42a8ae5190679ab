/*
 * Beta blocker usable while the patient has any impact shock above zero; it takes SHOCK_REDUCTION
 * of 50 off through removeShock. Through the base class, one patient can take it once per 1200
 * ticks.
 */
package com.dormelio.item;

import com.dormelio.capability.MedicalCapability;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class BetaBlockerItem extends AbstractMedicalItem {

    private static final int USE_DURATION = 32;
    private static final float SHOCK_REDUCTION = 50.0f;
    private static final int COOLDOWN_TICKS = 1200;

    public BetaBlockerItem(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canApply(ServerPlayer patient) {
        // Shock of exactly zero, or no medical data, refuses the use.
        return patient.getCapability(MedicalCapability.MEDICAL)
                .map(data -> data.getImpactShock() > 0)
                .orElse(false);
    }

    @Override
    protected Component cannotApplyMessage() {
        return Component.m_237113_("Нечего снимать");
    }

    @Override
    protected void applyEffect(ServerPlayer applier, ServerPlayer patient) {
        patient.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> data.removeShock(SHOCK_REDUCTION));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    protected int getCooldownTicks() {
        return COOLDOWN_TICKS;
    }
}
