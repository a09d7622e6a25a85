// Stand-in for Minecraft: net.minecraft.world.entity.monster.Witch.
package net.minecraft.world.entity.monster;

public class Witch {
}
