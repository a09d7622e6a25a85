// Stand-in for Minecraft: net.minecraft.client.model.monster.creeper.CreeperModel.
package net.minecraft.client.model.monster.creeper;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;

/**
 * In this stub the constructor looks up no child parts, unlike Minecraft, which fetches the head
 * and legs.
 */
public class CreeperModel extends EntityModel<CreeperRenderState> {
    public CreeperModel(ModelPart root) {
        super(root);
    }
}
