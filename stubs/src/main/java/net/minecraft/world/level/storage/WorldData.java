// Stand-in for Minecraft: net.minecraft.world.level.storage.WorldData.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;

public interface WorldData {
    Difficulty getDifficulty();

    void setDifficulty(Difficulty difficulty);

    boolean isDifficultyLocked();

    void setDifficultyLocked(boolean locked);

    boolean isAllowCommands();

    boolean isHardcore();

    GameType getGameType();

    String getLevelName();
}
