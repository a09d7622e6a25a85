/*
 * Fills CropRegistry with one CropDefinition for each vanilla crop block (wheat, carrots,
 * potatoes, beetroots, melon and pumpkin stems); Underworld.commonSetup calls it once.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.world.level.block.Blocks;

public class AgricultureBootstrap {

    public static void init() {
        // All six entries share growth 0.25, disease 1.0 and every feature switch on; they differ
        // only in CropType.
        CropRegistry.register(Blocks.WHEAT,
                new CropDefinition(CropType.WHEAT, 0.25f, 1.0f, true, true, true));

        CropRegistry.register(Blocks.CARROTS,
                new CropDefinition(CropType.CARROT, 0.25f, 1.0f, true, true, true));

        CropRegistry.register(Blocks.POTATOES,
                new CropDefinition(CropType.POTATO, 0.25f, 1.0f, true, true, true));

        CropRegistry.register(Blocks.BEETROOTS,
                new CropDefinition(CropType.BEETROOT, 0.25f, 1.0f, true, true, true));

        CropRegistry.register(Blocks.MELON_STEM,
                new CropDefinition(CropType.MELON, 0.25f, 1.0f, true, true, true));

        CropRegistry.register(Blocks.PUMPKIN_STEM,
                new CropDefinition(CropType.PUMPKIN, 0.25f, 1.0f, true, true, true));
    }
}
