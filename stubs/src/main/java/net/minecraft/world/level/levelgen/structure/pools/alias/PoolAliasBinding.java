// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasBinding.
package net.minecraft.world.level.levelgen.structure.pools.alias;

public interface PoolAliasBinding {
}
