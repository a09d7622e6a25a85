/*
 * Shortens the health regeneration interval when the chestplate of a server-side player carries
 * the custom regeneration enchantment. It resolves the enchantment through the player's registry,
 * reads its level from the chestplate's enchantment component, and multiplies the context's
 * factor. The factor stays unchanged for a player that is not a ServerPlayer, an empty chest slot,
 * an enchantment missing from the registry, or level 0.
 */
package com.zallerio.underworld.player.health;

import com.zallerio.underworld.enchantment.custom.ModEnchantments;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class EnchantmentRecoveryModifier {

    private EnchantmentRecoveryModifier() {
    }

    public static void apply(HealthRecoveryContext context) {
        if (!(context.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);

        if (chestplate.isEmpty()) {
            return;
        }

        Registry<Enchantment> enchantmentRegistry =
                player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        // 当前附魔使用自定义附魔。
        // 这里通过 ResourceKey 取属于当前 Registry 的 Holder.Reference。
        Optional<Holder.Reference<Enchantment>> regenHolderOpt =
                enchantmentRegistry.get(ModEnchantments.REGENERATION);

        if (regenHolderOpt.isEmpty()) {
            return;
        }

        ItemEnchantments enchantments =
                chestplate.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        // getLevel(Holder<Enchantment>) 返回 int。
        int level = enchantments.getLevel(regenHolderOpt.get());

        if (level <= 0) {
            return;
        }

        // 当前默认：每级恢复速度提升 50%。
        // 多个修正器都会继续作用到 multiplier 上。
        float intervalMultiplier = 1.0F / (1.0F + 0.5F * level);

        context.multiplyRecoverySpeed(intervalMultiplier);
    }
}
