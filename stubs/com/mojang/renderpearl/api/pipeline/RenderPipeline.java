// Stand-in for the renderer's pipeline: it holds what its builder was given, nothing is drawn.
package com.mojang.renderpearl.api.pipeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public final class RenderPipeline {

    private Identifier location;
    private Identifier vertexShader;
    private Identifier fragmentShader;
    private Object depthStencilState;
    private Object polygonMode;
    private Object primitiveTopology;
    private boolean cull = true;
    private final Map<Integer, Object> vertexBindings = new HashMap<>();
    private final List<BindGroupLayout> bindGroupLayouts = new ArrayList<>();
    private final List<Object> colorTargetStates = new ArrayList<>();
    private final List<String> shaderDefines = new ArrayList<>();

    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            builder.steps.addAll(snippet.steps());
        }
        return builder;
    }

    public Identifier getLocation() { return location; }
    public Identifier getVertexShader() { return vertexShader; }
    public Identifier getFragmentShader() { return fragmentShader; }
    public Object getDepthStencilState() { return depthStencilState; }
    public Object getPolygonMode() { return polygonMode; }
    public Object getPrimitiveTopology() { return primitiveTopology; }
    public boolean isCull() { return cull; }
    public Object getVertexFormatBinding(int slot) { return vertexBindings.get(slot); }
    public List<BindGroupLayout> getBindGroupLayouts() { return bindGroupLayouts; }
    public List<Object> getColorTargetStates() { return colorTargetStates; }
    public List<String> getShaderDefines() { return shaderDefines; }

    /** Settings kept as steps, so a snippet carries them into the builders made from it. */
    public record Snippet(List<Consumer<RenderPipeline>> steps) {}

    public static final class Builder {
        private final List<Consumer<RenderPipeline>> steps = new ArrayList<>();

        private Builder with(Consumer<RenderPipeline> step) {
            steps.add(step);
            return this;
        }

        public Builder withLocation(Identifier id) { return with(p -> p.location = id); }
        public Builder withVertexShader(Identifier id) { return with(p -> p.vertexShader = id); }
        public Builder withFragmentShader(Identifier id) { return with(p -> p.fragmentShader = id); }
        public Builder withDepthStencilState(Object s) { return with(p -> p.depthStencilState = s); }
        public Builder withPolygonMode(Object m) { return with(p -> p.polygonMode = m); }
        public Builder withPrimitiveTopology(Object t) { return with(p -> p.primitiveTopology = t); }
        public Builder withCull(boolean cull) { return with(p -> p.cull = cull); }
        public Builder withVertexBinding(int slot, Object b) { return with(p -> p.vertexBindings.put(slot, b)); }
        public Builder withBindGroupLayout(BindGroupLayout l) { return with(p -> p.bindGroupLayouts.add(l)); }
        public Builder withColorTargetState(Object s) { return with(p -> p.colorTargetStates.add(s)); }
        public Builder withShaderDefine(String name) { return with(p -> p.shaderDefines.add(name)); }

        public Snippet buildSnippet() {
            return new Snippet(List.copyOf(steps));
        }

        public RenderPipeline build() {
            RenderPipeline pipeline = new RenderPipeline();
            steps.forEach(step -> step.accept(pipeline));
            return pipeline;
        }
    }
}
