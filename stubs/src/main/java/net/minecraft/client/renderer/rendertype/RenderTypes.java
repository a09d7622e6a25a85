// Stand-in for Minecraft: net.minecraft.client.renderer.rendertype.RenderTypes.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/**
 * Each call builds a new object here, unlike Minecraft, which caches render types, so two
 * identical calls give unequal results.
 */
public final class RenderTypes {
    private RenderTypes() {
    }

    public static RenderType eyes(Identifier texture) {
        return new RenderType("eyes", texture);
    }

    public static RenderType entityCutoutNoCull(Identifier texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entityTranslucent(Identifier texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityGlint() {
        return new RenderType("entity_glint", null);
    }
}
