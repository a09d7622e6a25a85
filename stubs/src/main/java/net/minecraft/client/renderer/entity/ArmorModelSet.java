// Stand-in for Minecraft: net.minecraft.client.renderer.entity.ArmorModelSet.
package net.minecraft.client.renderer.entity;

public class ArmorModelSet {
}
