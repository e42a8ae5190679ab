// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client;

public class Options {

    /** hideGui: F1 hides the HUD */
    public boolean f_92062_;
    /** keyShift, on left shift */
    public final KeyMapping f_92090_ = new KeyMapping(340);
}
