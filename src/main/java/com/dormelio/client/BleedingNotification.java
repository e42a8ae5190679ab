/*
 * Draws a two-line bleeding warning in the top-left of the HUD whenever a static flag is set. show
 * and hide flip the flag, and the overlay reads it every frame. The flag is volatile, so a write
 * from another thread becomes visible to the rendering code.
 */
package com.dormelio.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Client-side notification overlay for bleeding.
 */
public final class BleedingNotification {

    private static final int START_Y  = 16;
    private static final int LINE_HEIGHT = 12;

    private static volatile boolean bleeding = false;

    private BleedingNotification() {}

    public static void show() { bleeding = true;  }
    public static void hide() { bleeding = false; }
    public static boolean isBleedingActive() { return bleeding; }

    public static final IGuiOverlay OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        if (!bleeding) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Both lines sit at x = 8; the second is LINE_HEIGHT lower, at y 28 against 16.
        guiGraphics.m_280056_(
                mc.f_91062_,
                "§c🩸 BLEEDING",
                8,
                START_Y,
                0xFFFFFF,
                true
        );

        guiGraphics.m_280056_(
                mc.f_91062_,
                "Use a bandage",
                8,
                START_Y + LINE_HEIGHT,
                0xFFFFFF,
                true
        );
    };
}
