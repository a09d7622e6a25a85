// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.ProcessorRule.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

public class ProcessorRule {
    private final RuleTest inputPredicate;
    private final RuleTest locPredicate;
    private final BlockState outputState;

    public ProcessorRule(RuleTest inputPredicate, RuleTest locPredicate, BlockState outputState) {
        this.inputPredicate = inputPredicate;
        this.locPredicate = locPredicate;
        this.outputState = outputState;
    }

    public RuleTest inputPredicate() {
        return this.inputPredicate;
    }

    public RuleTest locPredicate() {
        return this.locPredicate;
    }

    public BlockState getOutputState() {
        return this.outputState;
    }
}
