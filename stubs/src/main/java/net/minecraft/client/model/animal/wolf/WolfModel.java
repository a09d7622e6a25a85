// Stand-in for Minecraft: net.minecraft.client.model.animal.wolf.WolfModel.
package net.minecraft.client.model.animal.wolf;

public class WolfModel {
}
