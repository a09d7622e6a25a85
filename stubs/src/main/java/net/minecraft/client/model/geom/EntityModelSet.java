// Stand-in for Minecraft: net.minecraft.client.model.geom.EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
    private final Map<ModelLayerLocation, ModelPart> roots = new HashMap<>();

    /**
     * In this stub an unknown layer gives a shared, cached part with no children, unlike
     * Minecraft, which throws.
     */
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        return roots.computeIfAbsent(layer, key -> new ModelPart(Map.of()));
    }
}
