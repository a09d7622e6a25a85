/*
 * Maps an empty bucket to its MetalBucketType, treating the vanilla bucket as IRON. It then asks
 * BucketMeltingHandler for that type's melting chance and adds either a lava-immune line or a
 * melt-chance percentage. Stacks that are neither kind of empty bucket get nothing.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.bucket.BucketMeltingHandler;
import com.zallerio.underworld.bucket.MetalBucketItem;
import com.zallerio.underworld.bucket.MetalBucketType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class EmptyBucketTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        MetalBucketType type = null;

        // 原版桶：铁桶
        if (stack.is(Items.BUCKET)) {
            type = MetalBucketType.IRON;
        } else if (stack.getItem() instanceof MetalBucketItem metalBucketItem) {
            type = metalBucketItem.getType();
        }

        if (type == null) {
            return;
        }

        // 按桶材质获取融化概率，不会融化时显示免疫岩浆
        float meltChance = BucketMeltingHandler.getMeltingChance(type);
        // A chance of zero or below counts as immune; any positive chance is shown as a
        // percentage.
        if (meltChance <= 0.0f) {
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.lava_immune")
                    .withStyle(ChatFormatting.GREEN));
        } else {
            // The fraction is scaled and rounded to a whole percent, e.g. 0.125 gives 12.5, which
            // rounds to 13.
            int percent = Math.round(meltChance * 100.0f);
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.melt_chance", Component.literal(percent + "%").withStyle(ChatFormatting.RED))
                    .withStyle(ChatFormatting.GRAY));
        }
    }
}
