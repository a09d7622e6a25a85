// Stand-in for Minecraft: net.minecraft.world.item.ShearsItem.
package net.minecraft.world.item;

public class ShearsItem {
}
