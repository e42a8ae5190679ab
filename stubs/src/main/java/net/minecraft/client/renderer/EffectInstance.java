// Stand-in for Minecraft 1.20.1, not the game: members the mod calls keep their SRG names.
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** A shader program, read from shaders/program/<name>.json; its uniforms are those it declares. */
public class EffectInstance {

    private final Map<String, Uniform> uniforms = new HashMap<>();

    public EffectInstance(ResourceManager resourceManager, String name) throws IOException {
        ResourceLocation id = new ResourceLocation(name);
        ResourceLocation file = new ResourceLocation(id.namespace(), "shaders/program/" + id.path() + ".json");
        try (Reader reader = new InputStreamReader(resourceManager.open(file), StandardCharsets.UTF_8)) {
            JsonObject program = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement element : program.getAsJsonArray("uniforms")) {
                JsonObject uniform = element.getAsJsonObject();
                uniforms.put(uniform.get("name").getAsString(),
                        new Uniform(uniform.getAsJsonArray("values").get(0).getAsFloat()));
            }
        }
    }

    /** getUniform: null when the program declares none of that name */
    public Uniform m_108952_(String name) {
        return uniforms.get(name);
    }
}
