// Stand-in for Minecraft's pipeline registry, with the one vanilla pipeline the mod copies.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.pipeline.BindGroupLayout;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;

public final class RenderPipelines {

    public static final RenderPipeline ENERGY_SWIRL = register(RenderPipeline.builder()
            .withLocation(Identifier.fromNamespaceAndPath("minecraft", "pipeline/energy_swirl"))
            .withDepthStencilState("depth_test_lequal")
            .withPolygonMode("fill")
            .withVertexBinding(0, "entity")
            .withPrimitiveTopology("quads")
            .withBindGroupLayout(new BindGroupLayout("sampler0"))
            .withColorTargetState("additive")
            .build());

    /**
     * Hands the pipeline back without recording it, whereas the game's register also stores each
     * pipeline by its location.
     */
    public static RenderPipeline register(RenderPipeline pipeline) {
        return pipeline;
    }
}
