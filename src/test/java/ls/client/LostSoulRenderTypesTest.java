/*
 * Checks that the hologram and trail render types use the mod's own pipelines, shaders and swirl
 * texture. The hologram keeps the cull setting of the game's ENERGY_SWIRL pipeline, and the trail
 * turns culling off. assertPipelines checks the classic pipeline of a setup and its oit pipeline
 * together. Both must name the same core shader, and each must list GLOBALS exactly once, as the
 * last layout.
 */
package ls.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.renderpearl.api.pipeline.BindGroupLayout;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.List;

import ls.LostSouls;
import ls.client.trail.SoulTrailRenderTypes;

import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class LostSoulRenderTypesTest {

    @Test
    void hologramAndTrailUseTheModShadersAndTexture() {
        Identifier texture = LostSouls.id("textures/entity/lost_soul_swirl.png");
        assertPipelines(LostSoulRenderTypes.hologram(texture).setup(), "lost_soul", RenderPipelines.ENERGY_SWIRL.isCull());
        RenderType trail = SoulTrailRenderTypes.trail();
        // assertSame shows that trail() returns one cached type and does not build a new one on
        // each call.
        assertSame(trail, SoulTrailRenderTypes.trail());
        assertPipelines(trail.setup(), "lost_soul_trail", false);
        // The trail samples the same swirl texture as the hologram, bound under the name Sampler0.
        assertEquals(texture, trail.setup().textures().get("Sampler0"));
        // The resource lookup fails unless the PNG is packaged under assets/lost-souls, so a
        // texture that is only named by its ID does not pass.
        assertNotNull(getClass().getResource("/assets/lost-souls/" + texture.path()));
    }

    private void assertPipelines(RenderSetup setup, String name, boolean cull) {
        RenderPipeline classic = setup.pipeline();
        RenderPipeline oit = setup.oit().pipeline();
        // Only the location of the classic pipeline is checked; the oit pipeline's location is
        // left open.
        assertEquals(LostSouls.id("pipeline/" + name), classic.getLocation());
        for (RenderPipeline pipeline : List.of(classic, oit)) {
            assertEquals(LostSouls.id("core/" + name), pipeline.getVertexShader());
            assertEquals(LostSouls.id("core/" + name), pipeline.getFragmentShader());
            assertEquals(cull, pipeline.isCull());
            // GLOBALS once and last: its first place is the last one.
            List<BindGroupLayout> layouts = pipeline.getBindGroupLayouts();
            assertEquals(layouts.size() - 1, layouts.indexOf(BindGroupLayouts.GLOBALS));
        }
        // The two pipelines differ only in the oit one, which adds the OIT_ADDITIVE define and has
        // no color target states.
        assertEquals(List.of("OIT_ADDITIVE"), oit.getShaderDefines());
        assertEquals(List.of(), classic.getShaderDefines());
        assertEquals(List.of(), oit.getColorTargetStates());
        // The fragment shader file must be on the class path under shaders/core, with the same
        // name as the pipeline.
        assertNotNull(getClass().getResource("/assets/lost-souls/shaders/core/" + name + ".fsh"));
    }
}
