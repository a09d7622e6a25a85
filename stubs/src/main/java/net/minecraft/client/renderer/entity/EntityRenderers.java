// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRenderers.
package net.minecraft.client.renderer.entity;

public class EntityRenderers {
}
