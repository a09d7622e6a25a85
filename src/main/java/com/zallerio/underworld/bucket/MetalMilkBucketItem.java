package com.zallerio.underworld.bucket;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

/**
 * 金属牛奶桶
 *
 * Drinking it (the CONSUMABLE set in ModItems) clears every effect, as milk does, and gives back
 * the empty bucket of the same metal.
 */
public class MetalMilkBucketItem extends Item {

    private final MetalBucketType type;

    public MetalMilkBucketItem(MetalBucketType type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) {
            entity.removeAllEffects();
        }

        ItemStack empty = new ItemStack(this.type.getEmptyBucket().get());
        if (entity instanceof Player player) {
            return ItemUtils.createFilledResult(stack, player, empty, false);
        }
        stack.consume(1, entity);
        return stack.isEmpty() ? empty : stack;
    }
}
