// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.ProtectedBlockProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Unlike Minecraft's, this processor never stops tagged blocks in the world from being
 * overwritten.
 */
public class ProtectedBlockProcessor extends StructureProcessor {
    public final TagKey<Block> cannotReplace;

    public ProtectedBlockProcessor(TagKey<Block> cannotReplace) {
        this.cannotReplace = cannotReplace;
    }
}
