// Stand-in for Minecraft: net.minecraft.world.item.component.Tool.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Has no mining speed or drop checks, which Minecraft's Tool provides.
 */
public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
    public record Rule(TagKey<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
    }
}
