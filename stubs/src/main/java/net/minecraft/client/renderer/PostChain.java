// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * A post-processing effect over the whole screen, read from a post JSON and its passes' programs;
 * a missing or broken file fails its construction. There is no GPU, so processing draws nothing.
 */
public class PostChain {

    /** passes */
    private final List<PostPass> f_110009_ = new ArrayList<>();
    private int width;
    private int height;

    public PostChain(TextureManager textureManager, ResourceManager resourceManager, RenderTarget screenTarget,
                     ResourceLocation location) throws IOException {
        try (Reader reader = new InputStreamReader(resourceManager.open(location), StandardCharsets.UTF_8)) {
            for (JsonElement pass : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("passes")) {
                f_110009_.add(new PostPass(resourceManager, pass.getAsJsonObject().get("name").getAsString()));
            }
        }
    }

    /** resize */
    public void m_110025_(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** process */
    public void m_110023_(float partialTick) {
    }

    public void close() {
        f_110009_.clear();
    }
}
