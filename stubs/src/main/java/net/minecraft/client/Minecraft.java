// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The game client: its player, world, screen, HUD and controls. Its host flows (joining, ticks,
 * frames, keys, clicks, sounds, camera, reloads) post the events that the real client posts.
 */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();
    private static final int F1 = 290;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public Level f_91073_;
    /** screen */
    public Screen f_91080_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** gui */
    public final ForgeGui f_91065_ = new ForgeGui();
    /** Told of each resource reload. */
    public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    /** The assets of the class path, as the loaded resource packs. */
    public ResourceManager resourceManager = location -> {
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + location.namespace() + "/" + location.path());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    };

    private final Window window = new Window(854, 480, 2);
    private final TextureManager textureManager = new TextureManager();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private ClientPacketListener connection;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return textureManager;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** getMainRenderTarget */
    public RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** Joins the world as the client side of the server player, where that player stands. */
    public void connect(ServerPlayer player) {
        f_91073_ = new Level(true);
        f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
        f_91074_.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        f_91074_.m_21153_(player.m_21223_());
        connection = new ClientPacketListener(player.f_8906_);
    }

    /** Leaves the world after posting {@link ClientPlayerNetworkEvent.LoggingOut}. */
    public void logOut() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        f_91074_ = null;
        f_91073_ = null;
        f_91080_ = null;
        connection = null;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the HUD unless F1 hid it, then the open screen and {@link ScreenEvent.Render.Post}. */
    public GuiGraphics render(float partialTick) {
        GuiGraphics graphics = new GuiGraphics();
        int width = window.m_85445_();
        int height = window.m_85446_();
        if (!f_91066_.f_92062_) f_91065_.render(graphics, partialTick, width, height);
        if (f_91080_ != null) {
            f_91080_.render(graphics, width, height);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(graphics));
        }
        return graphics;
    }

    /** F1 toggles the HUD and a bound key goes down; then {@link InputEvent.Key} is posted. */
    public void pressKey(int key) {
        if (key == F1) f_91066_.f_92062_ = !f_91066_.f_92062_;
        if (key == f_91066_.f_92090_.key) f_91066_.f_92090_.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    /** A click on the open screen; answers whether it reached the screen. */
    public boolean clickMouse() {
        return f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre());
    }

    /** Answers the sound that {@link PlaySoundEvent} left to play, or null. */
    public SoundInstance playSound(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSound();
    }

    /** The camera's pitch and roll for this frame, as the handlers leave them. */
    public ViewportEvent.ComputeCameraAngles computeCameraAngles() {
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(f_91074_.m_146909_(), 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** The field of view for this frame, from the default 70 degrees. */
    public double computeFov() {
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(70);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    /** reloadResourcePacks */
    public void reloadResources() {
        for (PreparableReloadListener listener : reloadListeners) {
            if (listener instanceof ResourceManagerReloadListener reload) reload.m_6213_(resourceManager);
        }
    }
}
