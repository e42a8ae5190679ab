// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.renderer;

import java.io.IOException;

import net.minecraft.server.packs.resources.ResourceManager;

/** One step of a post chain: a program drawn from one target into another. */
public class PostPass {

    private final EffectInstance effect;

    public PostPass(ResourceManager resourceManager, String name) throws IOException {
        this.effect = new EffectInstance(resourceManager, name);
    }

    /** getEffect */
    public EffectInstance m_110074_() {
        return effect;
    }
}
