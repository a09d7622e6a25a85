package com.zallerio.underworld.mixin.sleep;

import net.minecraft.world.attribute.BedRule;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * 允许在任意时间段睡眠。
 *
 * 覆写 BedRule.canSleep(Level) → 始终返回 true。
 * 具体逻辑由模组自身的睡眠系统判定。
 */
@Mixin(BedRule.class)
public class BedRuleMixin {

    /**
     * 覆写 canSleep()，始终返回 true。
     */
    @Overwrite
    public boolean canSleep(Level level) {
        // Time of day no longer blocks sleep here; the mod's own sleep system decides instead.
        return true;
    }
}
