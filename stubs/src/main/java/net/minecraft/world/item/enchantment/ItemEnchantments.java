// Stand-in for Minecraft: net.minecraft.world.item.enchantment.ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());

    private final Map<Holder<Enchantment>, Integer> enchantments;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    /**
     * After an exact holder miss, this stub falls back to an entry with the same registry key;
     * Minecraft's version looks up the holder alone.
     */
    public int getLevel(Holder<Enchantment> enchantment) {
        Integer level = enchantments.get(enchantment);
        if (level != null) return level;
        for (Map.Entry<Holder<Enchantment>, Integer> e : enchantments.entrySet()) {
            if (sameEnchantment(e.getKey(), enchantment)) return e.getValue();
        }
        return 0;
    }

    static boolean sameEnchantment(Holder<Enchantment> a, Holder<Enchantment> b) {
        if (a.equals(b)) return true;
        return a.unwrapKey().isPresent() && a.unwrapKey().equals(b.unwrapKey());
    }

    public Set<Holder<Enchantment>> keySet() {
        return Collections.unmodifiableSet(enchantments.keySet());
    }

    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() {
        return Collections.unmodifiableMap(enchantments).entrySet();
    }

    public int size() {
        return enchantments.size();
    }

    public boolean isEmpty() {
        return enchantments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemEnchantments other && enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments" + enchantments;
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

        public Mutable(ItemEnchantments source) {
            enchantments.putAll(source.enchantments);
        }

        /**
         * Matching by registry key lets another holder object for the same enchantment reuse the
         * existing entry; Minecraft keys its map by holder only.
         */
        private Holder<Enchantment> find(Holder<Enchantment> enchantment) {
            for (Holder<Enchantment> key : enchantments.keySet()) {
                if (sameEnchantment(key, enchantment)) return key;
            }
            return enchantment;
        }

        public void set(Holder<Enchantment> enchantment, int level) {
            Holder<Enchantment> key = find(enchantment);
            if (level <= 0) {
                enchantments.remove(key);
            } else {
                enchantments.put(key, Math.min(level, 255));
            }
        }

        public void upgrade(Holder<Enchantment> enchantment, int level) {
            if (level > 0) {
                Holder<Enchantment> key = find(enchantment);
                enchantments.merge(key, Math.min(level, 255), Integer::max);
            }
        }

        public void removeIf(Predicate<Holder<Enchantment>> predicate) {
            enchantments.keySet().removeIf(predicate);
        }

        public int getLevel(Holder<Enchantment> enchantment) {
            return enchantments.getOrDefault(find(enchantment), 0);
        }

        public Set<Holder<Enchantment>> keySet() {
            return enchantments.keySet();
        }

        public ItemEnchantments toImmutable() {
            return enchantments.isEmpty() ? EMPTY : new ItemEnchantments(new LinkedHashMap<>(enchantments));
        }
    }
}
