// Stand-in for Minecraft: net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Consumer;
import org.joml.Vector3fc;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    /**
     * In this stub no points are sent to output, unlike Minecraft, which reports the vertex
     * positions of the part's cubes.
     */
    public void getExtentsForGui(PoseStack poseStack, Consumer<Vector3fc> output) {
    }
}
