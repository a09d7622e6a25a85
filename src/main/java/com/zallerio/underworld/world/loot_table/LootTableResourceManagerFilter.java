/*
 * Wraps another ResourceManager and hides the loot tables that VanillaLootTableData reports as
 * managed, but only from directory listings of "loot_table"; every other call, including direct
 * lookups by id, goes straight to the wrapped manager.
 */
package com.zallerio.underworld.world.loot_table;

import com.zallerio.underworld.world.loot_table.vanilla_loot_table.VanillaLootTableData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * 在资源列举阶段过滤掉由本模组接管的原版战利品表。
 *
 * <p>
 * 只对 loot_table 目录的列举结果过滤，其余调用直接交给被包装的 manager。 </p>
 */
public final class LootTableResourceManagerFilter implements ResourceManager {
    private final ResourceManager delegate;

    public LootTableResourceManagerFilter(ResourceManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set<String> getNamespaces() {
        return this.delegate.getNamespaces();
    }

    @Override
    public Optional<Resource> getResource(Identifier location) {
        return this.delegate.getResource(location);
    }

    @Override
    public List<Resource> getResourceStack(Identifier location) {
        return this.delegate.getResourceStack(location);
    }

    @Override
    public Map<Identifier, Resource> listResources(String directory, Predicate<Identifier> filter) {
        Map<Identifier, Resource> resources = this.delegate.listResources(directory, filter);
        // The match is exact, so a listing of any other directory, even a subfolder such as
        // "loot_table/chests", is returned unchanged.
        if (!"loot_table".equals(directory)) {
            return resources;
        }

        // The delegate has already applied the caller's predicate; copying into a new HashMap
        // means removing managed ids never changes the map the delegate returned.
        Map<Identifier, Resource> filtered = new HashMap<>(resources);
        filtered.entrySet().removeIf(entry -> VanillaLootTableData.isManaged(entry.getKey()));
        return filtered;
    }

    @Override
    public Map<Identifier, List<Resource>> listResourceStacks(String directory, Predicate<Identifier> filter) {
        Map<Identifier, List<Resource>> resources = this.delegate.listResourceStacks(directory, filter);
        if (!"loot_table".equals(directory)) {
            return resources;
        }

        Map<Identifier, List<Resource>> filtered = new HashMap<>(resources);
        // Same filtering as listResources, but here the whole stack for a managed id is dropped,
        // so no pack's copy of that table is listed.
        filtered.entrySet().removeIf(entry -> VanillaLootTableData.isManaged(entry.getKey()));
        return filtered;
    }

    @Override
    public Stream<PackResources> listPacks() {
        return this.delegate.listPacks();
    }
}
