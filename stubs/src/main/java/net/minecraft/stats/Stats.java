// Stand-in for Minecraft: net.minecraft.stats.Stats.
package net.minecraft.stats;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class Stats {
    /**
     * CUSTOM has a null registry in this stub, while Minecraft's uses the custom stat registry.
     */
    public static final StatType<Identifier> CUSTOM = new StatType<>(null);
    public static final StatType<Item> ITEM_USED = new StatType<>(BuiltInRegistries.ITEM);
    public static final Identifier ENCHANT_ITEM = Identifier.withDefaultNamespace("enchant_item");
    public static final Identifier SLEEP_IN_BED = Identifier.withDefaultNamespace("sleep_in_bed");
    public static final Identifier DEATHS = Identifier.withDefaultNamespace("deaths");

    private Stats() {
    }
}
