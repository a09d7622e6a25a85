// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.TemptGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private final boolean canScare;
    protected Player player;
    private boolean isRunning;

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean shouldFollow(Player p) {
        return !p.isSpectator() && (items.test(p.getMainHandItem()) || items.test(p.getOffhandItem()));
    }

    @Override
    public boolean canUse() {
        // The search box is a fixed 10 blocks here. Minecraft reads the mob's TEMPT_RANGE
        // attribute instead.
        player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(10.0), this::shouldFollow)
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return player != null;
    }

    @Override
    public boolean canContinueToUse() { return player != null && player.isAlive() && shouldFollow(player); }

    @Override
    public void start() { isRunning = true; }

    @Override
    public void stop() {
        // The stub has no calm-down delay and does not scare the mob through canScare. Minecraft
        // waits before tempting again.
        player = null;
        mob.getNavigation().stop();
        isRunning = false;
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
        if (mob.distanceToSqr(player) < 6.25) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(player, speedModifier);
        }
    }

    public boolean isRunning() { return isRunning; }
}
