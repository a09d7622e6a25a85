// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.ProtectedBlockProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class ProtectedBlockProcessor {
}
