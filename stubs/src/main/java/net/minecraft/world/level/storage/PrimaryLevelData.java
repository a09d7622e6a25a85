// Stand-in for Minecraft: net.minecraft.world.level.storage.PrimaryLevelData.
package net.minecraft.world.level.storage;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;
import org.jspecify.annotations.Nullable;

public class PrimaryLevelData implements WorldData {
    private final String levelName;
    private Difficulty difficulty;
    private boolean difficultyLocked;
    private final boolean allowCommands;
    private final boolean hardcore;
    private GameType gameType;

    public PrimaryLevelData(String levelName, GameType gameType, boolean hardcore, Difficulty difficulty,
                            boolean allowCommands) {
        this.levelName = levelName;
        this.gameType = gameType;
        this.hardcore = hardcore;
        this.difficulty = difficulty;
        this.allowCommands = allowCommands;
    }

    /**
     * Writes only the six keys below and ignores the UUID; Minecraft's level tag holds many more
     * fields.
     */
    public CompoundTag createTag(@Nullable UUID singlePlayerUUID) {
        CompoundTag tag = new CompoundTag();
        this.setTagData(tag, singlePlayerUUID);
        return tag;
    }

    private void setTagData(CompoundTag levelTag, @Nullable UUID singlePlayerUUID) {
        levelTag.putString("LevelName", levelName);
        levelTag.putInt("GameType", gameType.getId());
        levelTag.putBoolean("hardcore", hardcore);
        levelTag.putBoolean("allowCommands", allowCommands);
        levelTag.putByte("Difficulty", (byte) difficulty.getId());
        levelTag.putBoolean("DifficultyLocked", difficultyLocked);
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    @Override
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public boolean isDifficultyLocked() {
        return difficultyLocked;
    }

    @Override
    public void setDifficultyLocked(boolean locked) {
        this.difficultyLocked = locked;
    }

    @Override
    public boolean isAllowCommands() {
        return allowCommands;
    }

    @Override
    public boolean isHardcore() {
        return hardcore;
    }

    @Override
    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public String getLevelName() {
        return levelName;
    }
}
