/*
 * Doubles the drops of ripe vanilla crops, by chance, when the breaker's tool carries the
 * harvesting enchantment. The drops handler first finds the tool, falling back to the main hand,
 * and reads the enchantment level. It then uses the tool category to decide which crop counts: a
 * scythe pairs only with fully grown wheat, and a hoe pairs with fully grown carrots, potatoes or
 * beetroots. One roll against a level-based chance decides the whole block. A win doubles every
 * dropped stack of that crop's item and plays particles and a sound.
 */
package com.zallerio.underworld.enchantment.custom;

import com.zallerio.underworld.enchantment.catalog.EquipmentCategory;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarrotBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.PotatoBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Harvesting 附魔效果处理器（等级1-5）
 * 收获：农作物有概率掉落双倍。
 * - 对农作物成熟状态生效
 * - 有即时粒子效果
 */
public class HarvestingEventHandler {

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        // Only server-level breaks by a server player are handled.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!(event.getBreaker() instanceof ServerPlayer player)) return;

        ItemStack tool = event.getTool();
        if (tool.isEmpty()) {
            // When the event carries no tool, the player's main-hand item is used instead.
            tool = player.getMainHandItem();
        }
        if (tool.isEmpty()) return;

        // 获取收获附魔等级
        Registry<Enchantment> enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> harvestingHolderOpt = enchantmentRegistry.get(ModEnchantments.HARVESTING);
        // If harvesting is not in this world's enchantment registry, drops stay as they are.
        if (harvestingHolderOpt.isEmpty()) return;

        ItemEnchantments enchantments = tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        int level = enchantments.getLevel(harvestingHolderOpt.get());
        if (level <= 0) return;

        // 仅对镰刀和锄头生效
        EquipmentCategory category = EquipmentCategory.fromItemStack(tool);
        BlockState state = event.getState();
        Item targetCropItem = null;

        if (category == EquipmentCategory.SCYTHE) {
            // 仅原版小麦 (WHEAT) 7为成熟
            if (state.is(Blocks.WHEAT) && state.hasProperty(CropBlock.AGE) && state.getValue(CropBlock.AGE) >= 7) {
                targetCropItem = Items.WHEAT;
            }
        } else if (category == EquipmentCategory.HOE) {
            // 原版：胡萝卜(7)、马铃薯(7)、甜菜根(3)
            if (state.is(Blocks.CARROTS) && state.hasProperty(CarrotBlock.AGE) && state.getValue(CarrotBlock.AGE) >= 7) {
                targetCropItem = Items.CARROT;
            } else if (state.is(Blocks.POTATOES) && state.hasProperty(PotatoBlock.AGE) && state.getValue(PotatoBlock.AGE) >= 7) {
                targetCropItem = Items.POTATO;
            } else if (state.is(Blocks.BEETROOTS) && state.hasProperty(BeetrootBlock.AGE) && state.getValue(BeetrootBlock.AGE) >= 3) {
                targetCropItem = Items.BEETROOT;
            }
        }

        if (targetCropItem == null) return;

        // 概率双倍掉落：1级 = 10%, 5级 = 50%
        float chance = Math.min(0.5f, level * 0.1f);
        RandomSource random = serverLevel.getRandom();
        // A roll equal to or above the chance ends the handler, so at level 1 only rolls under 0.1
        // double.
        if (random.nextFloat() >= chance) return;

        boolean doubled = false;
        for (ItemEntity dropEntity : event.getDrops()) {
            ItemStack stack = dropEntity.getItem();
            if (stack.is(targetCropItem)) {
                // Growing a stack by its own count doubles it: 3 carrots become 6. The loop does
                // not break, so every stack of the crop item is doubled, while seeds and other
                // items are left alone.
                stack.grow(stack.getCount()); // 双倍
                dropEntity.setItem(stack);
                doubled = true;
            }
        }

        // Effects play only if at least one stack actually grew.
        if (doubled) {
            // 播放音效和粒子效果
            BlockPos pos = event.getPos();
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5,
                    pos.getY() + 0.5,
                    pos.getZ() + 0.5,
                    8,
                    0.3, 0.3, 0.3, 0.02);
            serverLevel.playSound(null, pos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1.0f, 1.2f);
        }
    }
}
