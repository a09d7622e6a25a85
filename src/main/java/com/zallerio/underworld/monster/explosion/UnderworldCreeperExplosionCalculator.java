/*
 * Decides how a creeper explosion treats each block. Both methods take hardness from the
 * UnderworldBlockProperties table when the block has an entry, and from the block state otherwise,
 * then apply the same hardness test. As a result, resistance and the break decision agree on which
 * blocks are unbreakable. The shared INSTANCE is the only object created.
 */
package com.zallerio.underworld.monster.explosion;

import com.zallerio.underworld.block.UnderworldBlockProperties;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/**
 * 地狱苦力怕专用爆炸计算器：
 * - 将不可破坏方块的抗性设为 3600000
 * - 使用 BlockProperties 表覆盖硬度/抗性
 * - 硬度 < 0 或超过阈值的方块视为不可破坏
 */
public class UnderworldCreeperExplosionCalculator extends ExplosionDamageCalculator {

    public static final UnderworldCreeperExplosionCalculator INSTANCE =
            new UnderworldCreeperExplosionCalculator();

    /**
     * Resistance returned for blocks the hardness test marks unbreakable, far above ordinary block
     * resistance.
     */
    private static final float BEDROCK_RESISTANCE = 3_600_000.0F;
    /**
     * Inclusive limit: hardness 15 still counts as breakable, 15.01 does not.
     */
    private static final float HARDNESS_THRESHOLD = 15.0F;

    private UnderworldCreeperExplosionCalculator() {
    }

    /**
     * Air with no fluid returns empty, so it offers no resistance, while air holding a fluid is
     * still evaluated. Example: a table entry with hardness 20 exceeds 15 and yields 3,600,000.
     * Hardness 3 with resistance 6 in a fluid yields the larger of 6 and the fluid's resistance.
     */
    public Optional<Float> getBlockExplosionResistance(Explosion explosion, BlockGetter reader, BlockPos pos,
                                                       BlockState state, FluidState fluid) {
        if (state.isAir() && fluid.isEmpty()) {
            return Optional.empty();
        }

        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        final UnderworldBlockProperties.BlockProperty prop = UnderworldBlockProperties.get(blockId);

        // 获取硬度：优先使用自定义属性，否则从原版方块状态获取
        float hardness = prop != null ? prop.hardness() : state.getDestroySpeed(reader, pos);

        // 硬度 < 0 或超过阈值时视为不可破坏，返回基岩级抗性
        if (hardness < 0 || hardness > HARDNESS_THRESHOLD) {
            return Optional.of(BEDROCK_RESISTANCE);
        }

        // 使用自定义抗性（优先）或原版抗性
        float blockResistance = prop != null ? prop.resistance()
                : state.getBlock().getExplosionResistance();

        // 与流体抗性取最大值
        float fluidResistance = fluid.getExplosionResistance();

        return Optional.of(Math.max(blockResistance, fluidResistance));
    }

    @Override
    public boolean shouldBlockExplode(Explosion explosion, BlockGetter reader, BlockPos pos, BlockState state,
                                      float power) {
        // 空气不爆炸
        if (state.isAir()) {
            return false;
        }

        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        final UnderworldBlockProperties.BlockProperty prop = UnderworldBlockProperties.get(blockId);

        float hardness = prop != null ? prop.hardness() : state.getDestroySpeed(reader, pos);
        // Same test as in getBlockExplosionResistance, so any ray that still reaches an
        // unbreakable block leaves it intact. Blocks within the limit go to the default check.
        if (hardness < 0 || hardness > HARDNESS_THRESHOLD) {
            return false;
        }

        return super.shouldBlockExplode(explosion, reader, pos, state, power);
    }
}
