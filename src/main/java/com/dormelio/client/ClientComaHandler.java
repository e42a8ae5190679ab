/*
 * Freezes the local player on the client while a coma flag is set. startComa snapshots position,
 * rotation and the selected hotbar slot, then switches the player to a horizontal swimming pose.
 * At the end of every client tick the handler forces input, pose, position, rotation and slot back
 * to that snapshot. Separate event handlers black out the screen, cancel clicks in container
 * screens, drop every sound and react to one key. stopComa restores a standing pose and clears
 * motion, while a UUID set records other players in coma and is emptied on logout.
 */
package com.dormelio.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ClientComaHandler {

    /**
     * Volatile so a write from another thread becomes visible to the tick and render handlers.
     */
    private static volatile boolean inComa   = false;
    private static          double  comaX;
    private static          double  comaY;
    private static          double  comaZ;
    private static          float    comaYaw;
    private static          float    comaPitch;
    /**
     * -1 means no slot was captured, and onClientTick then leaves the hotbar alone.
     */
    private static          int      comaSelectedSlot = -1;

    // Track which other players are in coma
    private static final Set<UUID> COMA_PLAYERS = new HashSet<>();

    // -------------------------------------------------------
    // Public API
    // -------------------------------------------------------

    public static void startComa(float seconds) {
        // The flag is set even when no local player exists. The snapshot then keeps its previous
        // values (0 and slot -1 before any capture), and onClientTick locks to those.
        inComa = true;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            LocalPlayer player = mc.f_91074_;
            comaX = player.m_20185_();
            comaY = player.m_20186_();
            comaZ = player.m_20189_();
            comaYaw = player.m_146908_();
            comaPitch = player.m_146909_();
            comaSelectedSlot = player.m_150109_().f_35977_;

            // Mark the player as swimming
            player.m_20282_(true);

            // Set swimming pose so your player model renders horizontal
            player.m_20124_(Pose.SWIMMING);
            player.m_6210_();
        }
    }

    public static void stopComa() {
        inComa = false;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            LocalPlayer player = mc.f_91074_;
            player.m_20282_(false);
            player.m_20124_(Pose.STANDING);
            player.m_6210_();

            // Clear all velocity and movement
            player.m_20334_(0.0, 0.0, 0.0);
            // Reset interpolation to prevent frame-based smoothing
            player.f_19854_ = player.m_20185_();
            player.f_19855_ = player.m_20186_();
            player.f_19856_ = player.m_20189_();
            // Both groups of fields receive the current coordinates, leaving no older position to
            // blend from on the next frame.
            player.f_19790_ = player.m_20185_();
            player.f_19791_ = player.m_20186_();
            player.f_19792_ = player.m_20189_();
        }
    }

    public static boolean isInComa() {
        return inComa;
    }

    // Methods for tracking other players in coma
    public static void setPlayerComa(UUID uuid, boolean value) {
        // Adding a UUID already present, or removing one that is absent, leaves the set unchanged.
        if (value) {
            COMA_PLAYERS.add(uuid);
        } else {
            COMA_PLAYERS.remove(uuid);
        }
    }

    public static boolean isPlayerInComa(UUID uuid) {
        return COMA_PLAYERS.contains(uuid);
    }

    // -------------------------------------------------------
    // Cleanup on disconnect
    // -------------------------------------------------------

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Only the flag is reset here; the pose is not restored as stopComa would do, and the
        // snapshot fields keep their values.
        inComa = false;
        COMA_PLAYERS.clear();
    }

    // -------------------------------------------------------
    // Tick — only stop movement inputs + force position.
    // -------------------------------------------------------

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Running at END applies the lock after the tick's own update, so it overrides whatever
        // movement that update produced.
        if (event.phase != TickEvent.Phase.END) return;
        if (!isInComa()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // --- Zero all movement input ---
        player.f_108618_.f_108566_ = 0.0F;
        player.f_108618_.f_108567_ = 0.0F;
        player.f_108618_.f_108572_ = false;
        player.f_108618_.f_108573_ = false;
        player.m_6858_(false);
        player.m_20282_(true);

        // --- Keep swimming pose active ---
        player.m_20124_(Pose.SWIMMING);
        player.m_6210_();

        // --- Lock X/Y/Z, Yaw, Pitch — no tilting ---
        player.m_6034_(comaX, comaY, comaZ);
        player.m_146922_(comaYaw);
        player.m_146926_(comaPitch);
        player.m_20334_(0.0, 0.0, 0.0);

        // --- Lock hotbar slot ---
        if (comaSelectedSlot >= 0 && player.m_150109_().f_35977_ != comaSelectedSlot) {
            player.m_150109_().f_35977_ = comaSelectedSlot;
        }
    }

    // -------------------------------------------------------
    // Black out HUD
    // -------------------------------------------------------

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Filters to the hotbar overlay so the fill happens once per frame, drawn after the hotbar
        // itself.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
        if (!isInComa()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        GuiGraphics gui = event.getGuiGraphics();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();
        // Covers the full window area reported by the window object, hiding the HUD drawn before
        // this point; overlays rendered later are not covered.
        gui.m_280509_(0, 0, w, h, 0xFF000000);
    }

    // -------------------------------------------------------
    // Keep the GUI (and the blackout) shown when F1 is pressed
    // -------------------------------------------------------

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (!isInComa()) return;

        // Only key code 290 triggers this; every other key passes through untouched.
        if (event.getKey() == 290) {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
        }
    }

    // -------------------------------------------------------
    // Block clicks in container screens
    // -------------------------------------------------------

    @SubscribeEvent
    public static void onScreenClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!isInComa()) return;
        Minecraft mc = Minecraft.m_91087_();
        // Other screen types still receive clicks while the flag is set.
        if (mc.f_91080_ instanceof AbstractContainerScreen) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onSoundPlay(PlaySoundEvent event) {
        if (!isInComa()) return;
        // Nulling the sound silences every sound while the flag is set, not only the player's own.
        event.setSound(null);
    }
}
