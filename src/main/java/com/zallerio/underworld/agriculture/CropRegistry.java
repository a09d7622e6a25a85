/*
 * Static map from a block to its CropDefinition, shared by growth, disease and manure code. A
 * block with no entry gets null from get and is treated as unmanaged; register replaces any
 * existing entry for the same block.
 */
package com.zallerio.underworld.agriculture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class CropRegistry {
    private static final Map<Block, CropDefinition> CROPS = new HashMap<>();

    public static void register(Block block, CropDefinition definition) {
        CROPS.put(block, definition);
    }

    public static CropDefinition get(Block block) {
        return CROPS.get(block);
    }

    public static boolean contains(Block block) {
        return CROPS.containsKey(block);
    }

    public static int size() {
        return CROPS.size();
    }

    public static void clear() {
        CROPS.clear();
    }
}
