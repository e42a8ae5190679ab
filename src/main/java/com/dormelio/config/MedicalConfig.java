package com.dormelio.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Spec is built once in the static block; every value is read through get() at use time, so config
 * changes show up on the next read.
 */
public class MedicalConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue SHOCK_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue TRAUMA_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue INSTANT_DEATH_TRAUMA;

    public static final ForgeConfigSpec.DoubleValue COMA_SHOCK;
    public static final ForgeConfigSpec.IntValue COMA_TIME;

    public static final ForgeConfigSpec.DoubleValue BLEEDING_MULTIPLIER;

    public static final ForgeConfigSpec.DoubleValue BLOOD_COMA;
    public static final ForgeConfigSpec.DoubleValue BLOOD_DEATH;

    /**
     * Health/blood percent (0-100) below which the black-and-white "critical condition"
     * visual effect starts to kick in. Default 100 makes the effect scale continuously
     * from full health/blood downward instead of only appearing below a threshold.
     */
    public static final ForgeConfigSpec.DoubleValue GRAYSCALE_START_PERCENT;
    /**
     * Health/blood percent (0-100) at or below which the black-and-white effect is fully applied.
     * Must be <= {@link #GRAYSCALE_START_PERCENT}. Default 0 means full severity
     * is only reached at 0%, giving a smooth linear ramp across the whole range.
     */
    public static final ForgeConfigSpec.DoubleValue GRAYSCALE_MAX_PERCENT;

    /** HP percent below which adrenaline automatically triggers. */
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_HP_TRIGGER_PERCENT;
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_DAMAGE_TRIGGER;
    public static final ForgeConfigSpec.IntValue ADRENALINE_DURATION;
    public static final ForgeConfigSpec.IntValue ADRENALINE_FADE_TIME;
    /** Fraction of totalShock still "felt" (and counted toward coma) while fully active. */
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_FELT_FACTOR;
    /** Fraction of incoming damage reduced while adrenaline is active (0-1). */
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_DAMAGE_RESISTANCE;
    /** Seconds needed for the adrenaline reserve to fully regenerate from 0 to 100. */
    public static final ForgeConfigSpec.IntValue ADRENALINE_RESERVE_REGEN_SECONDS;
    /** How much extra the sharp center radius shrinks while adrenaline is active/fading. */
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_TUNNEL_RADIUS_BONUS;
    /** Extra blur radius (pixels) applied while adrenaline is active/fading. */
    public static final ForgeConfigSpec.DoubleValue ADRENALINE_TUNNEL_BLUR_RADIUS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Every key below lives under the medical section; the pop must precede build so the
        // section is closed.
        builder.push("medical");
        
        SHOCK_MULTIPLIER = builder.comment("Shock gained from damage")
                .defineInRange("shockMultiplier", 1.0, 0.0, 100.0);
        TRAUMA_MULTIPLIER = builder.comment("Trauma gained from damage")
                .defineInRange("traumaMultiplier", 4.0, 0.0, 100.0);
        // Minimum of 1 keeps this limit above zero.
        INSTANT_DEATH_TRAUMA = builder.comment("Instant death trauma limit")
                .defineInRange("instantDeathTrauma", 300.0, 1.0, 10000.0);
                
        // Minimum of 1 keeps the coma threshold above zero.
        COMA_SHOCK = builder.comment("Total shock (impactShock + bloodShock) needed for coma")
                .defineInRange("comaShock", 100.0, 1.0, 1000.0);
        COMA_TIME = builder.comment("Coma duration seconds")
                .defineInRange("comaTime", 30, 1, 3600);
        BLEEDING_MULTIPLIER = builder.comment("Bleeding gained from damage")
                .defineInRange("bleedingMultiplier", 1.0, 0.0, 100.0);
                
        // Coma and death blood levels are not checked against each other here; each is only
        // limited to 0-100.
        BLOOD_COMA = builder.comment("Blood percent for coma")
                .defineInRange("bloodComa", 20.0, 0.0, 100.0);
        BLOOD_DEATH = builder.comment("Blood percent for death")
                .defineInRange("bloodDeath", 0.0, 0.0, 100.0);

        GRAYSCALE_START_PERCENT = builder.comment("Health/blood percent (0-100) at which the black-and-white effect starts appearing. Default 100 means the effect scales continuously from full health/blood downward, instead of only kicking in below a threshold.")
                .defineInRange("grayscaleStartPercent", 100.0, 0.0, 100.0);
        // The spec does not enforce the relation to grayscaleStartPercent; the overlay's severity
        // mapping replaces a max at or above start with start minus one.
        GRAYSCALE_MAX_PERCENT = builder.comment("Health/blood percent (0-100) at or below which the black-and-white effect is fully applied. Must be <= grayscaleStartPercent. Default 0 means full severity is only reached at 0%, giving a smooth linear ramp across the whole range.")
                .defineInRange("grayscaleMaxPercent", 0.0, 0.0, 100.0);

        ADRENALINE_HP_TRIGGER_PERCENT = builder.comment("HP percent below which adrenaline automatically triggers")
                .defineInRange("adrenalineHpTrigger", 30.0, 0.0, 100.0);
        // Compared with the damage remaining after adrenaline resistance, so raising resistance
        // makes this trigger fire less often.
        ADRENALINE_DAMAGE_TRIGGER = builder.comment("Damage from a single hit (after adrenaline resistance is applied) above which adrenaline automatically triggers")
                .defineInRange("adrenalineDamageTrigger", 8.0, 0.0, 1000.0);
        ADRENALINE_DURATION = builder.comment("Adrenaline active duration, seconds")
                .defineInRange("adrenalineDuration", 45, 1, 600);
        // Zero is allowed, unlike the active duration whose minimum is 1.
        ADRENALINE_FADE_TIME = builder.comment("Adrenaline comedown duration, seconds - suppression fades out gradually over this time")
                .defineInRange("adrenalineFadeTime", 15, 0, 600);
        ADRENALINE_FELT_FACTOR = builder.comment("Fraction (0-1) of totalShock still felt/counted towards coma while adrenaline is fully active")
                .defineInRange("adrenalineFeltFactor", 0.5, 0.0, 1.0);
        ADRENALINE_DAMAGE_RESISTANCE = builder.comment("Fraction (0-1) of incoming damage reduced while adrenaline is active")
                .defineInRange("adrenalineDamageResistance", 0.15, 0.0, 1.0);
        ADRENALINE_RESERVE_REGEN_SECONDS = builder.comment("Seconds needed for adrenaline reserve to regenerate from 0 to 100 after use")
                .defineInRange("adrenalineReserveRegenSeconds", 300, 1, 36000);
        // Sent unchanged to the gray shader's TunnelRadiusBonus uniform each frame.
        ADRENALINE_TUNNEL_RADIUS_BONUS = builder.comment("How much extra the sharp center radius shrinks (0-1) while adrenaline is active/fading, making the tunnel-vision blur vignette cover more of the screen")
                .defineInRange("adrenalineTunnelRadiusBonus", 0.30, 0.0, 1.0);
        // Sent unchanged to the gray shader's TunnelBlurRadius uniform each frame.
        ADRENALINE_TUNNEL_BLUR_RADIUS = builder.comment("Extra blur radius in pixels applied to the tunnel-vision periphery while adrenaline is active/fading")
                .defineInRange("adrenalineTunnelBlurRadius", 10.0, 0.0, 50.0);
        
        builder.pop();
        SPEC = builder.build();
    }
}
