// Stand-in for Minecraft: net.minecraft.client.model.animal.wolf.WolfModel.
package net.minecraft.client.model.animal.wolf;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.WolfRenderState;

/**
 * In this stub the constructor looks up no child parts, unlike Minecraft, which fetches the wolf's
 * parts from the root.
 */
public class WolfModel extends EntityModel<WolfRenderState> {
    public WolfModel(ModelPart root) {
        super(root);
    }
}
