// Stand-in for Minecraft: net.minecraft.client.renderer.rendertype.RenderType.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderType {
    private final String name;
    private final Identifier texture;

    public RenderType(String name, Identifier texture) {
        this.name = name;
        this.texture = texture;
    }

    public String name() {
        return name;
    }

    public Identifier texture() {
        return texture;
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
