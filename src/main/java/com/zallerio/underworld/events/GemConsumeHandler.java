/*
 * Lets players right-click lapis, quartz, emerald or diamond to turn one item into experience
 * points. The handler looks the held item up in a fixed map. On the client it only swings the arm
 * and cancels the event. On the server it grants the points, plays two sounds, and takes one item
 * unless the player has instant build. It then cancels the event so the item's own use does not
 * follow.
 */
package com.zallerio.underworld.events;

import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "underworld")
public final class GemConsumeHandler {
    /**
     * 宝石物品到经验的映射表。
     * 通过 Item -> XpGain 的不可变映射实现配置化和可扩展性，新增物品时只需添加条目即可。
     * 目前包含的映射：
     * minecraft:lapis_lazuli
     * minecraft:quartz
     * minecraft:emerald
     * minecraft:diamond
     */
    private static final Map<Item, Integer> GEM_EXPERIENCE_VALUES = Map.of(
            Items.LAPIS_LAZULI, 25,
            Items.QUARTZ, 50,
            Items.EMERALD, 250,
            Items.DIAMOND, 500
    );

    /**
     * 私有构造函数以防止实例化，此类仅提供静态事件处理器。
     */
    private GemConsumeHandler() {
    }

    /**
     * 玩家右键使用物品事件监听器。
     * 内部流程：
     * 1. 检查手上物品是否在 GEM_EXPERIENCE_VALUES 映射中；
     * 2. 服务端发放经验、播放音效、消耗物品并播放挥手动画；
     * 3. 客户端只做本地挥手动画，不修改实际数据；
     * 4. 无论哪端，均取消事件以避免后续原版默认行为干扰。
     */
    @SubscribeEvent
    public static void onRightClickGem(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemStack = event.getItemStack();
        if (itemStack.isEmpty()) {
            return;
        }

        // Items missing from the map give null here, so they keep their normal right-click
        // behaviour.
        Integer expAmount = GEM_EXPERIENCE_VALUES.get(itemStack.getItem());
        if (expAmount == null) {
            return;
        }

        Level level = event.getLevel();
        InteractionHand hand = event.getHand();

        // The client swing gives immediate feedback. Nothing is granted or consumed on this side.
        if (level.isClientSide()) {
            event.getEntity().swing(hand);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The value is raw experience points, not levels; for example, a diamond adds 500 points.
        player.giveExperiencePoints(expAmount);
        level.playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.AMETHYST_BLOCK_BREAK,
                SoundSource.PLAYERS,
                0.9f,
                1.2f + level.getRandom().nextFloat() * 0.3f
        );
        // Pitch here varies randomly from 1.0 to 1.2, while the first sound varies from 1.2 to
        // 1.5.
        level.playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.EXPERIENCE_ORB_PICKUP,
                SoundSource.PLAYERS,
                0.5f,
                1.0f + level.getRandom().nextFloat() * 0.2f
        );

        // Players with instant build keep the item, so they can convert the same stack again and
        // again.
        if (!player.getAbilities().instabuild) {
            itemStack.shrink(1);
        }

        // Passing true also sends the swing animation to players who can see this one.
        player.swing(hand, true);

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
