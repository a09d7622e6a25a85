// Stand-in for Minecraft: net.minecraft.client.model.object.equipment.ShieldModel.
package net.minecraft.client.model.object.equipment;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Unit;

/**
 * In this stub the constructor looks up no plate or handle parts, unlike Minecraft.
 */
public class ShieldModel extends Model<Unit> {
    public ShieldModel(ModelPart root) {
        super(root);
    }
}
