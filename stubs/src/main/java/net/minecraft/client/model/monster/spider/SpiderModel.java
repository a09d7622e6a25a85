// Stand-in for Minecraft: net.minecraft.client.model.monster.spider.SpiderModel.
package net.minecraft.client.model.monster.spider;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * In this stub the constructor looks up no head or leg parts, unlike Minecraft.
 */
public class SpiderModel extends EntityModel<LivingEntityRenderState> {
    public SpiderModel(ModelPart root) {
        super(root);
    }
}
