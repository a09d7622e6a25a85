/*
 * Renders a shield item using the vanilla shield model and a texture named in the item model.
 * Unbaked is the form decoded from the item model through MAP_CODEC; bake builds the shield model
 * from the baked layer set and pairs it with that texture. submit draws the model once with the
 * texture and, for items with foil, a second time with the glint. getExtents gives the GUI the
 * model's bounds under the same flip.
 */
package com.zallerio.underworld.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.equipment.ShieldModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Vector3fc;

/**
 * Draws the mod's shields with the vanilla shield model; only the texture changes per shield.
 * Item models name it as type "underworld:shield" with a "texture" field.
 */
public class ModShieldSpecialRenderer implements NoDataSpecialModelRenderer {
    private final ShieldModel model;
    private final Identifier texture;

    public ModShieldSpecialRenderer(ShieldModel model, Identifier texture) {
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void submit(ItemDisplayContext displayContext, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
                       int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // Push and pop keep the flip local to this draw, so the caller's pose is unchanged
        // afterwards.
        poseStack.pushPose();
        // The shield model is built upside down and facing back, as entity models are.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // Cutout without culling draws both faces, so the back of the shield shows the same
        // texture.
        submitNodeCollector.submitModel(this.model, Unit.INSTANCE, poseStack,
                RenderTypes.entityCutoutNoCull(this.texture), lightCoords, overlayCoords, -1, null);
        if (hasFoil) {
            // The glint pass reuses the same flipped pose and model, laying the shimmer over the
            // first pass.
            submitNodeCollector.submitModel(this.model, Unit.INSTANCE, poseStack,
                    RenderTypes.entityGlint(), lightCoords, overlayCoords, -1, null);
        }
        poseStack.popPose();
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        PoseStack poseStack = new PoseStack();
        // Applies the same flip as submit, so the GUI bounds match what is drawn.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        this.model.root().getExtentsForGui(poseStack, output);
    }

    public record Unbaked(Identifier texture) implements SpecialModelRenderer.Unbaked {
        /**
         * The single required field "texture" is read as an identifier; an item model without it
         * fails to decode.
         */
        public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture)
        ).apply(instance, Unbaked::new));

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public SpecialModelRenderer<?> bake(SpecialModelRenderer.BakingContext context) {
            // Each bake call bakes a fresh shield model, so each unbaked entry gets its own model
            // instance.
            return new ModShieldSpecialRenderer(new ShieldModel(context.entityModelSet().bakeLayer(ModelLayers.SHIELD)), this.texture);
        }
    }
}
