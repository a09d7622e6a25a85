/*
 * An empty metal bucket that takes up a water or lava source the player is looking at and replaces
 * one bucket in hand with the matching filled item from MetalBucketRegistry. The client runs the
 * same checks and reports success without changing the world. The server then either melts the
 * bucket or removes the source and plays the fill sound. In creative mode, neither the melt nor
 * the fill changes the held item.
 */
package com.zallerio.underworld.bucket;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * 空金属桶
 *
 * Takes up a water or lava source and becomes the filled bucket of its metal
 * (MetalBucketRegistry). Lava may melt the bucket instead (BucketMeltingHandler): the bucket is
 * lost and the lava stays. Cows and goats fill it with milk through the animal mixins.
 */
public class MetalBucketItem extends Item {

    /**
     * The bucket's metal; it selects the filled item and is passed to the melting check.
     */
    private final MetalBucketType type;

    public MetalBucketItem(MetalBucketType type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public MetalBucketType getType() {
        return type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // SOURCE_ONLY lets the ray stop at source fluid, so flowing fluid in the way is looked
        // through.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // A miss, such as aiming at open sky, passes so other use handling can run.
        if (hit.getType() != HitResult.Type.BLOCK) {
            return InteractionResult.PASS;
        }

        BlockPos pos = hit.getBlockPos();
        FluidState fluid = level.getFluidState(pos);
        // Only a fluid block itself is taken; fluid held in another block stays.
        if (!fluid.isSource() || !(level.getBlockState(pos).getBlock() instanceof LiquidBlock)) {
            return InteractionResult.PASS;
        }

        MetalBucketState content;
        if (BucketRuleManager.isWater(fluid)) {
            content = MetalBucketState.WATER;
        } else if (BucketRuleManager.isLava(fluid)) {
            content = MetalBucketState.LAVA;
        } else {
            // Any other source fluid passes, and the bucket stays empty.
            return InteractionResult.PASS;
        }

        Item filled = MetalBucketRegistry.get(this.type, content);
        // A metal with no registered filled form for this fluid cannot take it.
        if (filled == null) {
            return InteractionResult.PASS;
        }

        // The client stops here with success; the world change and item swap happen only on the
        // server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // 岩浆：按金属的融化概率判定，融化则桶消失、岩浆保留
        if (content == MetalBucketState.LAVA && BucketMeltingHandler.shouldMelt(this.type)) {
            player.playSound(SoundEvents.FIRE_EXTINGUISH, 1.0F, 1.0F);
            // In creative mode the bucket survives the melt.
            if (!player.getAbilities().instabuild) {
                BucketItemHelper.consumeOneBucket(player, hand, stack);
            }
            return InteractionResult.SUCCESS;
        }

        // The melt case has already returned, so the source is removed only when the bucket really
        // fills.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 11);
        player.playSound(content == MetalBucketState.LAVA ? SoundEvents.BUCKET_FILL_LAVA : SoundEvents.BUCKET_FILL,
                1.0F, 1.0F);
        // Creative mode keeps the empty bucket, but the source is still taken.
        if (!player.getAbilities().instabuild) {
            BucketItemHelper.replaceOneBucket(player, hand, stack, filled);
        }
        return InteractionResult.SUCCESS;
    }
}
