/*
 * Turns hoe tilling of grass, dirt or dirt paths into fertile farmland, with a chance that rises
 * with the tool's fertility enchantment level. It hooks the tool-modification event and leaves the
 * event untouched when any check fails, so vanilla tilling goes ahead as usual. On success it
 * replaces the final block state with farmland whose UNDERWORLD_FERTILE property is true.
 * Particles and sound are added only when the change is really applied.
 */
package com.zallerio.underworld.enchantment.custom;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * 生育附魔效果处理器（等级1-5）
 * 丰育：在草方块、泥土、泥土路径上使用锄头时，有几率将目标方块转化为丰育耕地。
 * 
 * 效果：
 * - 1级：20% 成功
 * - 2级：40% 成功
 * - 3级：60% 成功
 * - 4级：80% 成功
 * - 5级：100% 成功
 * 
 * 成功时转化后的耕地会自动应用 UNDERWORLD_FERTILE 属性。
 */
public class FertilityEnchantmentHandler {

    @SubscribeEvent
    public static void onToolModification(BlockEvent.BlockToolModificationEvent event) {
        // 仅处理锄头耕地操作
        if (event.getItemAbility() != ItemAbilities.HOE_TILL) {
            return;
        }

        BlockState originalState = event.getState();
        // Only these three source blocks are handled, and other tillable blocks keep their normal
        // result.
        boolean isTillableToFarmland = originalState.is(Blocks.GRASS_BLOCK) || 
                                     originalState.is(Blocks.DIRT) || 
                                     originalState.is(Blocks.DIRT_PATH);
        if (!isTillableToFarmland) {
            return;
        }

        Level level = event.getContext().getLevel();
        BlockPos clickedPos = event.getPos();
        
        // 确保上方是空气
        if (!level.getBlockState(clickedPos.above()).isAir()) {
            return;
        }

        ItemStack tool = event.getHeldItemStack();
        if (tool.isEmpty()) return;

        // 获取丰育附魔等级
        Registry<Enchantment> enchantmentRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> fertilityHolderOpt = enchantmentRegistry.get(ModEnchantments.FERTILITY);
        if (fertilityHolderOpt.isEmpty()) return;

        ItemEnchantments enchantments = tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        int encLevel = enchantments.getLevel(fertilityHolderOpt.get());
        if (encLevel <= 0) return;

        // 计算成功率 (20% * level)
        float chance = Math.min(1.0f, encLevel * 0.2f);
        RandomSource random = level.getRandom();

        // 5级时必定成功
        if (encLevel >= 5 || random.nextFloat() < chance) {
            // 构建目标耕地状态，并设置为丰育耕地 (UNDERWORLD_FERTILE = true)
            BlockState fertileFarmland = Blocks.FARMLAND.defaultBlockState()
                .setValue(AgricultureBlockProperties.UNDERWORLD_FERTILE, true);
            
            // This replaces the state tilling would produce. The farmland keeps its default
            // properties apart from the fertile flag.
            event.setFinalState(fertileFarmland);

            // 视觉与音效反馈
            if (!event.isSimulated() && level instanceof ServerLevel serverLevel) {
                // Six particles spread around a point centred on the block, 1.05 above its base,
                // just over its top face.
                serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        clickedPos.getX() + 0.5,
                        clickedPos.getY() + 1.05,
                        clickedPos.getZ() + 0.5,
                        6,
                        0.3, 0.1, 0.3, 0.02);
                serverLevel.playSound(null, clickedPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 0.8f, 1.2f);
            }
        }
    }
}
