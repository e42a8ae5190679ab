// Stand-in for Minecraft 1.20.1's renderer, not the game: members the mod calls keep their SRG names.
package com.mojang.blaze3d.shaders;

/** A shader input; the stand-in keeps the float last set, as the GPU would be given it. */
public class Uniform {

    private float value;

    public Uniform(float value) {
        this.value = value;
    }

    public void m_5985_(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }
}
