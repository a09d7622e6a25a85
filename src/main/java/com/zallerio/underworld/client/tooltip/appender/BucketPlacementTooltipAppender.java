/*
 * Decides whether the stack is a water or lava bucket, either vanilla or a MetalFilledBucketItem
 * in the matching state. It then adds two lines: one about flowing placement and one about the
 * experience cost of placing a source. The two checks run independently and set flags that are
 * read afterwards, and stacks matching neither get no lines.
 */
package com.zallerio.underworld.client.tooltip.appender;

import com.zallerio.underworld.bucket.MetalBucketState;
import com.zallerio.underworld.bucket.MetalFilledBucketItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class BucketPlacementTooltipAppender implements TooltipAppender {

    @Override
    public void append(ItemStack stack, ItemTooltipEvent event) {
        boolean isWater = false;
        boolean isLava = false;

        // 原版水桶
        if (stack.is(Items.WATER_BUCKET)) {
            isWater = true;
        } else if (stack.getItem() instanceof MetalFilledBucketItem filled
                && filled.getState() == MetalBucketState.WATER) {
            // 金属水桶
            isWater = true;
        }

        // 原版岩浆桶
        if (stack.is(Items.LAVA_BUCKET)) {
            isLava = true;
        } else if (stack.getItem() instanceof MetalFilledBucketItem filled
                && filled.getState() == MetalBucketState.LAVA) {
            // 金属岩浆桶
            isLava = true;
        }

        // Empty buckets and metal buckets in any other state stop here.
        if (!isWater && !isLava) {
            return;
        }

        // 放置为水源/岩浆源的经验消耗
        final String xpCost = String.valueOf(100);

        // The cost is built once as a gold literal and passed as the argument of whichever source
        // line is chosen.
        Component xpComponent = Component.literal(xpCost).withStyle(ChatFormatting.GOLD);

        // Water is tested first, so the lava lines are reached only when the water flag is false.
        if (isWater) {
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.water_flowing"));
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.water_source", xpComponent));
        } else {
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.lava_flowing"));
            event.getToolTip().add(Component.translatable("tooltip.underworld.bucket.lava_source", xpComponent));
        }
    }
}
