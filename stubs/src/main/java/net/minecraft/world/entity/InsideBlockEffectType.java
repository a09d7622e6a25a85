// Stand-in for Minecraft: net.minecraft.world.entity.InsideBlockEffectType.
package net.minecraft.world.entity;

/**
 * Unlike Minecraft, these constants carry no entity action.
 */
public enum InsideBlockEffectType {
    FREEZE,
    CLEAR_FREEZE,
    FIRE_IGNITE,
    LAVA_IGNITE,
    EXTINGUISH
}
