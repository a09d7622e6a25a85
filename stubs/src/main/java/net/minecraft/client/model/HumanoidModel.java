// Stand-in for Minecraft: net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * In this stub the constructor looks up no child parts, unlike Minecraft, which fetches the head,
 * body and limbs and throws if one is missing.
 */
public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
    public HumanoidModel(ModelPart root) {
        super(root);
    }
}
