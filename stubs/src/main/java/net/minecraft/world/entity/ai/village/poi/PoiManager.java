// Stand-in for Minecraft: net.minecraft.world.entity.ai.village.poi.PoiManager.
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

// Points of interest by position, in memory. The level reports block changes through updateForState.
public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();

    public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos.immutable(), new PoiRecord(pos.immutable(), type)); }
    public void remove(BlockPos pos) { records.remove(pos); }
    public boolean existsAtPosition(BlockPos pos) { return records.containsKey(pos); }
    public Optional<Holder<PoiType>> getType(BlockPos pos) { return Optional.ofNullable(records.get(pos)).map(PoiRecord::getPoiType); }

    // Stand-in for the game's block-change hook: keeps the record at pos in step with the new state.
    public void updateForState(BlockPos pos, BlockState state) {
        remove(pos);
        BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements()
                .filter(holder -> holder.value().is(state))
                .findFirst()
                .ifPresent(holder -> add(pos, holder));
    }

    /**
     * This does nothing here. Minecraft loads the chunks around center and checks their records.
     */
    public void ensureLoadedAndValid(LevelReader level, BlockPos center, int radius) { }

    public Stream<PoiRecord> getInSquare(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        return new ArrayList<>(records.values()).stream()
                .filter(r -> Math.abs(r.getPos().getX() - center.getX()) <= radius && Math.abs(r.getPos().getZ() - center.getZ()) <= radius)
                .filter(r -> type.test(r.getPoiType()) && occupancy.getTest().test(r));
    }

    public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        double max = (double) radius * radius;
        return getInSquare(type, center, radius, occupancy).filter(r -> r.getPos().distSqr(center) <= max);
    }

    public long getCountInRange(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
        return getInRange(type, center, radius, occupancy).count();
    }

    public enum Occupancy {
        HAS_SPACE(PoiRecord::hasSpace),
        IS_OCCUPIED(PoiRecord::isOccupied),
        ANY(record -> true);

        private final Predicate<? super PoiRecord> test;

        Occupancy(Predicate<? super PoiRecord> test) { this.test = test; }

        public Predicate<? super PoiRecord> getTest() { return test; }
    }
}
