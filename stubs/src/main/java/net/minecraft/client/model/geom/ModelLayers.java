// Stand-in for Minecraft: net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.resources.Identifier;

public final class ModelLayers {
    public static final ModelLayerLocation CAVE_SPIDER = register("cave_spider");
    public static final ModelLayerLocation CREEPER = register("creeper");
    public static final ModelLayerLocation SHIELD = register("shield");
    public static final ModelLayerLocation SILVERFISH = register("silverfish");
    public static final ModelLayerLocation SKELETON = register("skeleton");
    public static final ModelLayerLocation SLIME = register("slime");
    public static final ModelLayerLocation SLIME_OUTER = register("slime", "outer");
    public static final ModelLayerLocation SPIDER = register("spider");
    public static final ModelLayerLocation WOLF = register("wolf");
    public static final ModelLayerLocation ZOMBIE = register("zombie");
    public static final ArmorModelSet<ModelLayerLocation> SKELETON_ARMOR = registerArmorSet("skeleton");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_ARMOR = registerArmorSet("zombie");

    private ModelLayers() {
    }

    private static ModelLayerLocation register(String path) {
        return register(path, "main");
    }

    /**
     * In this stub locations are not recorded in a shared set, so a repeated path and layer pair
     * is not rejected, unlike Minecraft, which throws on duplicate registration.
     */
    private static ModelLayerLocation register(String path, String layer) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(path), layer);
    }

    private static ArmorModelSet<ModelLayerLocation> registerArmorSet(String path) {
        return new ArmorModelSet<>(register(path, "helmet"), register(path, "chestplate"),
                register(path, "leggings"), register(path, "boots"));
    }
}
