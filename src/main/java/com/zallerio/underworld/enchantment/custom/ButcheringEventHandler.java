/*
 * Adds extra meat to the drops of certain farm animals killed by a player holding a dagger
 * enchanted with butchering. The drops handler filters in order: server side, victim type, player
 * killer, dagger in the main hand, then a non-zero enchantment level. Only after every check
 * passes does it grow one matching meat stack. isTargetAnimal and isMatchingMeat share the same
 * animal-to-meat pairing, so the two must be edited together.
 */
package com.zallerio.underworld.enchantment.custom;

import com.zallerio.underworld.enchantment.catalog.EquipmentCategory;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * Butchering 附魔效果处理器（等级1-3）
 * 宰肉：造成额外畜牧肉口粮
 * 效果：1级 +1 肉，2级 +2 肉，3级 +3 肉
 * 注意：当前通过直接向已生成物品掉落追加数量来实现额外肉，
 * 不改变原版掉落循环。
 */
public class ButcheringEventHandler {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity victim = event.getEntity();
        // Client-side calls return at once, so stack counts are only changed on the server.
        if (victim.level().isClientSide()) return;

        // 仅当被杀者为特定目标动物时
        EntityType<?> type = victim.getType();
        if (!isTargetAnimal(type)) return;

        // 仅在有玩家击杀时处理
        Entity source = event.getSource().getEntity();
        // The kill must be credited to a server player; deaths with no entity source or a
        // non-player source leave the drops unchanged.
        if (!(source instanceof ServerPlayer player)) return;

        ItemStack weapon = player.getMainHandItem();
        EquipmentCategory category = EquipmentCategory.fromItemStack(weapon);
        if (category != EquipmentCategory.DAGGER) return; // 仅匕首

        // 获取附魔等级
        Registry<Enchantment> enchantmentRegistry = victim.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // If the butchering enchantment is not in this world's registry, the handler does nothing.
        Optional<Holder.Reference<Enchantment>> butcheringHolderOpt = enchantmentRegistry.get(ModEnchantments.BUTCHERING);
        if (butcheringHolderOpt.isEmpty()) return;

        ItemEnchantments enchantments = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        int level = enchantments.getLevel(butcheringHolderOpt.get());
        if (level <= 0) return;

        // Levels above 3 are clamped, so level 5 still gives min(3, 5) = 3 extra meat.
        int bonusCount = Math.min(3, level); // one,two,three

        // 调整掉落中的对应肉量
        for (ItemEntity dropEntity : event.getDrops()) {
            ItemStack dropStack = dropEntity.getItem();
            if (isMatchingMeat(type, dropStack.getItem())) {
                dropStack.grow(bonusCount); // 追加数量
                dropEntity.setItem(dropStack);
                break; // 只处理一种主要肉类
            }
        }
    }

    /**
     * Seven entity types qualify, and any other victim exits before the weapon or the enchantment
     * is looked at.
     */
    private static boolean isTargetAnimal(EntityType<?> type) {
        // 常见可屠宰动物
        return type == EntityType.COW || type == EntityType.MOOSHROOM ||
               type == EntityType.PIG || type == EntityType.SHEEP ||
               type == EntityType.GOAT || type == EntityType.CHICKEN ||
               type == EntityType.RABBIT;
    }

    /**
     * Raw and cooked forms both match, so an animal killed while burning still gets the bonus on
     * its cooked drop. Sheep and goats share mutton, and any unlisted type returns false.
     */
    private static boolean isMatchingMeat(EntityType<?> type, Item item) {
        if (type == EntityType.COW || type == EntityType.MOOSHROOM) {
            return item == Items.BEEF || item == Items.COOKED_BEEF;
        }
        if (type == EntityType.PIG) {
            return item == Items.PORKCHOP || item == Items.COOKED_PORKCHOP;
        }
        if (type == EntityType.SHEEP || type == EntityType.GOAT) {
            return item == Items.MUTTON || item == Items.COOKED_MUTTON;
        }
        if (type == EntityType.CHICKEN) {
            return item == Items.CHICKEN || item == Items.COOKED_CHICKEN;
        }
        if (type == EntityType.RABBIT) {
            return item == Items.RABBIT || item == Items.COOKED_RABBIT;
        }
        return false;
    }
}
