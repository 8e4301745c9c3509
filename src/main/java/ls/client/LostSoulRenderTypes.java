package ls.client;

import com.mojang.renderpearl.api.pipeline.BindGroupLayout;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.ArrayList;

import ls.LostSouls;

import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.oit.OitPipelineSet;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

/**
 * Кастомные типы рендера для души.
 * <p>
 * Берем за основу стандартный ENERGY_SWIRL и делаем свой вариант с двумя
 * путями: классическим пайплайном и набором OIT-пайплайнов с define OIT_ADDITIVE.
 */
public final class LostSoulRenderTypes {

    private LostSoulRenderTypes() {}

    public record Pipelines(RenderPipeline classic, OitPipelineSet oit) {}

    /**
     * Built once when the class loads, so every hologram render type shares one registered
     * pipeline pair instead of registering a new one per texture.
     */
    private static final Pipelines PIPELINES =
            copyOfEnergySwirl("lost_soul", RenderPipelines.ENERGY_SWIRL.isCull());

    /**
     * Собрать рендер-пайплайн для души на базе стандартного свирла.
     *
     * @param name имя шейдеров (core/...) и пайплайна (pipeline/...) мода
     * @param cull включать ли отсечение задних граней
     */
    public static Pipelines copyOfEnergySwirl(String name, boolean cull) {
        RenderPipeline source = RenderPipelines.ENERGY_SWIRL;
        ArrayList<BindGroupLayout> layouts = new ArrayList<>(source.getBindGroupLayouts());
        // GLOBALS is added only if the swirl pipeline lacks it, so the layout list never holds it
        // twice.
        if (!layouts.contains(BindGroupLayouts.GLOBALS)) {
            layouts.add(BindGroupLayouts.GLOBALS);
        }
        // The shared snippet carries everything both paths need; the classic and OIT builders
        // below add only their own color target or define on top of it.
        RenderPipeline.Builder base = RenderPipeline.builder()
                .withVertexShader(LostSouls.id("core/" + name))
                .withFragmentShader(LostSouls.id("core/" + name))
                .withDepthStencilState(source.getDepthStencilState())
                .withPolygonMode(source.getPolygonMode())
                .withCull(cull)
                .withVertexBinding(0, source.getVertexFormatBinding(0))
                .withPrimitiveTopology(source.getPrimitiveTopology());
        // Layouts are bound in the swirl's order, with GLOBALS last when it was appended.
        layouts.forEach(base::withBindGroupLayout);

        RenderPipeline.Snippet snippet = base.buildSnippet();

        // Only the classic path takes the swirl's first color target state; the OIT set gets no
        // color target from here.
        RenderPipeline classic = RenderPipelines.register(
                RenderPipeline.builder(snippet)
                        .withLocation(LostSouls.id("pipeline/" + name))
                        .withColorTargetState(source.getColorTargetStates().getFirst())
                        .build());

        // The OIT variant reuses the same shaders and switches them with the OIT_ADDITIVE define.
        OitPipelineSet oit = OitPipelineSet.builder(
                name,
                RenderPipeline.builder(snippet)
                        .withShaderDefine("OIT_ADDITIVE")
        ).build();
        return new Pipelines(classic, oit);
    }

    /**
     * @param name    имя для регистрации
     * @param pipelines предварительно собранные пайплайны
     * @param texture ID текстуры, которая привязывается как Sampler0
     */
    public static RenderType create(String name, Pipelines pipelines, Identifier texture) {
        // The classic pipeline is the base setup and the OIT set is attached to it, so the same
        // render type carries both paths.
        return RenderType.create(name,
                RenderSetup.builder(pipelines.classic())
                .setOitPipelines(pipelines.oit())
                .withTexture("Sampler0", texture)
                .createRenderSetup());
    }

    /**
     * Голограмма облика с заданной текстурой.
     */
    public static RenderType hologram(Identifier texture) {
        return create("lost_soul_hologram", PIPELINES, texture);
    }
}
