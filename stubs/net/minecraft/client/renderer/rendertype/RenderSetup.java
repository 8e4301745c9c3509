// Stand-in for Minecraft's render setup: the pipelines and textures it was given.
package net.minecraft.client.renderer.rendertype;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.oit.OitPipelineSet;
import net.minecraft.resources.Identifier;

public record RenderSetup(RenderPipeline pipeline, OitPipelineSet oit, Map<String, Identifier> textures) {

    /** The setup is its own builder. */
    public static RenderSetup builder(RenderPipeline pipeline) {
        return new RenderSetup(pipeline, null, new HashMap<>());
    }

    public RenderSetup setOitPipelines(OitPipelineSet oit) {
        return new RenderSetup(pipeline, oit, textures);
    }

    public RenderSetup withTexture(String sampler, Identifier texture) {
        textures.put(sampler, texture);
        return this;
    }

    public RenderSetup createRenderSetup() {
        return this;
    }
}
