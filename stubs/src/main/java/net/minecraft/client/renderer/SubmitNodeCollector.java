// Stand-in for Minecraft: net.minecraft.client.renderer.SubmitNodeCollector.
package net.minecraft.client.renderer;

public class SubmitNodeCollector {
}
