// Stand-in for Minecraft: net.minecraft.commands.CommandBuildContext.
package net.minecraft.commands;

/** What argument types may look up while commands are built; the mod's commands need nothing from it. */
public interface CommandBuildContext {
    static CommandBuildContext simple() {
        return new CommandBuildContext() {
        };
    }
}
