// Stand-in for Minecraft: net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

public class ModelLayers {
}
