// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class StructureProcessorList {
    private final List<StructureProcessor> list;

    public StructureProcessorList(List<StructureProcessor> list) {
        this.list = List.copyOf(list);
    }

    public List<StructureProcessor> list() {
        return this.list;
    }
}
