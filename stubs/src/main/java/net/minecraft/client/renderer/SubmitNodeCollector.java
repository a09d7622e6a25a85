// Stand-in for Minecraft: net.minecraft.client.renderer.SubmitNodeCollector.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector extends OrderedSubmitNodeCollector {
    OrderedSubmitNodeCollector order(int order);
}
