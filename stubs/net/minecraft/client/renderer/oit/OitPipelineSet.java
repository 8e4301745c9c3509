// Stand-in for Minecraft's order-independent transparency pipelines: the one pipeline it was given.
package net.minecraft.client.renderer.oit;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

public record OitPipelineSet(String name, RenderPipeline pipeline) {

    public static Builder builder(String name, RenderPipeline.Builder pipeline) {
        return new Builder(name, pipeline);
    }

    public record Builder(String name, RenderPipeline.Builder pipeline) {
        public OitPipelineSet build() {
            return new OitPipelineSet(name, pipeline.build());
        }
    }
}
