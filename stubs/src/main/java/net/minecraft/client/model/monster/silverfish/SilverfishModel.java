// Stand-in for Minecraft: net.minecraft.client.model.monster.silverfish.SilverfishModel.
package net.minecraft.client.model.monster.silverfish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * In this stub the constructor looks up no body segments, unlike Minecraft.
 */
public class SilverfishModel extends EntityModel<LivingEntityRenderState> {
    public SilverfishModel(ModelPart root) {
        super(root);
    }
}
