// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class RuleTest {
}
