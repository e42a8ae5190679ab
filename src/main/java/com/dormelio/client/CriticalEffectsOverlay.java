/*
 * Each end-of-tick, health and blood percentages are turned into severities through the configured
 * ramp, scaled by the felt factor, and stored in static fields as grayness, shake strength and a
 * breathing phase. Before the GUI draws, the gray post chain is built lazily, resized when the
 * window changes, fed the smoothed values as uniforms, and processed. Camera-angle and FOV
 * handlers read the same fields to add sine wobble. A load or processing failure sets a flag that
 * blocks further attempts until a resource reload clears it.
 */
package com.dormelio.client;

import com.dormelio.config.MedicalConfig;
import com.dormelio.mixin.PostChainAccessor;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.EffectInstance;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side controller for the combined critical "dying" visual effects:
 * <ul>
 *     <li>gradual desaturation of the screen (deeper as health/blood falls)</li>
 *     <li>periodic screen shake/wobble (deeper as condition worsens)</li>
 * </ul>
 * The desaturation is implemented with the dormelio post-process shader
 * (assets/dormelio/shaders/post/gray.json) applied as a {@link PostChain}.
 * All effect values are driven each client tick from
 * {@link MedicalHudState} and the configurable thresholds.
 */
@Mod.EventBusSubscriber(modid = "dormelio", value = Dist.CLIENT)
public final class CriticalEffectsOverlay {

    /** Post-process shader applied as a PostChain while desaturation is active. */
    private static final ResourceLocation GRAY_SHADER =
            new ResourceLocation("dormelio", "shaders/post/gray.json");

    /** Per-tick smoothing rate for the severity/adrenaline uniforms, to avoid visible jumps. */
    private static final float SMOOTHING = 0.1F;

    /**
     * Set only by the tick handler; the GUI handler skips all shader work while this is false.
     */
    private static volatile boolean active = false;
    private static volatile float grayness = 0.0F;
    private static volatile float shakeFactor = 0.0F;

    /**
     * Lagged copies of grayness and adrenaline focus that actually reach the shader, so changes
     * ease in and out instead of jumping.
     */
    private static volatile float smoothedGrayness = 0.0F;
    private static volatile float smoothedAdrenaline = 0.0F;

    /**
     * Radians fed to the sine waves, advanced only while there is shake.
     */
    private static float breathPhase = 0.0F;

    /**
     * Built lazily on first use, then discarded when there is no player, on a processing error, or
     * on resource reload.
     */
    private static PostChain grayChain;
    /** Set when the shader fails to load/reload, to avoid retrying every frame. */
    private static boolean chainBroken = false;
    /**
     * -1 never matches a real window size, so a chain is always resized at least once after it is
     * closed.
     */
    private static int chainWidth = -1;
    private static int chainHeight = -1;

    private CriticalEffectsOverlay() {
    }

    public static boolean isActive() {
        return active;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the values are computed once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Without a player, every value is reset and the chain is freed, so the next world starts
        // with no leftover effect.
        if (player == null) {
            active = false;
            grayness = 0.0F;
            shakeFactor = 0.0F;
            smoothedGrayness = 0.0F;
            smoothedAdrenaline = 0.0F;
            breathPhase = 0.0F;
            closeChain();
            return;
        }

        // A max health of zero counts as healthy (100), which avoids dividing by zero; 6 of 20
        // health gives 30.
        float hpPercent = player.m_21233_() > 0
                ? (player.m_21223_() / player.m_21233_()) * 100.0F
                : 100.0F;
        float bloodPercent = MedicalHudState.getBloodPercent();

        float hpSeverity = severityFrom(hpPercent);
        float bloodSeverity = severityFrom(bloodPercent);

        // Combine so that both being low is worse than either alone.
        float severity = 1.0F - (1.0F - hpSeverity) * (1.0F - bloodSeverity);
        grayness = severity * MedicalHudState.getFeltFactor();

        // The product is zero unless both are low; with the same 0.5 and 0.4 the shake is 0.2
        // times the felt factor.
        shakeFactor = hpSeverity * bloodSeverity * MedicalHudState.getFeltFactor();

        if (shakeFactor > 0.0F) {
            // The step grows from 0.12 to 0.30 per tick as shake goes from 0 to 1, so the
            // breathing speeds up as the player worsens.
            breathPhase += 0.12F + 0.18F * shakeFactor;
        } else {
            breathPhase = 0.0F;
        }

        float adrenalineFocus = MedicalHudState.getAdrenalineFocus();
        // Each tick closes 10% of the gap, so a jump from 0 to 1 reads 0.1, 0.19, 0.271 on the
        // next ticks.
        smoothedGrayness += (grayness - smoothedGrayness) * SMOOTHING;
        smoothedAdrenaline += (adrenalineFocus - smoothedAdrenaline) * SMOOTHING;

        // Staying active while the smoothed values are above 0.01 lets the effect fade out after
        // severity drops to zero instead of cutting off.
        active = severity > 0.0F || smoothedGrayness > 0.01F || smoothedAdrenaline > 0.01F;
    }

    @SubscribeEvent
    public static void onRenderGuiPre(RenderGuiEvent.Pre event) {
        if (!active) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }

        // Null means the shader failed earlier, so this frame draws without it.
        PostChain chain = getOrCreateChain(mc);
        if (chain == null) {
            return;
        }

        try {
            int width = mc.m_91268_().m_85441_();
            int height = mc.m_91268_().m_85442_();
            // Resizing only when the size changed avoids rebuilding the chain targets every frame.
            if (width != chainWidth || height != chainHeight) {
                chain.m_110025_(width, height);
                chainWidth = width;
                chainHeight = height;
            }

            pushUniforms(chain, smoothedGrayness, smoothedAdrenaline);

            // Clears blend, depth test and texture-matrix state left over from world rendering
            // before the passes draw.
            RenderSystem.disableBlend();
            RenderSystem.disableDepthTest();
            RenderSystem.resetTextureMatrix();
            chain.m_110023_(event.getPartialTick());

            // Hands drawing back to the main render target so the GUI that follows lands on the
            // processed frame.
            mc.m_91385_().m_83947_(true);
        } catch (Throwable t) {
            System.err.println("[dormelio] Error processing gray post shader:");
            t.printStackTrace();
            closeChain();
            chainBroken = true;
        }
    }

    private static PostChain getOrCreateChain(Minecraft mc) {
        if (grayChain != null) {
            return grayChain;
        }
        // Once broken, creation is not retried until a reload clears the flag.
        if (chainBroken) {
            return null;
        }
        try {
            PostChain chain = new PostChain(
                    mc.m_91097_(),
                    mc.m_91098_(),
                    mc.m_91385_(),
                    GRAY_SHADER);
            // The size is recorded right away so the render handler does not resize the new chain
            // a second time.
            chainWidth = mc.m_91268_().m_85441_();
            chainHeight = mc.m_91268_().m_85442_();
            chain.m_110025_(chainWidth, chainHeight);
            grayChain = chain;
            return grayChain;
        } catch (Throwable t) {
            System.err.println("[dormelio] Failed to load gray post shader " + GRAY_SHADER + ":");
            t.printStackTrace();
            chainBroken = true;
            return null;
        }
    }

    private static void closeChain() {
        if (grayChain != null) {
            try {
                // Errors while closing are ignored so the reference and size are still reset.
                grayChain.close();
            } catch (Throwable ignored) {
            }
            grayChain = null;
        }
        chainWidth = -1;
        chainHeight = -1;
    }

    /** Drops the chain so the shader is re-read after a resource reload. */
    public static void onResourceManagerReload() {
        closeChain();
        // Clearing the flag lets a corrected shader be loaded on the next render.
        chainBroken = false;
    }

    private static void pushUniforms(PostChain chain, float severity, float adrenaline) {
        // The accessor exposes the chain's passes, which have no public getter here.
        for (PostPass pass : ((PostChainAccessor) chain).dormelio$getPasses()) {
            EffectInstance effect = pass.m_110074_();
            if (effect == null) {
                continue;
            }
            // Stops after the first pass that exposes any of these uniforms.
            Uniform severityUniform = effect.m_108952_("Severity");
            if (severityUniform != null) {
                severityUniform.m_5985_(severity);
            }
            Uniform adrenalineUniform = effect.m_108952_("Adrenaline");
            if (adrenalineUniform != null) {
                adrenalineUniform.m_5985_(adrenaline);
            }
            Uniform tunnelRadiusUniform = effect.m_108952_("TunnelRadiusBonus");
            if (tunnelRadiusUniform != null) {
                // The config is read every frame, so a changed value takes effect without
                // rebuilding the chain.
                tunnelRadiusUniform.m_5985_(MedicalConfig.ADRENALINE_TUNNEL_RADIUS_BONUS.get().floatValue());
            }
            Uniform tunnelBlurUniform = effect.m_108952_("TunnelBlurRadius");
            if (tunnelBlurUniform != null) {
                tunnelBlurUniform.m_5985_(MedicalConfig.ADRENALINE_TUNNEL_BLUR_RADIUS.get().floatValue());
            }
            if (severityUniform != null || adrenalineUniform != null || tunnelRadiusUniform != null || tunnelBlurUniform != null) {
                return;
            }
        }
    }

    /** Small rhythmic breathing wobble of pitch/roll, scaled by how critical the player is. */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (shakeFactor <= 0.0F) {
            return;
        }
        // Amplitude is 0.6 times the shake on pitch and half that on roll; a shake of 0.2 swings
        // pitch by up to 0.12.
        float wave = (float) Math.sin(breathPhase) * 0.6F * shakeFactor;
        event.setPitch(event.getPitch() + wave);
        event.setRoll(event.getRoll() + wave * 0.5F);
    }

    /**
     * Subtle FOV pulsing for an extra disoriented feel when in a critical state.
     */
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        if (shakeFactor <= 0.0F) {
            return;
        }
        // Half the breathing frequency, swinging the FOV by up to 1.5 times the shake.
        float pulse = (float) Math.sin(breathPhase * 0.5F) * 1.5F * shakeFactor;
        event.setFOV(event.getFOV() + pulse);
    }

    /**
     * @return 0.0 (no effect at/above the start threshold) to 1.0 (full
     * effect at/below the max-effect threshold).
     */
    private static float severityFrom(float percent) {
        float start = MedicalConfig.GRAYSCALE_START_PERCENT.get().floatValue();
        float full = MedicalConfig.GRAYSCALE_MAX_PERCENT.get().floatValue();
        // A full threshold at or above start is moved to one below start, floored at 0; start 50
        // with full 60 becomes full 49.
        if (full >= start) {
            full = Math.max(0.0F, start - 1.0F);
        }
        if (percent >= start) {
            return 0.0F;
        }
        if (percent <= full) {
            return 1.0F;
        }
        // Linear in between; with start 100 and full 0, a percent of 30 gives 0.7.
        return (start - percent) / (start - full);
    }
}
