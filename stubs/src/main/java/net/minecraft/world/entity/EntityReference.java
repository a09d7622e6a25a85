// Stand-in for Minecraft: net.minecraft.world.entity.EntityReference.
package net.minecraft.world.entity;

public class EntityReference {
}
