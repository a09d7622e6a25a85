// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.RandomBlockMatchTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public class RandomBlockMatchTest extends RuleTest {
    private final Block block;
    private final float probability;

    public RandomBlockMatchTest(Block block, float probability) {
        this.block = block;
        this.probability = probability;
    }

    public Block block() {
        return this.block;
    }

    public float probability() {
        return this.probability;
    }
}
