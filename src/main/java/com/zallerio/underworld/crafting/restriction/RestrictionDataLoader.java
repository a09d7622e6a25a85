/*
 * Checks item ids against the built-in item registry. loadItems parses each string and keeps only
 * the ids that name a registered item, dropping unknown ones without error, so its result depends
 * on the registry being filled first.
 */
package com.zallerio.underworld.crafting.restriction;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class RestrictionDataLoader {

    private RestrictionDataLoader() {
    }

    public static boolean itemExists(Identifier id) {
        return BuiltInRegistries.ITEM.containsKey(id);
    }

    public static Set<Identifier> loadItems(String[] ids) {
        Set<Identifier> result = new HashSet<>();
        for (String id : ids) {
            Identifier loc = Identifier.parse(id);
            if (itemExists(loc)) {
                result.add(loc);
            }
        }
        return result;
    }
}
