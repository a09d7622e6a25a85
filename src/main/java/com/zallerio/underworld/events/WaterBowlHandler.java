/*
 * Lets players turn empty bowls into bowls of water and get the bowl back after drinking. Default
 * components make BOWL_OF_WATER a drinkable consumable. Water bowls are produced when a player
 * right-clicks water with an empty bowl, or when an empty bowl item entity touches water. A
 * non-creative player who finishes drinking gets an empty bowl in hand or inventory. The private
 * helpers cast the player's look ray and test whether it hits water.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "underworld")
public final class WaterBowlHandler {
    private WaterBowlHandler() {
    }

    @SubscribeEvent
    public static void modifyComponents(ModifyDefaultComponentsEvent event) {
        // Setting the default drink consumable is what lets the water bowl be used and lets
        // LivingEntityUseItemEvent.Finish fire for it.
        event.modify(
                ModItems.BOWL_OF_WATER.get(),
                (components, context, item) -> {
                    components.set(
                            DataComponents.CONSUMABLE,
                            Consumables.DEFAULT_DRINK
                    );
                }
        );
    }

    @SubscribeEvent
    // 手持空碗对准水源右键，装成一碗水
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        ItemStack heldStack = event.getItemStack();
        Player player = event.getEntity();
        Level level = event.getLevel();
        InteractionHand hand = event.getHand();

        // 手持一碗水对准水时不触发饮用
        if (heldStack.is(ModItems.BOWL_OF_WATER)) {
            // The return after this branch means a full bowl is never refilled. Cancelling with
            // PASS only when water is targeted leaves normal drinking working elsewhere.
            if (isLookingAtWater(level, player)) {
                event.setCancellationResult(InteractionResult.PASS);
                event.setCanceled(true);
            }
            return;
        }
        if (!heldStack.is(Items.BOWL)) {
            return;
        }

        if (isLookingAtWater(level, player)) {
            // The event fires on both sides. Passing the player as the source plays the sound
            // locally on the client, while the server's copy skips that player, so the sound is
            // heard once.
            level.playSound(player, player.getX(), player.getY(), player.getZ(), SoundEvents.BOTTLE_FILL, SoundSource.PLAYERS, 1.0F, 1.0F);

            if (!level.isClientSide()) {
                Item waterBowlItem = ModItems.BOWL_OF_WATER.get();
                ItemStack waterBowlStack = new ItemStack(waterBowlItem);
                player.getCooldowns().addCooldown(waterBowlStack, 5); // 5 ticks = 0.25 秒
                // createFilledResult takes one bowl from the stack. With 3 bowls in hand, 2 stay
                // there and the water bowl goes to the inventory; a single bowl is replaced
                // outright.
                ItemStack filledResult = ItemUtils.createFilledResult(heldStack, player, waterBowlStack);
                player.setItemInHand(hand, filledResult);
            }

            player.swing(hand, true);

            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onFinishDrinking(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (!event.getItem().is(ModItems.BOWL_OF_WATER)) {
            return;
        }
        // Creative players do not use up the water bowl, so no extra bowl is handed out.
        if (player.getAbilities().instabuild) {
            return;
        }
        ItemStack emptyBowl = new ItemStack(Items.BOWL);
        ItemStack resultStack = event.getResultStack();
        // An empty result means the last water bowl was drunk, so the bowl takes its hand slot.
        // Drinking one of 2 leaves 1 in hand, and the bowl goes to the inventory, or drops when
        // the inventory is full.
        if (resultStack.isEmpty()) {
            event.setResultStack(emptyBowl);
        } else {
            if (!player.getInventory().add(emptyBowl)) {
                player.drop(emptyBowl, false);
            }
        }
    }

    @SubscribeEvent
    public static void onItemEntityTick(EntityTickEvent.Pre event) { //把原版碗掉到水里，变为一碗水
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) {
            return;
        }
        // Conversion happens only on the server, which also makes the ServerLevel cast below
        // valid.
        if (itemEntity.level().isClientSide()) {
            return;
        }
        ItemStack currentStack = itemEntity.getItem();
        if (!currentStack.is(Items.BOWL)) {
            return;
        }
        if (itemEntity.isInWater()) {
            Item waterBowlItem = ModItems.BOWL_OF_WATER.get();
            int count = currentStack.getCount();
            // The whole stack converts with its count kept. Because the new item is no longer a
            // bowl, this branch runs once per stack.
            itemEntity.setItem(new ItemStack(waterBowlItem, count));

            ServerLevel serverLevel = (ServerLevel) itemEntity.level();
            serverLevel.playSound(
                    null,
                    itemEntity.getX(),
                    itemEntity.getY(),
                    itemEntity.getZ(),
                    SoundEvents.BOTTLE_FILL,
                    SoundSource.NEUTRAL,
                    0.6F,
                    1.2F
            );

            // The sound uses a null player, so everyone nearby hears it. The 8 splash particles
            // spread 0.1 blocks around a point just above the item.
            serverLevel.sendParticles(
                    ParticleTypes.SPLASH,
                    itemEntity.getX(),
                    itemEntity.getY() + 0.1D,
                    itemEntity.getZ(),
                    8,
                    0.1D,
                    0.1D,
                    0.1D,
                    0.05D
            );
        }
    }

    private static boolean isLookingAtWater(Level level, Player player) {
        // Fluid.ANY lets the ray stop at source and flowing fluid, and the water tag check then
        // rejects lava. OUTLINE makes blocks stop the ray, so water behind a wall is not seen.
        BlockHitResult hitResult = rayTraceFluid(level, player, ClipContext.Fluid.ANY);

        if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = hitResult.getBlockPos();
            FluidState fluidState = level.getFluidState(pos);
            return fluidState.is(FluidTags.WATER);
        }
        return false;
    }

    private static BlockHitResult rayTraceFluid(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 viewVec = player.getViewVector(1.0F);
        double reach = player.blockInteractionRange();
        // The ray runs from the eyes along the view direction for the block reach. Looking
        // straight down from eye height 65.6 with a reach of 4.5, it ends at 61.1.
        Vec3 endPos = eyePos.add(viewVec.x * reach, viewVec.y * reach, viewVec.z * reach);

        return level.clip(new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, fluidMode, player));
    }
}
