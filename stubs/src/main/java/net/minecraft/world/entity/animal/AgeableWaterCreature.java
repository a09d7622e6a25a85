// Stand-in for Minecraft: net.minecraft.world.entity.animal.AgeableWaterCreature.
package net.minecraft.world.entity.animal;

public class AgeableWaterCreature {
}
