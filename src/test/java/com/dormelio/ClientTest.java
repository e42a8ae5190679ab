/*
 * Tests what the shared client shows and blocks as the server's medical state changes. It covers
 * input and movement locked by coma, the bleeding notice, the gray shader uniforms, a failing
 * resource load, the watermark, and how severity comes from health, blood and config. Each test
 * joins a player as the client, ticks server and client, then reads the render draw list or the
 * shader state. The gray chain is a private static field, so grayChain and uniform reach it by
 * reflection and through the PostChainAccessor mixin.
 */
package com.dormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.List;

import com.dormelio.client.ClientComaHandler;
import com.dormelio.client.CriticalEffectsOverlay;
import com.dormelio.client.MedicalHudState;
import com.dormelio.config.MedicalConfig;
import com.dormelio.item.ModItems;
import com.dormelio.mixin.PostChainAccessor;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Pose;

import org.junit.jupiter.api.Test;

class ClientTest extends GameCase {

    /**
     * These strings are matched exactly against render's drawn list. indexOf returns -1 for an
     * entry that is absent.
     */
    private static final String HOTBAR = "fill 122,218 304,240 #ff555555";
    private static final String BLACKOUT = "fill 0,0 427,240 #ff000000";
    private static final String WATERMARK = "text 4,4 #ffffff Quillbird";

    /**
     * The field is looked up by name at runtime, so renaming it in CriticalEffectsOverlay breaks
     * these tests only when they run. The tests expect null here after a reload.
     */
    private static PostChain grayChain() throws ReflectiveOperationException {
        Field chain = CriticalEffectsOverlay.class.getDeclaredField("grayChain");
        chain.setAccessible(true);
        return (PostChain) chain.get(null);
    }

    private static float uniform(String name) throws ReflectiveOperationException {
        // Takes the first pass from dormelio$getPasses and returns the value found under name. It
        // needs a loaded chain with at least one pass.
        return ((PostChainAccessor) grayChain()).dormelio$getPasses().get(0).m_110074_().m_108952_(name).get();
    }

    @Test
    void comaLocksTheClientUntilTheStopPacket() {
        // The second player is never connected, yet the client is expected to learn of that
        // player's coma as well.
        ServerPlayer player = joinAsClient("Cleo");
        ServerPlayer other = server.join("Otto");
        LocalPlayer own = CLIENT.f_91074_;
        own.m_6034_(1, 64, 1);
        own.m_146922_(30f);
        own.m_150109_().f_35977_ = 2;
        // An impact shock of 150 on both players, followed by one server second, is expected to
        // put both into coma.
        data(player).setImpactShock(150f);
        data(other).setImpactShock(150f);
        seconds(1);
        assertTrue(ClientComaHandler.isInComa());
        assertTrue(ClientComaHandler.isPlayerInComa(other.m_20148_()));

        // Every value changed here is made during coma. After one client tick the test expects the
        // pre-coma values 1, 30 and 2 back, the inputs cleared and the swimming pose.
        own.m_6034_(5, 64, 5);
        own.m_146922_(90f);
        own.m_150109_().f_35977_ = 7;
        own.f_108618_.f_108567_ = 1f;
        own.f_108618_.f_108572_ = true;
        own.m_6858_(true);
        CLIENT.tick();
        assertEquals(1.0, own.m_20185_());
        assertEquals(30f, own.m_146908_());
        assertEquals(2, own.m_150109_().f_35977_);
        assertEquals(0f, own.f_108618_.f_108567_);
        assertFalse(own.f_108618_.f_108572_);
        assertFalse(own.m_20142_());
        assertEquals(Pose.SWIMMING, own.m_20089_());

        List<String> drawn = CLIENT.render(0f).drawn;
        // The blackout must be drawn after the hotbar and before the watermark, so the watermark
        // stays visible on top.
        assertTrue(drawn.indexOf(HOTBAR) < drawn.indexOf(BLACKOUT));
        assertTrue(drawn.indexOf(BLACKOUT) < drawn.indexOf(WATERMARK));
        // During coma a sound is expected to return null and a click on a container screen to be
        // refused, while a click on a plain screen is allowed. Key 290 must leave f_92062_ false.
        assertNull(CLIENT.playSound(new SoundInstance() { }));
        CLIENT.f_91080_ = new AbstractContainerScreen() { };
        assertFalse(CLIENT.clickMouse());
        CLIENT.f_91080_ = new Screen();
        assertTrue(CLIENT.clickMouse());
        CLIENT.pressKey(290);
        assertFalse(CLIENT.f_91066_.f_92062_);

        own.m_20260_(true);
        CLIENT.pressKey(340);
        assertFalse(CLIENT.f_91066_.f_92090_.m_90857_());
        assertFalse(own.m_6144_());
        // A shift-press command sent through the connection during coma must not reach the server
        // player. The same packet sent after waking must reach it.
        CLIENT.m_91403_().m_104955_(
                new ServerboundPlayerCommandPacket(ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY));
        assertFalse(player.m_6144_());
        own.m_5844_();
        assertTrue(own.m_6069_());

        // Clearing shock and ticking one server second is expected to end the coma on the client
        // and restore the standing pose.
        data(player).setImpactShock(0f);
        seconds(1);
        assertFalse(ClientComaHandler.isInComa());
        assertEquals(Pose.STANDING, own.m_20089_());
        CLIENT.m_91403_().m_104955_(
                new ServerboundPlayerCommandPacket(ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY));
        assertTrue(player.m_6144_());
        // Logging out must forget other players' coma flags, so that none carry over to the next
        // test on the shared client.
        CLIENT.logOut();
        assertFalse(ClientComaHandler.isPlayerInComa(other.m_20148_()));
    }

    @Test
    void theBleedingNoticeIsDrawnUntilATourniquetHidesIt() {
        ServerPlayer player = joinAsClient("Bea");
        // A 2-point mob hit is expected to start bleeding and draw the notice as two text lines at
        // fixed positions.
        player.hurt(new DamageSource("mob"), 2f);
        List<String> drawn = CLIENT.render(0f).drawn;
        assertTrue(drawn.contains("text 8,16 #ffffff §c🩸 BLEEDING"));
        assertTrue(drawn.contains("text 8,28 #ffffff Use a bandage"));

        give(player, ModItems.TOURNIQUET, 1);
        player.useItem(InteractionHand.MAIN_HAND);
        // After the tourniquet and 30 server ticks only the second line is checked, and it must be
        // gone.
        ticks(30);
        assertFalse(CLIENT.render(0f).drawn.contains("text 8,28 #ffffff Use a bandage"));
    }

    @Test
    void lowBloodAndHealthGrayTheScreenAndMoveTheCameraUntilAReload() throws ReflectiveOperationException {
        ServerPlayer player = joinAsClient("Gus");
        data(player).setBlood(2500f);
        player.m_21153_(10f);
        seconds(1);
        // seconds(1) ticks only the server, so these ten are the only client ticks the smoothing
        // has seen.
        for (int i = 0; i < 10; i++) CLIENT.tick();
        CLIENT.render(0f);

        // The expected value assumes the severity moves 10% of the way to a 0.75 target on each
        // client tick. After ten ticks 1 - 0.9^10 ≈ 0.651 of the gap is closed, giving about
        // 0.488.
        assertEquals(0.75f * (1f - (float) Math.pow(0.9, 10)), uniform("Severity"), 1e-4);
        assertEquals(10f, uniform("TunnelBlurRadius"));
        assertNotEquals(0f, CLIENT.computeCameraAngles().getPitch());
        assertNotEquals(70.0, CLIENT.computeFov());
        // After reloadResources the chain field is expected to be null.
        CLIENT.reloadResources();
        assertNull(grayChain());
    }

    @Test
    void aMissingShaderLeavesTheGameRunning() throws ReflectiveOperationException {
        ResourceManager packs = CLIENT.resourceManager;
        // Every resource lookup now throws FileNotFoundException, so the shader cannot load. The
        // game must still render, showing the watermark and holding no chain, even with blood at
        // 10 percent.
        CLIENT.resourceManager = location -> {
            throw new FileNotFoundException(location.toString());
        };
        try {
            CLIENT.reloadResources();
            joinAsClient("Max");
            MedicalHudState.setBloodPercent(10f);
            CLIENT.tick();
            assertTrue(CLIENT.render(0f).drawn.contains(WATERMARK));
            assertNull(grayChain());
        } finally {
            CLIENT.resourceManager = packs;
            CLIENT.reloadResources();
        }
    }

    @Test
    void theWatermarkIsOnTheHudAndOverEveryScreen() {
        joinAsClient("Vic");
        assertTrue(CLIENT.render(0f).drawn.contains(WATERMARK));
        CLIENT.f_91080_ = new Screen();
        List<String> drawn = CLIENT.render(0f).drawn;
        // Over a screen the watermark must be the very last draw.
        assertEquals(WATERMARK, drawn.get(drawn.size() - 1));
    }

    /** Severity, as the shader gets it once the smoothing has settled. */
    private float settledSeverity(float healthPercent, float bloodPercent) throws ReflectiveOperationException {
        // The value passed is healthPercent / 5, so 100 gives 20 and 50 gives 10.
        CLIENT.f_91074_.m_21153_(healthPercent / 5f);
        MedicalHudState.setBloodPercent(bloodPercent);
        // Three hundred client ticks leave the smoothed value well within the 1e-4 tolerance of
        // its target.
        for (int i = 0; i < 300; i++) CLIENT.tick();
        CLIENT.render(0f);
        return uniform("Severity");
    }

    @Test
    void severityRampsFromTheStartPercentToTheMaxPercentAndCombinesHealthAndBlood()
            throws ReflectiveOperationException {
        joinAsClient("Sev");
        // With start 100 and max 0, each percent ramps linearly and the two combine as 1 - (1 -
        // h)(1 - b). Health 100 with blood 40 gives 1 - 1 × 0.4 = 0.6. Health 50 with blood 50
        // gives 1 - 0.5 × 0.5 = 0.75. A felt factor of 0.5 halves that to 0.375.
        assertEquals(0.6f, settledSeverity(100f, 40f), 1e-4);
        assertEquals(0.75f, settledSeverity(50f, 50f), 1e-4);
        MedicalHudState.setFeltFactor(0.5f);
        assertEquals(0.375f, settledSeverity(50f, 50f), 1e-4);
        MedicalHudState.setFeltFactor(1f);

        MedicalConfig.GRAYSCALE_START_PERCENT.set(60.0);
        MedicalConfig.GRAYSCALE_MAX_PERCENT.set(20.0);
        try {
            // With start 60 and max 20, blood 40 gives (60 - 40) / (60 - 20) = 0.5, and blood 20
            // gives 1.
            assertEquals(0.5f, settledSeverity(100f, 40f), 1e-4);
            assertEquals(1f, settledSeverity(100f, 20f), 1e-4);
            MedicalConfig.GRAYSCALE_MAX_PERCENT.set(60.0);
            // When start and max are both 60, the test expects a ramp one percent wide: 59.5 gives
            // 0.5 and 59 gives 1.
            assertEquals(0.5f, settledSeverity(100f, 59.5f), 1e-4);
            assertEquals(1f, settledSeverity(100f, 59f), 1e-4);
            CLIENT.f_91074_.m_21153_(20f);
            MedicalHudState.setBloodPercent(60f);
            for (int i = 0; i < 300; i++) CLIENT.tick();
            // With full health and blood at the start percent there is nothing to show, so the
            // overlay must be inactive.
            assertFalse(CriticalEffectsOverlay.isActive());
        } finally {
            // These are the defaults that the other tests rely on.
            MedicalConfig.GRAYSCALE_START_PERCENT.set(100.0);
            MedicalConfig.GRAYSCALE_MAX_PERCENT.set(0.0);
        }
    }
}
