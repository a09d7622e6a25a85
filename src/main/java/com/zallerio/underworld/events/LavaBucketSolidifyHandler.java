package com.zallerio.underworld.events;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Lava bucket solidification handler.
 *
 * <p>When a lava bucket in a player's inventory (while the player is in water)
 * or a lava bucket dropped on the ground is in water, the lava bucket is
 * solidified into a stone bucket.</p>
 */
@EventBusSubscriber(modid = "underworld")
public final class LavaBucketSolidifyHandler {

    private LavaBucketSolidifyHandler() {
    }

    /** Lava bucket item -> solidified stone bucket item mapping */
    private static final java.util.Map<net.minecraft.world.item.Item, java.util.function.Supplier<net.minecraft.world.item.Item>> LAVA_TO_STONE_MAP =
            new java.util.HashMap<>();

    /** Whether the mapping has been filled (done lazily on first use) */
    private static boolean initialized = false;
    /**
     * Filled on first query rather than at class load, so the get() calls on the registry entries
     * run only once the handler is in use. The flag is set before filling, so any later call
     * returns at once.
     */
    private static synchronized void init() {
        if (initialized) return;
        initialized = true;

        // Vanilla -> Stone Bucket
        register(net.minecraft.world.item.Items.LAVA_BUCKET, com.zallerio.underworld.registry.ModItems.IRON_BUCKET_OF_STONE::get);

        register(com.zallerio.underworld.registry.ModItems.COPPER_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.COPPER_BUCKET_OF_STONE::get);
        register(com.zallerio.underworld.registry.ModItems.SILVER_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.SILVER_BUCKET_OF_STONE::get);
        register(com.zallerio.underworld.registry.ModItems.GOLDEN_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.GOLDEN_BUCKET_OF_STONE::get);
        register(com.zallerio.underworld.registry.ModItems.ANCIENT_METAL_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.ANCIENT_METAL_BUCKET_OF_STONE::get);
        register(com.zallerio.underworld.registry.ModItems.MITHRIL_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.MITHRIL_BUCKET_OF_STONE::get);
        register(com.zallerio.underworld.registry.ModItems.ADAMANTIUM_BUCKET_OF_LAVA.get(), com.zallerio.underworld.registry.ModItems.ADAMANTIUM_BUCKET_OF_STONE::get);
    }

    /**
     * A second registration of the same lava item replaces the earlier mapping.
     */
    private static void register(net.minecraft.world.item.Item lavaBucket, java.util.function.Supplier<net.minecraft.world.item.Item> stoneBucketSupplier) {
        LAVA_TO_STONE_MAP.put(lavaBucket, stoneBucketSupplier);
    }

    /** Check if an ItemStack is a lava bucket */
    public static boolean isLavaBucket(net.minecraft.world.item.ItemStack stack) {
        // Empty stacks never count and do not trigger init().
        if (stack.isEmpty()) return false;
        init();
        return LAVA_TO_STONE_MAP.containsKey(stack.getItem());
    }

    /** Get the solidified item for a lava bucket item */
    public static net.minecraft.world.item.Item getSolidifiedItem(net.minecraft.world.item.Item lavaBucket) {
        // Returns null for items that are not keys, so callers check isLavaBucket first.
        init();
        java.util.function.Supplier<net.minecraft.world.item.Item> supplier = LAVA_TO_STONE_MAP.get(lavaBucket);
        return supplier != null ? supplier.get() : null;
    }

    // =========================================================================
    // Ground item: lava bucket drop -> water contact -> solidify
    // =========================================================================

    @SubscribeEvent
    public static void onItemEntityTick(EntityTickEvent.Pre event) {
        // This fires for every entity every tick, so non-items and the client side leave before
        // any map lookup.
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) return;
        if (itemEntity.level().isClientSide()) return;

        net.minecraft.world.item.ItemStack currentStack = itemEntity.getItem();
        if (!isLavaBucket(currentStack)) return;

        // Once replaced, the stack no longer matches isLavaBucket. The swap and its effects
        // therefore happen once per dropped stack, not on every tick spent in water.
        if (itemEntity.isInWater()) {
            net.minecraft.world.item.Item stoneBucketItem = getSolidifiedItem(currentStack.getItem());
            if (stoneBucketItem != null) {
                // Count preserved, other stack data is not carried over
                int count = currentStack.getCount();
                itemEntity.setItem(new net.minecraft.world.item.ItemStack(stoneBucketItem, count));

                // Play solidify effects
                if (itemEntity.level() instanceof ServerLevel serverLevel) {
                    // A null player means every nearby player hears the sound.
                    serverLevel.playSound(null, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(),
                            net.minecraft.sounds.SoundEvents.LAVA_EXTINGUISH,
                            net.minecraft.sounds.SoundSource.BLOCKS, 0.8F, 1.2F);
                    // 8 smoke particles spread up to 0.15 blocks on each axis, centred 0.1 above
                    // the entity's base.
                    serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE,
                            itemEntity.getX(), itemEntity.getY() + 0.1, itemEntity.getZ(),
                            8, 0.15, 0.15, 0.15, 0.05);
                }
            }
        }
    }

    // =========================================================================
    // Player inventory: scan for lava buckets when submerged in water
    // =========================================================================

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;
        // Only check when the player is in water
        if (!player.isInWater()) return;

        // Every inventory slot is scanned, armor and offhand included, so a bucket anywhere on the
        // player solidifies.
        Inventory inventory = player.getInventory();
        boolean changed = false;

        // Scan every inventory slot for lava buckets
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            net.minecraft.world.item.ItemStack stack = inventory.getItem(i);
            if (isLavaBucket(stack)) {
                net.minecraft.world.item.Item stoneBucketItem = getSolidifiedItem(stack.getItem());
                if (stoneBucketItem != null) {
                    // Replace while preserving count
                    net.minecraft.world.item.ItemStack stoneStack = new net.minecraft.world.item.ItemStack(stoneBucketItem, stack.getCount());
                    inventory.setItem(i, stoneStack);
                    changed = true;
                }
            }
        }

        // There is one broadcast and one set of effects per tick, however many slots changed. With
        // nothing replaced, the client is not resynced.
        if (changed) {
            player.inventoryMenu.broadcastChanges();
            // Play sound and particles once for all replaced buckets
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                        net.minecraft.sounds.SoundEvents.LAVA_EXTINGUISH,
                        net.minecraft.sounds.SoundSource.PLAYERS, 0.9F, 1.0F);
                serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE,
                        player.getX(), player.getY() + 0.5, player.getZ(),
                        12, 0.25, 0.25, 0.25, 0.05);
            }
        }
    }
}
