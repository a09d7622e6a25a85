/*
 * Works out a crop's growth speed by collecting every growth factor for one block position into an
 * AgricultureCalculationContext, which then combines them through getFinalGrowthSpeed. The factors
 * are the registered definition, age, biome temperature, block light, farmland moisture, same-crop
 * neighbours, soil fertility, disease flag and infection chance. A block with no CropRegistry
 * entry produces a null context and keeps the vanilla speed. Factors that need light, biome or sky
 * checks require a real Level; with a plain BlockGetter they take fixed fallbacks. The
 * infection-chance helpers are public and are also called by DiseaseManager for healthy-crop
 * ticks.
 */
package com.zallerio.underworld.agriculture;

import com.zallerio.underworld.world.event.WorldEventManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropGrowthManager {

    /**
     * 返回作物的最终生长速度，未注册的作物返回原版速度
     */
    public static float calculateGrowthSpeed(net.minecraft.world.level.block.Block block, float vanillaSpeed, BlockGetter level, BlockPos pos) {
        // A null context means the block has no CropRegistry entry, so the vanilla speed passes
        // through untouched.
        AgricultureCalculationContext context = calculateGrowthContext(block, vanillaSpeed, level, pos);
        if (context == null) return vanillaSpeed;

        float finalSpeed = context.getFinalGrowthSpeed();

        // Zero or negative speeds are clamped to a tiny positive value instead of being returned
        // as is. A diseased crop (health 0) or dry farmland (water 0) can produce such speeds.
        if (finalSpeed <= 0.0f) {
            return 0.000001f;
        }

        return finalSpeed;
    }

    /**
     * 计算作物生长速度的主方法
     * 收集所有影响生长的因素，返回增强计算上下文
     */
    public static AgricultureCalculationContext calculateGrowthContext(
            net.minecraft.world.level.block.Block block,
            float vanillaSpeed,
            BlockGetter level,
            BlockPos pos) {

        CropDefinition definition = CropRegistry.get(block);
        if (definition == null) return null;

        // Only a full Level exposes brightness, biome and sky queries; any other BlockGetter
        // leaves this null and those factors use fallbacks below.
        Level realLevel = (level instanceof Level) ? (Level) level : null;
        
        // 传入 realLevel 和 pos 作为上下文
        AgricultureCalculationContext ctx = new AgricultureCalculationContext(definition, realLevel, pos);

        BlockState cropState = level.getBlockState(pos);
        // CropBlock supplies its own age and maximum, while stems read StemBlock.AGE with a fixed
        // maximum of 7. Any other block records -1 for both, meaning no age is known.
        if (cropState.getBlock() instanceof CropBlock cropBlock) {
            ctx.setCurrentAge(cropBlock.getAge(cropState));
            ctx.setMaxAge(cropBlock.getMaxAge());
        } else if (cropState.getBlock() instanceof StemBlock) {
            ctx.setCurrentAge(cropState.getValue(StemBlock.AGE));
            ctx.setMaxAge(7);
        } else {
            ctx.setCurrentAge(-1);
            ctx.setMaxAge(-1);
        }

        // 设置基础生长速度
        ctx.setVanillaGrowthSpeed(vanillaSpeed);

        // 收集各种生长修正因子
        ctx.setGrowthModifier(definition.getGrowthModifier());

        // The modifier is 1.0 inside [0.8, 1.2] and drops by the distance outside that band, e.g.
        // 0.5 gives 1 − 0.3 = 0.7 and 2.0 gives 1 − 0.8 = 0.2.
        float temperature = getTemperature(level, pos);
        ctx.setTemperature(temperature);
        ctx.setTemperatureModifier(getTemperatureModifier(temperature));

        if (realLevel != null) {
            // Only block light is read, not sky light; without a real Level the value is 0.
            ctx.setLightLevel(realLevel.getBrightness(LightLayer.BLOCK, pos));
        } else {
            ctx.setLightLevel(0);
        }

        BlockPos below = pos.below();
        BlockState soilState = level.getBlockState(below);
        ctx.setSoilBlock(soilState.getBlock().toString());

        // getMoisture returns -1 for non-farmland, so hasWater is false both for dry farmland and
        // for any other soil. The water modifier, however, is 0 for dry farmland but 1.0 for
        // non-farmland.
        int moisture = FarmlandHelper.getMoisture(level, pos);
        ctx.setFarmlandMoisture(moisture);
        ctx.setHasWater(moisture > 0);
        ctx.setWaterModifier(FarmlandHelper.getWaterModifier(level, pos));

        // The penalty does not scale with the count: one matching neighbour and eight matching
        // neighbours both give 0.5.
        int sameCropCount = countNearbySameCrops(level, pos, block);
        ctx.setSameCropCount(sameCropCount);
        if (sameCropCount > 0) {
            ctx.setCrowdingModifier(0.5f);
        } else {
            ctx.setCrowdingModifier(1.0f);
        }

        // The 1.5 bonus needs both the definition to allow fertilizer and the soil state below to
        // report itself fertile at that position.
        if (definition.isFertilizerEnabled() && soilState.isFertile(level, below)) {
            ctx.setFertilizerModifier(1.5f);
        } else {
            ctx.setFertilizerModifier(1.0f);
        }

        // 病害修正因子
        ctx.setDiseaseEnabled(definition.isDiseaseEnabled());
        // Same base chance that DiseaseManager passes for healthy-crop infection rolls.
        ctx.setDiseaseBaseChance(0.0005f);

        boolean isDiseased = false;
        // States without the diseased property count as healthy; a diseased crop gets a health
        // modifier of 0.
        if (cropState.hasProperty(AgricultureBlockProperties.UNDERWORLD_DISEASED)) {
            isDiseased = cropState.getValue(AgricultureBlockProperties.UNDERWORLD_DISEASED);
        }
        ctx.setDiseased(isDiseased);
        if (isDiseased) {
            ctx.setHealthModifier(0.0f);
        } else {
            ctx.setHealthModifier(1.0f);
        }

        // 计算最终感染概率
        if (realLevel != null) {
            // The infection chance needs brightness, biome and sky checks, so it is only computed
            // with a real Level and is 0 otherwise.
            float finalChance = calculateInfectionChance(realLevel, pos, 0.0005f);
            ctx.setDiseaseFinalChance(finalChance);
        } else {
            ctx.setDiseaseFinalChance(0.0f);
        }

        return ctx;
    }

    /**
     * Checks the eight horizontal neighbours at the crop's own Y, so the result ranges from 0 to
     * 8.
     */
    private static int countNearbySameCrops(BlockGetter level, BlockPos pos, net.minecraft.world.level.block.Block targetBlock) {
        int count = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos neighborPos = pos.offset(dx, 0, dz);
                BlockState neighborState = level.getBlockState(neighborPos);
                if (neighborState.is(targetBlock)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The fallback 1.0 lies inside the neutral band, so both temperature modifiers come out as 1.0
     * without a real Level.
     */
    private static float getTemperature(BlockGetter level, BlockPos pos) {
        if (level instanceof Level realLevel) {
            return realLevel.getBiome(pos).value().getBaseTemperature();
        }
        return 1.0f;
    }

    private static float getTemperatureModifier(float temperature) {
        float deviation;
        if (temperature < 0.8f) {
            deviation = 0.8f - temperature;
        } else if (temperature > 1.2f) {
            deviation = temperature - 1.2f;
        } else {
            return 1.0f;
        }
        return Math.max(0.0f, 1.0f - deviation);
    }

    /**
     * Below light 12, risk rises by 1/6 per missing level: light 6 gives 2.0 and light 0 gives 1 +
     * 12/6 = 3.0.
     */
    public static float getLightInfectionModifier(int lightLevel) {
        if (lightLevel >= 12) {
            return 1.0f;
        }
        return 1.0f + (12.0f - lightLevel) / 6.0f;
    }

    /**
     * Outside the neutral band the deviation counts double: 0.5 gives 1 + 0.3 × 2 = 1.6, and 2.0
     * gives 1 + 0.8 × 2 = 2.6.
     */
    public static float getTemperatureInfectionModifier(float temperature) {
        if (temperature >= 0.8f && temperature <= 1.2f) {
            return 1.0f;
        }

        if (temperature < 0.8f) {
            float deviation = 0.8f - temperature;
            return 1.0f + deviation * 2.0f;
        }

        float deviation = temperature - 1.2f;
        return 1.0f + deviation * 2.0f;
    }

    /**
     * Needs an active blood moon, its night phase and open sky directly above the crop all at
     * once.
     */
    public static float getEventInfectionModifier(Level level, BlockPos pos) {
        if (WorldEventManager.isBloodMoon() &&
                WorldEventManager.getBloodMoon().isNight() &&
                level.canSeeSky(pos.above())) {
            return 500.0f;
        }
        return 1.0f;
    }

    /**
     * The factors multiply. For example, light 0, temperature 0.5 and a blood-moon night give
     * 0.0005 × 3 × 1.6 × 500 = 1.2. Because that is above 1, a nextFloat() roll against it always
     * succeeds.
     */
    public static float calculateInfectionChance(Level level, BlockPos pos, float baseChance) {
        int light = level.getBrightness(LightLayer.BLOCK, pos);
        float temp = getTemperature(level, pos);
        float lightMod = getLightInfectionModifier(light);
        float tempMod = getTemperatureInfectionModifier(temp);
        float eventMod = getEventInfectionModifier(level, pos);

        return baseChance * lightMod * tempMod * eventMod;
    }
}
