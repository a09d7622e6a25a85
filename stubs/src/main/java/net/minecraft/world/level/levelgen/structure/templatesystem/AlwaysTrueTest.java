// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.AlwaysTrueTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class AlwaysTrueTest extends RuleTest {
    public static final AlwaysTrueTest INSTANCE = new AlwaysTrueTest();

    private AlwaysTrueTest() {
    }
}
