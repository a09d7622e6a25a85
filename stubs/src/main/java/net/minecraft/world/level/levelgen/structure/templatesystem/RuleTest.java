// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;

// Plain data: rule tests keep what they match; nothing is tested against a level.
public abstract class RuleTest {
}
