// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.EatBlockGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

// Keeps the timing of the vanilla goal; the grass check and block change are left to the level code.
public class EatBlockGoal extends Goal {
    private final Mob mob;
    private int eatAnimationTick;

    public EatBlockGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean canUse() { return mob.getRandom().nextInt(mob.isBaby() ? 50 : 1000) == 0; }

    @Override
    public void start() {
        eatAnimationTick = adjustedTickDelay(40);
        mob.getNavigation().stop();
    }

    @Override
    public void stop() { eatAnimationTick = 0; }

    @Override
    public boolean canContinueToUse() { return eatAnimationTick > 0; }

    public int getEatAnimationTick() { return eatAnimationTick; }

    @Override
    public void tick() {
        eatAnimationTick = Math.max(0, eatAnimationTick - 1);
        if (eatAnimationTick == adjustedTickDelay(4)) {
            mob.ate();
        }
    }
}
