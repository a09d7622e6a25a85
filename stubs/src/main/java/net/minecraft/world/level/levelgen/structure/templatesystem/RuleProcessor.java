// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.RuleProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class RuleProcessor extends StructureProcessor {
    private final List<? extends ProcessorRule> rules;

    public RuleProcessor(List<? extends ProcessorRule> rules) {
        this.rules = List.copyOf(rules);
    }

    public List<? extends ProcessorRule> rules() {
        return this.rules;
    }
}
