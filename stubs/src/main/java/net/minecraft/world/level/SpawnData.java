// Stand-in for Minecraft: net.minecraft.world.level.SpawnData.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentTable;

public record SpawnData(CompoundTag entityToSpawn, Optional<CustomSpawnRules> customSpawnRules,
                        Optional<EquipmentTable> equipment) {
    public SpawnData() {
        this(new CompoundTag(), Optional.empty(), Optional.empty());
    }

    public CompoundTag getEntityToSpawn() {
        return entityToSpawn;
    }

    public Optional<CustomSpawnRules> getCustomSpawnRules() {
        return customSpawnRules;
    }

    /**
     * Only block light is bounded here; the game's rules also bound sky light.
     */
    public record CustomSpawnRules(int minBlockLight, int maxBlockLight) {
    }
}
