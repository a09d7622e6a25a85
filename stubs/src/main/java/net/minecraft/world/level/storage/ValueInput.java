// Stand-in for Minecraft: net.minecraft.world.level.storage.ValueInput.
package net.minecraft.world.level.storage;

public class ValueInput {
}
