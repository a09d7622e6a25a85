/*
 * Server-side NeoForge event handlers that start nutrition tracking for livestock animals and then
 * run their per-tick upkeep. Tracking is switched on through AnimalDataAPI.activateNutrition in
 * four cases: a player interacts with the animal using the main hand; the animal or one of its
 * parents is part of a birth; a TemptGoal on the animal is running; or time with a player nearby
 * adds up. Once tracking is on, the tick handler counts toward a daily food and water drain and a
 * per-minute mood check. It marks the animal diseased when food, water or mood reaches zero, and
 * after a full day of disease it sets a dying flag and kills the animal. The drop and experience
 * handlers read that dying flag, so it is set before the killing damage is applied.
 */
package com.zallerio.underworld.animal.tick;

import com.zallerio.underworld.animal.attachment.AnimalAttachments;
import com.zallerio.underworld.animal.data.AnimalData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * 动物 Tick 事件处理器
 * 
 * 处理家畜的营养建档触发、营养消耗、情绪检查、疾病死亡。
 * 
 * 建档时机：
 * 1. 玩家与家畜交互（PlayerInteractEvent）
 * 2. 繁殖诞生幼崽（BabyEntitySpawnEvent）
 * 3. 动物正在被物品吸引（TemptGoal 运行中）
 * 4. 玩家在附近累计停留足够时间
 */
public class AnimalTickEventHandler {

    private static final boolean DEBUG = false;

    // ===== 常量 =====
    public static final int DAY_TICKS = 24000;                // 1个游戏天 = 24000 ticks
    /**
     * Counted only while nutrition is active, one step per server tick, so at 20 ticks per second
     * the mood check runs once a minute.
     */
    public static final int EMOTION_INTERVAL_TICKS = 1200;    // 情绪检查间隔 = 1分钟（游戏时间）
    /**
     * Counted from the tick after disease is first flagged, so death comes about one in-game day
     * after food, water or mood first hits zero.
     */
    public static final int DISEASE_DEATH_TICKS = 24000;      // 疾病死亡时间 = 1个游戏天
    /**
     * The animal's bounding box is grown by this amount on every side, so the search area is a
     * box, not a sphere.
     */
    public static final double PLAYER_ACTIVATE_RADIUS = 8.0;  // 玩家触发建档半径（方块）
    /**
     * Reached in steps of 20, so it takes 30 polls with a player present. Polls without a player
     * do not lower the count.
     */
    public static final int PLAYER_STAY_ACTIVATE_TICKS = 600; // 玩家停留触发所需时间 = 30秒

    // ===== 玩家交互触发建档 =====

    /**
     * 玩家与家畜交互时触发建档
     */
    @SubscribeEvent
    public static void onPlayerInteractAnimal(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract event) {
        // The event can fire once for each hand, so keeping only the main hand avoids activating
        // the same animal twice per click.
        if (event.getLevel().isClientSide()) return;
        if (event.getHand() != net.minecraft.world.InteractionHand.MAIN_HAND) return;

        net.minecraft.world.entity.Entity target = event.getTarget();
        if (!(target instanceof Animal animal)) return;
        if (!com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(animal)) return;

        com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(animal);
    }

    // ===== 幼崽诞生触发建档 =====

    /**
     * 动物繁殖生成幼崽时触发建档
     */
    @SubscribeEvent
    public static void onBabySpawn(BabyEntitySpawnEvent event) {
        // Baby and parents are checked separately, so a non-livestock or client-side parent does
        // not stop the baby from being activated. A null parent simply fails the instanceof test.
        if ((Object) event.getChild() instanceof Animal baby 
                && !baby.level().isClientSide()
                && com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(baby)) {
            // 幼崽建档
            com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(baby);
        }

        // 父母双方若为家畜则建档
        if (event.getParentA() instanceof Animal parentA 
                && !parentA.level().isClientSide()
                && com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(parentA)) {
            com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(parentA);
        }
        if (event.getParentB() instanceof Animal parentB 
                && !parentB.level().isClientSide()
                && com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(parentB)) {
            com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(parentB);
        }
    }

    // ===== 营养消耗 Tick（家畜条件）=====

    /**
     * 家畜每 tick 处理营养消耗和情绪检查
     * 未建档的家畜每秒检测一次建档条件
     */
    @SubscribeEvent
    public static void onAnimalTick(EntityTickEvent.Post event) {
        // Runs for every entity on every tick, so the cheap type and side checks come first.
        if (!(event.getEntity() instanceof Animal animal)) return;

        Level level = animal.level();
        if (level.isClientSide()) return;
        if (!animal.isAlive()) return;

        // 只处理家畜动物
        if (!com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(animal)) return;

        // With no data attached the animal is skipped entirely, including the activation checks
        // below.
        AnimalData data = com.zallerio.underworld.animal.api.AnimalDataAPI.get(animal);
        if (data == null) return;

        // 如果正在疾病死亡流程中，不再处理
        if (data.isDyingFromDisease()) return;

        // ===== 未建档时的建档判断 =====
        // 1. 原版 TemptGoal 运行中，即动物正在被物品吸引
        // 2. 玩家在半径8方块内累计停留达到30秒
        if (!data.isNutritionActive()) {
            // Untracked animals are polled once every 20 ticks instead of every tick. Because the
            // test uses the animal's own tickCount, each animal polls on its own phase.
            if (animal.tickCount % 20 == 0) {
                // 条件1：动物正在被物品吸引（TemptGoal 运行中）
                boolean isTempted = animal.goalSelector.getAvailableGoals().stream()
                        .anyMatch(wrapped -> wrapped.isRunning() 
                                && wrapped.getGoal() instanceof net.minecraft.world.entity.ai.goal.TemptGoal);
                if (isTempted) {
                    com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(animal);
                    return;
                }

                // 条件2：玩家在8格半径内累计停留达到30秒
                AABB range = animal.getBoundingBox().inflate(PLAYER_ACTIVATE_RADIUS);
                // True when at least one living, non-spectator player is inside the box.
                boolean hasNearbyPlayer = level.getEntitiesOfClass(Player.class, range,
                        p -> p.isAlive() && !p.isSpectator()).isEmpty() == false;

                if (hasNearbyPlayer) {
                    // One poll stands for the 20 ticks since the previous poll. For example, 30
                    // polls with a player nearby give 600 ticks and trigger activation, even if
                    // those polls are spread out over time.
                    data.addNearbyPlayerTicks(20);
                    if (data.getNearbyPlayerTicks() >= PLAYER_STAY_ACTIVATE_TICKS) {
                        com.zallerio.underworld.animal.api.AnimalDataAPI.activateNutrition(animal);
                    }
                }
            }
            // Untracked animals always stop here, so consumption, mood and disease logic never run
            // before activation.
            return;
        }

        // ===== 每游戏天的营养消耗 =====
        data.incrementConsumeTicks();
        // The counter is reset before food and water are taken, so the next day starts counting
        // from zero. Food and water each drop once per 24000 tracked ticks.
        if (data.getConsumeTicks() >= DAY_TICKS) {
            data.setConsumeTicks(0);
            data.consumeFood();
            data.consumeWater();
        }

        // ===== 每分钟情绪检查 =====
        data.incrementEmotionCheckTicks();
        // The same reset-then-act pattern as consumption, with a 1200-tick period.
        if (data.getEmotionCheckTicks() >= EMOTION_INTERVAL_TICKS) {
            data.setEmotionCheckTicks(0);
            checkEmotion(animal, data);
        }

        // ===== 疾病检测 =====
        boolean shouldBeDiseased = data.getFood() <= 0 || data.getWater() <= 0 || data.getMood() <= 0;

        // The first tick that meets the condition only raises the flag and zeroes the counter, and
        // later ticks add to it. Death therefore needs the condition to hold for 24000 further
        // ticks.
        if (shouldBeDiseased) {
            if (!data.isDisease()) {
                data.setDisease(true);
                data.setDiseasedTicks(0);
                // The data is written back to the attachment only when the disease flag changes,
                // not when the counters change.
                animal.setData(AnimalAttachments.ANIMAL_DATA, data);
            } else {
                data.incrementDiseasedTicks();
                // Once handleDiseaseDeath sets the dying flag, the early return near the top stops
                // all further processing for this animal.
                if (data.getDiseasedTicks() >= DISEASE_DEATH_TICKS && level instanceof ServerLevel serverLevel) {
                    handleDiseaseDeath(animal, data, serverLevel);
                }
            }
        } else {
            // Recovery clears both the flag and the counter, so a later relapse starts the one-day
            // countdown from zero again.
            if (data.isDisease()) {
                data.setDisease(false);
                data.setDiseasedTicks(0);
                animal.setData(AnimalAttachments.ANIMAL_DATA, data);
            }
        }
    }

    // ===== 情绪检查 =====

    /**
     * 情绪检查：环境检测 → 心情值更新
     */
    private static void checkEmotion(Animal animal, AnimalData data) {
        // Each failing check sets the same flag, so two failed checks still lower mood only once.
        // If both checks pass, mood recovers.
        boolean reduce = false;

        Level level = animal.level();
        BlockPos pos = animal.blockPosition();

        // 检测1：光照较暗（天空光 <= 10 且方块光 <= 7）
        int skyLight = level.getBrightness(net.minecraft.world.level.LightLayer.SKY, pos);
        int blockLight = level.getBrightness(net.minecraft.world.level.LightLayer.BLOCK, pos);
        // Since maxLight is at least blockLight, this works out to sky light at most 10 and block
        // light at most 7. For example, sky 8 with a torch giving block light 10 does not count as
        // dark.
        int maxLight = Math.max(skyLight, blockLight);
        if (maxLight <= 10 && blockLight <= 7) {
            reduce = true;
        }

        // 检测2：周边3格范围内其他动物数量 >= 4
        AABB range3 = animal.getBoundingBox().inflate(3.0);
        // Any other Animal within 3 blocks counts, including other species and animals without
        // tracking.
        List<Animal> nearbyAnimals = level.getEntitiesOfClass(Animal.class, range3,
                a -> a != animal);
        if (nearbyAnimals.size() >= 4) {
            reduce = true;
        }

        // 根据检测结果更新心情值
        if (reduce) {
            data.reduceMood();
        } else {
            data.recoverMood();
        }
    }

    // ===== 疾病死亡 =====

    /**
     * 疾病死亡处理
     * 1. 标记为病死流程
     * 2. 广播死亡消息
     * 3. 以虚空伤害击杀
     */
    private static void handleDiseaseDeath(Animal animal, AnimalData data, ServerLevel serverLevel) {
        // 标记为病死流程
        data.setDyingFromDisease(true);

        // 广播死亡消息
        BlockPos pos = animal.blockPosition();
        // The message takes the dimension name, the block coordinates and the animal's display
        // name, in that order, as arguments of the translation key.
        Component dimName = getDimensionDisplayName(serverLevel);
        Component deathMsg = Component.translatable("message.underworld.animal.disease_death",
                dimName,
                pos.getX(),
                pos.getY(),
                pos.getZ(),
                animal.getDisplayName());

        // Sent to every player on the server; false puts it in chat rather than the action bar.
        if (serverLevel.getServer() != null) {
            serverLevel.getServer().getPlayerList().broadcastSystemMessage(deathMsg, false);
        }

        // 以虚空伤害击杀（掉落与经验事件中检测 dyingFromDisease）
        animal.hurtServer(serverLevel, animal.damageSources().fellOutOfWorld(), Float.MAX_VALUE);
    }

    /**
     * 获取维度本地化显示名称
     */
    private static Component getDimensionDisplayName(ServerLevel level) {
        // Any dimension other than the three vanilla ones gets the underworld name.
        if (level.dimension() == Level.OVERWORLD) {
            return Component.translatable("dimension.underworld.overworld");
        } else if (level.dimension() == Level.NETHER) {
            return Component.translatable("dimension.underworld.the_nether");
        } else if (level.dimension() == Level.END) {
            return Component.translatable("dimension.underworld.the_end");
        } else {
            return Component.translatable("dimension.underworld.underworld");
        }
    }

    // ===== 病死动物的掉落处理 =====

    /**
     * 取消病死动物的经验球掉落
     */
    @SubscribeEvent
    public static void onLivingExperienceDrop(LivingExperienceDropEvent event) {
        // Experience is cancelled only for animals with the dying flag, so ordinary deaths keep
        // their experience.
        var entity = event.getEntity();
        if (!(entity instanceof Animal animal)) return;
        if (!com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(animal)) return;

        AnimalData data = com.zallerio.underworld.animal.api.AnimalDataAPI.get(animal);
        if (data == null || !data.isDyingFromDisease()) return;

        event.setCanceled(true);
    }

    /**
     * 病死动物掉落时：移除生物掉落，并追加粪便
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        var entity = event.getEntity();
        if (!(entity instanceof Animal animal)) return;
        // Unlike the experience handler, this one also skips the client side explicitly.
        if (entity.level().isClientSide()) return;
        if (!com.zallerio.underworld.animal.api.AnimalDataAPI.isLivestock(animal)) return;

        AnimalData data = com.zallerio.underworld.animal.api.AnimalDataAPI.get(animal);
        if (data == null || !data.isDyingFromDisease()) return;

        // 清除生物掉落（皮、毛、肉等）
        event.getDrops().removeIf(itemEntity -> {
            // Only items listed in isBiologicalDrop are removed; other drops, such as equipment,
            // stay in the list.
            ItemStack stack = itemEntity.getItem();
            return isBiologicalDrop(stack);
        });

        // 生成粪便
        Item manureItem = BuiltInRegistries.ITEM.stream()
                .filter(item -> "underworld:manure".equals(BuiltInRegistries.ITEM.getKey(item).toString()))
                .findFirst()
                .orElse(Items.AIR);

        // The manure item is found by scanning the whole item registry for the id string. If no
        // item has that id, the lookup yields AIR and no manure is added.
        if (manureItem != Items.AIR) {
            // Added to the event's drop list rather than spawned directly, 0.3 blocks above the
            // animal's feet.
            ItemEntity manureEntity = new ItemEntity(animal.level(),
                    animal.getX(), animal.getY() + 0.3, animal.getZ(),
                    new ItemStack(manureItem));
            event.getDrops().add(manureEntity);
        }
    }

    /**
     * 判断掉落物是否为常见生物掉落（肉、皮毛等），应清除
     */
    private static boolean isBiologicalDrop(ItemStack stack) {
        // An empty stack is never removed.
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();
        // 肉类
        if (item == Items.BEEF || item == Items.COOKED_BEEF
                || item == Items.PORKCHOP || item == Items.COOKED_PORKCHOP
                || item == Items.MUTTON || item == Items.COOKED_MUTTON
                || item == Items.CHICKEN || item == Items.COOKED_CHICKEN
                || item == Items.RABBIT || item == Items.COOKED_RABBIT) return true;
        // 皮毛
        if (item == Items.LEATHER || item == Items.FEATHER || item == Items.RABBIT_HIDE
                || item == Items.RABBIT_FOOT || stack.is(ItemTags.WOOL)) return true;
        // Anything not matched above, such as a saddle, stays among the drops.
        return false;
    }
}
