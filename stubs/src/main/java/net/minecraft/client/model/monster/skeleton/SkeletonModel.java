// Stand-in for Minecraft: net.minecraft.client.model.monster.skeleton.SkeletonModel.
package net.minecraft.client.model.monster.skeleton;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

/**
 * In this stub no child parts are looked up, unlike Minecraft's humanoid model.
 */
public class SkeletonModel<S extends SkeletonRenderState> extends HumanoidModel<S> {
    public SkeletonModel(ModelPart root) {
        super(root);
    }
}
