/*
 * Replaces vanilla's sprint food check: any food above zero allows sprinting, and players who may
 * fly are exempt.
 */
package com.zallerio.underworld.mixin.player;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * 奔跑所需饥饿值判定。
 * <p>
 * 饥饿值大于 0 即可奔跑；饥饿 0 时不可奔跑，可飞行的玩家不受限制。
 * </p>
 */
@Mixin(Player.class)
public class PlayerSprintingHungerMixin {

    /**
     * Overwrite replaces the whole method body, so this is the only rule that decides the food
     * check for sprinting.
     */
    @Overwrite
    protected boolean hasEnoughFoodToDoExhaustiveManoeuvres() {
        Player self = (Player) (Object) this;
        // For example, food level 1 allows sprinting, while level 0 blocks it unless mayFly is
        // true.
        return self.getFoodData().getFoodLevel() > 0 || self.mayFly();
    }
}
