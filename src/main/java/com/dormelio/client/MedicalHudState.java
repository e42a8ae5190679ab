package com.dormelio.client;

/**
 * Holds client-side HUD/effect values that are read by
 * {@link CriticalEffectsOverlay} each client tick.
 */
public final class MedicalHudState {
    /**
     * Defaults mean no blood severity and full-strength effects until a value is set.
     */
    private static volatile float bloodPercent = 100.0F;
    /** 0..1 - how much of the player's shock/death-approach is currently "felt". 1 = fully felt */
    private static volatile float feltFactor = 1.0F;
    /** 0 = adrenaline fully off, 1 = fully on, in-between while coming up/fading out. */
    private static volatile float adrenalineFocus = 0.0F;

    private MedicalHudState() {
    }

    /**
     * Setters do not clamp; any value flows straight into the overlay's severity math.
     */
    public static void setBloodPercent(float value) {
        bloodPercent = value;
    }

    public static float getBloodPercent() {
        return bloodPercent;
    }

    public static void setFeltFactor(float value) {
        feltFactor = value;
    }

    public static float getFeltFactor() {
        return feltFactor;
    }

    public static void setAdrenalineFocus(float value) {
        adrenalineFocus = value;
    }

    public static float getAdrenalineFocus() {
        return adrenalineFocus;
    }
}
