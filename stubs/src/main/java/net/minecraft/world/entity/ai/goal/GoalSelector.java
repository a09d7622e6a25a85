// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override
        public boolean canUse() { return false; }
    });

    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.removeIf(wrapped -> {
            if (filter.test(wrapped.getGoal())) {
                wrapped.stop();
                lockedFlags.values().remove(wrapped);
                return true;
            }
            return false;
        });
    }

    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    private boolean flagsFree(WrappedGoal goal) {
        for (Goal.Flag flag : goal.getFlags()) {
            if (disabledFlags.contains(flag)) {
                return false;
            }
            WrappedGoal holder = lockedFlags.getOrDefault(flag, NO_GOAL);
            if (holder != goal && !holder.canBeReplacedBy(goal)) {
                return false;
            }
        }
        return true;
    }

    public void tick() {
        for (WrappedGoal goal : List.copyOf(availableGoals)) {
            if (goal.isRunning() && (!goal.canContinueToUse() || hasDisabledFlag(goal))) {
                goal.stop();
            }
        }
        lockedFlags.entrySet().removeIf(entry -> !entry.getValue().isRunning());
        for (WrappedGoal goal : List.copyOf(availableGoals)) {
            if (!goal.isRunning() && flagsFree(goal) && goal.canUse()) {
                for (Goal.Flag flag : goal.getFlags()) {
                    WrappedGoal previous = lockedFlags.getOrDefault(flag, NO_GOAL);
                    previous.stop();
                    lockedFlags.put(flag, goal);
                }
                goal.start();
            }
        }
        tickRunningGoals(true);
    }

    private boolean hasDisabledFlag(WrappedGoal goal) {
        for (Goal.Flag flag : goal.getFlags()) {
            if (disabledFlags.contains(flag)) {
                return true;
            }
        }
        return false;
    }

    public void tickRunningGoals(boolean tickAll) {
        for (WrappedGoal goal : List.copyOf(availableGoals)) {
            if (goal.isRunning() && (tickAll || goal.requiresUpdateEveryTick())) {
                goal.tick();
            }
        }
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
    public Stream<WrappedGoal> getRunningGoals() { return availableGoals.stream().filter(WrappedGoal::isRunning); }
    public void disableControlFlag(Goal.Flag flag) { disabledFlags.add(flag); }
    public void enableControlFlag(Goal.Flag flag) { disabledFlags.remove(flag); }

    public void setControlFlag(Goal.Flag flag, boolean enabled) {
        if (enabled) {
            enableControlFlag(flag);
        } else {
            disableControlFlag(flag);
        }
    }
}
