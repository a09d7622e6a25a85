// Stand-in for Minecraft: net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet,
                          DataComponentMap effects) {
    public static final int MAX_LEVEL = 255;

    public static Cost constantCost(int base) {
        return new Cost(base, 0);
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight,
                                                   int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, primaryItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost,
                                                   Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return definition(supportedItems, null, weight, maxLevel, minCost, maxCost, anvilCost, slots);
    }

    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    /**
     * Holders with equal registry keys count as the same enchantment here, and a null exclusive
     * set counts as empty; Minecraft compares holders with equals.
     */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        if (ItemEnchantments.sameEnchantment(first, second)) return false;
        return !excludes(first, second) && !excludes(second, first);
    }

    private static boolean excludes(Holder<Enchantment> holder, Holder<Enchantment> other) {
        HolderSet<Enchantment> set = holder.value().exclusiveSet();
        return set != null && set.contains(other);
    }

    public int getMaxLevel() {
        return definition.maxLevel();
    }

    public int getMinLevel() {
        return 1;
    }

    public int getWeight() {
        return definition.weight();
    }

    public int getAnvilCost() {
        return definition.anvilCost();
    }

    public int getMinCost(int level) {
        return definition.minCost().calculate(level);
    }

    public int getMaxCost(int level) {
        return definition.maxCost().calculate(level);
    }

    public HolderSet<Item> getSupportedItems() {
        return definition.supportedItems();
    }

    public boolean isSupportedItem(ItemStack stack) {
        HolderSet<Item> items = definition.supportedItems();
        return items != null && items.contains(stack.getItem().builtInRegistryHolder());
    }

    public boolean canEnchant(ItemStack stack) {
        return isSupportedItem(stack);
    }

    public boolean matchingSlot(EquipmentSlot slot) {
        return definition.slots().stream().anyMatch(group -> group.test(slot));
    }

    public <T> List<T> getEffects(DataComponentType<List<T>> type) {
        return effects.getOrDefault(type, List.of());
    }

    public record Cost(int base, int perLevelAboveFirst) {
        public int calculate(int level) {
            return base + perLevelAboveFirst * (level - 1);
        }
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel,
                                        Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public static class Builder {
        private final EnchantmentDefinition definition;
        /**
         * Stays null unless exclusiveWith is called, while Minecraft's builder starts it as an
         * empty set.
         */
        private HolderSet<Enchantment> exclusiveSet;
        private final DataComponentMap.Builder effects = DataComponentMap.builder();

        public Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public Builder exclusiveWith(HolderSet<Enchantment> set) {
            this.exclusiveSet = set;
            return this;
        }

        public <E> Builder withEffect(DataComponentType<List<E>> type, E effect) {
            List<E> list = effects.get(type);
            List<E> updated = list == null ? new ArrayList<>() : new ArrayList<>(list);
            updated.add(effect);
            effects.set(type, updated);
            return this;
        }

        public Enchantment build(Identifier id) {
            return new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath()),
                    definition, exclusiveSet, effects.build());
        }
    }
}
