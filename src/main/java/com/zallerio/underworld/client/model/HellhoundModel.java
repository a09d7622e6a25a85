/*
 * Reuses the vanilla wolf model unchanged, passing the baked root part straight to WolfModel.
 */
package com.zallerio.underworld.client.model;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.model.geom.ModelPart;

public class HellhoundModel extends WolfModel {
    public HellhoundModel(ModelPart root) {
        super(root);
    }
}
