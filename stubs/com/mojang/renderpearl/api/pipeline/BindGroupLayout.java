// Stand-in for the renderer's bind group layout: only its name.
package com.mojang.renderpearl.api.pipeline;

public record BindGroupLayout(String name) {}
