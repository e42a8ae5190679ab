/*
 * Painkiller usable while health is below the maximum. It does not heal at once but queues the
 * whole missing amount through addPendingHeal, with a 1200-tick cooldown per patient.
 */
package com.dormelio.item;

import com.dormelio.capability.MedicalCapability;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class PainkillerItem extends AbstractMedicalItem {

    private static final int USE_DURATION = 32;
    private static final int COOLDOWN_TICKS = 1200;

    public PainkillerItem(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canApply(ServerPlayer patient) {
        return patient.m_21223_() < patient.m_21233_();
    }

    @Override
    protected Component cannotApplyMessage() {
        return Component.m_237113_("HP уже полное");
    }

    @Override
    protected void applyEffect(ServerPlayer applier, ServerPlayer patient) {
        // Missing health is measured when the use finishes, not at the click; example: max 20 and
        // health 8 queues 12. A patient already at full health gets nothing.
        float missing = patient.m_21233_() - patient.m_21223_();
        if (missing <= 0) return;
        patient.getCapability(MedicalCapability.MEDICAL)
                .ifPresent(data -> data.addPendingHeal(missing));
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
