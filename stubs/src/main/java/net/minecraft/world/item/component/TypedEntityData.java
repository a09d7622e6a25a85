// Stand-in for Minecraft: net.minecraft.world.item.component.TypedEntityData.
package net.minecraft.world.item.component;

public class TypedEntityData {
}
