// Stand-in for Minecraft: net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

public class EntityRendererProvider {
}
