/*
 * Holds one entity's medical condition: blood, bleeding, impact shock, coma state and counter,
 * adrenaline, tourniquet and pending healing. It saves and loads all of this through a
 * CompoundTag. Setters clamp their values, and the add and remove helpers go through those
 * setters, so the same bounds hold however a value changes. Shock is partly derived: getBloodShock
 * maps the current blood level onto a piecewise curve, and getTotalShock adds the stored impact
 * shock. The tourniquet methods move bleeding into a suppressed store and hand it back when
 * repeated decrementTourniquet calls bring the countdown to zero.
 */
package com.dormelio.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class MedicalData implements INBTSerializable<CompoundTag> {

    /**
     * Upper bound for blood. It is used by setBlood's clamp, as the starting value, and as the
     * fallback when a loaded tag has no blood key.
     */
    public static final float MAX_BLOOD = 5000.0F;

    private float blood = MAX_BLOOD;
    private float bleeding = 0.0F;
    private float impactShock = 0.0F;
    private MedicalState state = MedicalState.NORMAL;
    private boolean bandaging = false;
    private boolean bleedingNotificationSent = false;
    private int comaTicks = 0;

    // ── Adrenaline, tourniquet and heal-over-time state ──────────────────
    private boolean adrenalineActive              = false;
    private int     adrenalineTicksRemaining       = 0;
    private int     adrenalineFadeTicksRemaining   = 0;
    private float   adrenalineReserve              = 100.0F;
    /**
     * Not written by serializeNBT, so after a load it starts again at 0 until the next
     * recordHitForAdrenaline call.
     */
    private transient float pendingAdrenalineDamage = 0.0F;
    /**
     * Bleeding held back while a tourniquet is on. decrementTourniquet returns it when the
     * tourniquet expires, and clearTourniquet drops it.
     */
    private float   suppressedBleeding             = 0.0F;
    private int     tourniquetTicksRemaining       = 0;
    /**
     * Grows only through positive addPendingHeal amounts and has no upper cap;
     * setHealOverTimeRemaining only floors it at 0.
     */
    private float   healOverTimeRemaining          = 0.0F;

    public MedicalData() {}

    // -------------------------
    // Blood
    // -------------------------

    public float getBlood() {
        return blood;
    }

    public void setBlood(float value) {
        // Clamps to the range 0 to MAX_BLOOD, so setBlood(6000) stores 5000 and setBlood(-10)
        // stores 0.
        blood = Math.max(0.0F, Math.min(MAX_BLOOD, value));
    }

    public void addBloodLoss(float amount) {
        // A negative amount raises blood instead, still capped at MAX_BLOOD by setBlood.
        setBlood(blood - amount);
    }

    public void addBlood(float amount) {
        setBlood(blood + amount);
    }

    // -------------------------
    // Bleeding
    // -------------------------

    public float getBleeding() {
        return bleeding;
    }

    public void setBleeding(float value) {
        // Floored at 0 with no upper cap, so removing more than the current rate leaves 0 rather
        // than a negative rate.
        bleeding = Math.max(0.0F, value);
    }

    public void addBleeding(float amount) {
        setBleeding(bleeding + amount);
    }

    public void removeBleeding(float amount) {
        setBleeding(bleeding - amount);
    }

    public void halveBleeding() {
        setBleeding(bleeding * 0.5F);
    }

    // -------------------------
    // Shock
    // -------------------------

    public float getImpactShock() {
        return impactShock;
    }

    public void setImpactShock(float value) {
        // Floored at 0 and unbounded above, which lets getTotalShock exceed 100.
        impactShock = Math.max(0.0F, value);
    }

    public void addImpactShock(float amount) {
        setImpactShock(impactShock + amount);
    }

    public void removeShock(float amount) {
        setImpactShock(impactShock - amount);
    }

    public float getBloodShock() {
        // curve points: {bloodAmount, shockPercent}
        float[][] points = {
                {5000f, 0f},
                {4500f, 0f},
                {4000f, 10f},
                {3000f, 30f},
                {2000f, 60f},
                {1000f, 90f},
                {0f, 100f}
        };

        // Any blood at or above the top point gives 0 without entering the loop.
        if (blood >= points[0][0]) return points[0][1];

        for (int i = 0; i < points.length - 1; i++) {
            float bloodHigh = points[i][0];
            float bloodLow = points[i + 1][0];

            // Segments are walked from high blood to low. A value lying exactly on a shared point
            // matches the earlier segment, which yields the same shock either way.
            if (blood <= bloodHigh && blood >= bloodLow) {
                // t is how far blood has fallen through the segment. At 3500, between 4000 and
                // 3000, t is 0.5 and the result is 10 + 0.5 × 20 = 20.
                float t = (bloodHigh - blood) / (bloodHigh - bloodLow);
                return points[i][1] + t * (points[i + 1][1] - points[i][1]);
            }
        }

        // Reached only when blood is below 0. setBlood prevents that, but deserializeNBT assigns
        // the loaded value directly.
        return 100f;
    }


    public float getTotalShock() {
        // Example: impact shock 20 with blood at 3500 gives 20 + 20 = 40.
        return impactShock + getBloodShock();
    }

    // -------------------------
    // State
    // -------------------------

    public MedicalState getState() {
        return state;
    }

    public void setState(MedicalState value) {
        state = value;
    }

    // -------------------------
    // Coma specific
    // -------------------------

    public int getComaTicks() {
        return comaTicks;
    }

    public void incrementComaTicks() {
        // Counts up without a limit; only resetComaTicks sets it back, and the count is saved and
        // restored with the tag.
        comaTicks++;
    }

    public void resetComaTicks() {
        comaTicks = 0;
    }

    // ── Adrenaline accessors ──────────────────────────────────────────────

    public boolean isAdrenalineActive() { return adrenalineActive; }
    public void setAdrenalineActive(boolean v) { adrenalineActive = v; }

    public int getAdrenalineTicksRemaining() { return adrenalineTicksRemaining; }
    public void setAdrenalineTicksRemaining(int v) { adrenalineTicksRemaining = Math.max(0, v); }

    public int getAdrenalineFadeTicksRemaining() { return adrenalineFadeTicksRemaining; }
    public void setAdrenalineFadeTicksRemaining(int v) { adrenalineFadeTicksRemaining = Math.max(0, v); }

    public float getAdrenalineReserve() { return adrenalineReserve; }
    /**
     * Clamped to the range 0 to 100; a missing key on load also yields 100.
     */
    public void setAdrenalineReserve(float v) { adrenalineReserve = Math.max(0, Math.min(100f, v)); }

    /**
     * Call on every incoming hit. Tracks the highest single hit.
     */
    public void recordHitForAdrenaline(float damage) {
        // Keeps the largest hit since the last reset rather than a sum: hits of 4, 9 and 6 leave
        // 9.
        pendingAdrenalineDamage = Math.max(pendingAdrenalineDamage, damage);
    }

    public float getPendingAdrenalineDamage() { return pendingAdrenalineDamage; }
    public void resetPendingAdrenalineDamage() { pendingAdrenalineDamage = 0f; }

    // ── Tourniquet accessors ──────────────────────────────────────────────

    public boolean isTourniquetActive() { return tourniquetTicksRemaining > 0; }
    public int     getTourniquetTicksRemaining() { return tourniquetTicksRemaining; }

    public void applyTourniquet(int durationSeconds) {
        // Reapplying while a tourniquet is already on overwrites the stored amount with the
        // current bleeding. That is 0 unless bleeding was added since the previous application.
        suppressedBleeding = bleeding;
        bleeding           = 0f;
        // The argument becomes the countdown directly, and each decrementTourniquet call removes
        // one. With a non-positive argument, bleeding is still zeroed, but decrementTourniquet
        // returns at once and never restores the stored amount.
        tourniquetTicksRemaining = Math.max(0, durationSeconds);
    }

    /**
     * Decrements the tourniquet timer by one.
     * @return true if the tourniquet JUST expired this call.
     */
    public boolean decrementTourniquet() {
        // Returns false without changing anything once the countdown is at 0, so extra calls after
        // expiry alter no state.
        if (tourniquetTicksRemaining <= 0) return false;
        tourniquetTicksRemaining--;
        if (tourniquetTicksRemaining <= 0) {
            // Takes the larger of the bleeding gained during the tourniquet and the held-back
            // amount, rather than adding them: 1 new and 3 held back restores 3.
            bleeding           = Math.max(bleeding, suppressedBleeding);
            suppressedBleeding = 0f;
            return true;
        }
        return false;
    }

    /** Clears tourniquet instantly, discarding suppressed bleeding. */
    public void clearTourniquet() {
        // Bleeding keeps its current value, so anything added while the tourniquet was on remains.
        suppressedBleeding       = 0f;
        tourniquetTicksRemaining = 0;
    }

    // ── Heal over time ────────────────────────────────────────────────────

    public float getHealOverTimeRemaining() { return healOverTimeRemaining; }
    public void setHealOverTimeRemaining(float v) { healOverTimeRemaining = Math.max(0, v); }
    /**
     * Zero and negative amounts are ignored.
     */
    public void addPendingHeal(float amount) { if (amount > 0) healOverTimeRemaining += amount; }

    // -------------------------
    // Bandaging
    // -------------------------

    public boolean isBandaging() {
        return bandaging;
    }

    public void setBandaging(boolean value) {
        bandaging = value;
    }

    // -------------------------
    // Notifications
    // -------------------------

    public boolean isBleedingNotificationSent() {
        return bleedingNotificationSent;
    }

    public void setBleedingNotificationSent(boolean value) {
        bleedingNotificationSent = value;
    }

    // -------------------------
    // NBT
    // -------------------------

    @Override
    public CompoundTag serializeNBT() {
        // Each field goes under its own key. The bandaging flag and the pending adrenaline damage
        // are neither written here nor read back.
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("blood", blood);
        tag.m_128350_("bleeding", bleeding);
        tag.m_128350_("impactShock", impactShock);
        // The enum is saved by constant name, so renaming a MedicalState constant makes older tags
        // load as NORMAL.
        tag.m_128359_("state", state.name());
        tag.m_128379_("bleedingNotificationSent", bleedingNotificationSent);
        tag.m_128405_("comaTicks", comaTicks);
        tag.m_128379_("adrenalineActive",             adrenalineActive);
        tag.m_128405_("adrenalineTicksRemaining",     adrenalineTicksRemaining);
        tag.m_128405_("adrenalineFadeTicksRemaining", adrenalineFadeTicksRemaining);
        tag.m_128350_("adrenalineReserve",            adrenalineReserve);
        tag.m_128350_("suppressedBleeding",           suppressedBleeding);
        tag.m_128405_("tourniquetTicksRemaining",     tourniquetTicksRemaining);
        tag.m_128350_("healOverTimeRemaining",        healOverTimeRemaining);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Defaults for tags that lack these keys.
        blood = tag.m_128441_("blood") ? tag.m_128457_("blood") : MAX_BLOOD;
        // Unlike blood and adrenaline reserve, these fields take whatever the tag returns for an
        // absent key. None of them passes through the clamping setters.
        bleeding = tag.m_128457_("bleeding");
        impactShock = tag.m_128457_("impactShock");
        bleedingNotificationSent = tag.m_128471_("bleedingNotificationSent");
        comaTicks = tag.m_128451_("comaTicks");
        adrenalineActive             = tag.m_128471_("adrenalineActive");
        adrenalineTicksRemaining     = tag.m_128451_("adrenalineTicksRemaining");
        adrenalineFadeTicksRemaining = tag.m_128451_("adrenalineFadeTicksRemaining");
        adrenalineReserve            = tag.m_128441_("adrenalineReserve") ? tag.m_128457_("adrenalineReserve") : 100f;
        suppressedBleeding           = tag.m_128457_("suppressedBleeding");
        tourniquetTicksRemaining     = tag.m_128451_("tourniquetTicksRemaining");
        healOverTimeRemaining        = tag.m_128457_("healOverTimeRemaining");

        // Enum validation — falls back to NORMAL if the saved state is unrecognized
        try {
            // valueOf throws IllegalArgumentException for an unknown name, which is caught below.
            state = MedicalState.valueOf(tag.m_128461_("state"));
        } catch (IllegalArgumentException e) {
            state = MedicalState.NORMAL;
        }
    }
}
