// Stand-in for Minecraft: net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

// Plain data: predicates are kept as built (type + arguments); nothing is tested against a level.
public interface BlockPredicate {
    Vec3i NO_OFFSET = new Vec3i(0, 0, 0);
    /**
     * These constants keep only a type name and no blocks, while Minecraft's match the air block
     * (and water) by block.
     */
    BlockPredicate ONLY_IN_AIR_PREDICATE = new Of("matching_blocks_air", List.of());
    BlockPredicate ONLY_IN_AIR_OR_WATER_PREDICATE = new Of("matching_blocks_air_or_water", List.of());

    static BlockPredicate solid() {
        return solid(NO_OFFSET);
    }

    static BlockPredicate solid(Vec3i offset) {
        return new Of("solid", List.of(offset));
    }

    static BlockPredicate hasSturdyFace(Direction direction) {
        return hasSturdyFace(NO_OFFSET, direction);
    }

    static BlockPredicate hasSturdyFace(Vec3i offset, Direction direction) {
        return new Of("has_sturdy_face", List.of(offset, direction));
    }

    static BlockPredicate matchesTag(Vec3i offset, TagKey<Block> tag) {
        return new Of("matching_block_tag", List.of(offset, tag));
    }

    static BlockPredicate matchesTag(TagKey<Block> tag) {
        return matchesTag(NO_OFFSET, tag);
    }

    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
        return new Of("matching_blocks", List.of(offset, List.of(blocks)));
    }

    static BlockPredicate matchesBlocks(Block... blocks) {
        return matchesBlocks(NO_OFFSET, blocks);
    }

    static BlockPredicate allOf(BlockPredicate... predicates) {
        return new Of("all_of", List.of(List.of(predicates)));
    }

    static BlockPredicate anyOf(BlockPredicate... predicates) {
        return new Of("any_of", List.of(List.of(predicates)));
    }

    static BlockPredicate not(BlockPredicate predicate) {
        return new Of("not", List.of(predicate));
    }

    static BlockPredicate alwaysTrue() {
        return new Of("true", List.of());
    }

    record Of(String type, List<Object> arguments) implements BlockPredicate {
    }
}
