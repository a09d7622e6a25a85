// Stand-in for Minecraft: net.minecraft.world.item.component.BundleContents.
package net.minecraft.world.item.component;

public class BundleContents {
}
