// Stand-in for Minecraft: net.minecraft.client.model.monster.zombie.ZombieModel.
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

/**
 * In this stub no child parts are looked up, unlike Minecraft's humanoid model.
 */
public class ZombieModel<S extends ZombieRenderState> extends HumanoidModel<S> {
    public ZombieModel(ModelPart root) {
        super(root);
    }
}
