package com.zallerio.underworld.client.bloodmoon;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.OptionalDouble;
import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.MoonPhase;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Draws the red moon in place of the vanilla one during an Overworld blood moon. The texture holds
 * the eight phases in a 4 x 2 grid, like the vanilla moon phases image.
 */
public final class CustomMoonRenderer {
    private static final Identifier BLOOD_MOON_TEXTURE = Identifier.fromNamespaceAndPath("underworld", "textures/environment/blood_moon_phases.png");
    /** Half the width of the moon quad, and its distance from the camera. */
    private static final float SIZE = 20.0F;
    private static final float DISTANCE = 100.0F;
    /** Position (3 floats) and texture coordinates (2 floats) per vertex. */
    private static final int VERTEX_SIZE = 5 * Float.BYTES;

    private static TextureManager textureManager;
    /** One quad per phase, built on first use and freed by close(). */
    private static GpuBuffer moonBuffer;

    private CustomMoonRenderer() {}

    public static void init(TextureManager manager) {
        close();
        textureManager = manager;
    }

    /**
     * Returns true when the blood moon was drawn, so the vanilla moon is skipped.
     */
    public static boolean render(MoonPhase moonPhase, float rainBrightness, PoseStack poseStack) {
        if (textureManager == null || !BloodMoonClientState.isBloodMoonInOverworld()) {
            return false;
        }
        AbstractTexture texture = textureManager.getTexture(BLOOD_MOON_TEXTURE);
        if (moonBuffer == null) {
            moonBuffer = buildMoonBuffer();
        }

        Matrix4fStack modelView = RenderSystem.getModelViewStack();
        modelView.pushMatrix();
        modelView.mul(poseStack.last().pose());
        // Rain fades the moon through the alpha of the colour, as it does the vanilla moon.
        GpuBufferSlice transforms = RenderSystem.getDynamicUniforms().writeTransform(
                modelView, new Vector4f(1.0F, 1.0F, 1.0F, rainBrightness), new Vector3f(), new Matrix4f());
        RenderTarget target = Minecraft.getInstance().getMainRenderTarget();
        RenderSystem.AutoStorageIndexBuffer indices = RenderSystem.getSequentialBuffer(VertexFormat.Mode.QUADS);
        GpuBuffer indexBuffer = indices.getBuffer(6);
        try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
                () -> "Underworld blood moon", target.getColorTextureView(), OptionalInt.empty(),
                target.getDepthTextureView(), OptionalDouble.empty())) {
            pass.setPipeline(RenderPipelines.CELESTIAL);
            RenderSystem.bindDefaultUniforms(pass);
            pass.setUniform("DynamicTransforms", transforms);
            pass.bindTexture("Sampler0", texture.getTextureView(), texture.getSampler());
            pass.setVertexBuffer(0, moonBuffer);
            pass.setIndexBuffer(indexBuffer, indices.type());
            // Each phase owns four vertices in the buffer.
            pass.drawIndexed(moonPhase.ordinal() * 4, 0, 6, 1);
        }
        modelView.popMatrix();
        return true;
    }

    private static GpuBuffer buildMoonBuffer() {
        ByteBuffer data = ByteBuffer.allocateDirect(8 * 4 * VERTEX_SIZE).order(ByteOrder.nativeOrder());
        for (int phase = 0; phase < 8; phase++) {
            float u0 = (phase % 4) / 4.0F;
            float v0 = (phase / 4) / 2.0F;
            float u1 = u0 + 0.25F;
            float v1 = v0 + 0.5F;
            putVertex(data, -SIZE, SIZE, u1, v1);
            putVertex(data, SIZE, SIZE, u0, v1);
            putVertex(data, SIZE, -SIZE, u0, v0);
            putVertex(data, -SIZE, -SIZE, u1, v0);
        }
        data.flip();
        return RenderSystem.getDevice().createBuffer(() -> "Underworld blood moon", GpuBuffer.USAGE_VERTEX, data);
    }

    private static void putVertex(ByteBuffer data, float x, float z, float u, float v) {
        // The moon sits below the origin; the sky's pose turns it with the time of day.
        data.putFloat(x).putFloat(-DISTANCE).putFloat(z).putFloat(u).putFloat(v);
    }

    public static void close() {
        if (moonBuffer != null) {
            moonBuffer.close();
            moonBuffer = null;
        }
    }
}
