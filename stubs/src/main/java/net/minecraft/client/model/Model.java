// Stand-in for Minecraft: net.minecraft.client.model.Model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
    protected final ModelPart root;

    public Model(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    /**
     * Does nothing here, while Minecraft's version first resets every part to its default pose.
     */
    public void setupAnim(S state) {
    }
}
