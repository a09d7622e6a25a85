// Stand-in for Blaze3D: com.mojang.blaze3d.pipeline.RenderPipeline.
package com.mojang.blaze3d.pipeline;

/**
 * Blaze3D builds pipelines through a builder and gives an identifier as the location; this stub
 * takes a plain string.
 */
public class RenderPipeline {
    private final String location;

    public RenderPipeline(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
