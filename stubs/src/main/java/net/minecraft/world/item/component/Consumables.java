// Stand-in for Minecraft: net.minecraft.world.item.component.Consumables.
package net.minecraft.world.item.component;

public class Consumables {
}
