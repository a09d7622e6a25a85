// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class EnvironmentScanPlacement extends PlacementModifier {
    private final Direction directionOfSearch;
    private final BlockPredicate targetCondition;
    private final BlockPredicate allowedSearchCondition;
    private final int maxSteps;

    private EnvironmentScanPlacement(Direction directionOfSearch, BlockPredicate targetCondition,
                                     BlockPredicate allowedSearchCondition, int maxSteps) {
        this.directionOfSearch = directionOfSearch;
        this.targetCondition = targetCondition;
        this.allowedSearchCondition = allowedSearchCondition;
        this.maxSteps = maxSteps;
    }

    public static EnvironmentScanPlacement scanningFor(Direction directionOfSearch, BlockPredicate targetCondition,
                                                       BlockPredicate allowedSearchCondition, int maxSteps) {
        return new EnvironmentScanPlacement(directionOfSearch, targetCondition, allowedSearchCondition, maxSteps);
    }

    public static EnvironmentScanPlacement scanningFor(Direction directionOfSearch, BlockPredicate targetCondition,
                                                       int maxSteps) {
        return scanningFor(directionOfSearch, targetCondition, BlockPredicate.alwaysTrue(), maxSteps);
    }

    public Direction directionOfSearch() {
        return this.directionOfSearch;
    }

    public BlockPredicate targetCondition() {
        return this.targetCondition;
    }

    public BlockPredicate allowedSearchCondition() {
        return this.allowedSearchCondition;
    }

    public int maxSteps() {
        return this.maxSteps;
    }
}
