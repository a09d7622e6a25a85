// Stand-in for Minecraft: net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        // The time and moon arguments are ignored here, whereas vanilla uses them to raise the
        // effective difficulty.
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId();
    }

    public Difficulty getDifficulty() { return base; }
    public float getEffectiveDifficulty() { return effectiveDifficulty; }
    public float getSpecialMultiplier() { return 0.0F; }
    public boolean isHard() { return base == Difficulty.HARD; }
}
