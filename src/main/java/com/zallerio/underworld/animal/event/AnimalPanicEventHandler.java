/*
 * When a livestock animal is about to take damage on the server, this handler puts it in panic for
 * 300 ticks. At most once per 300-tick cooldown, it also spreads panic to other livestock within
 * 16 blocks of its bounding box. Each of those neighbours loses mood no more than once per 1200
 * ticks. All timers live in the AnimalData fetched through AnimalDataAPI, stored as absolute
 * game-time ticks.
 */
package com.zallerio.underworld.animal.event;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * 动物受击恐慌事件处理器
 * 当牲畜受到攻击时，会进入恐慌状态，并发送恐慌信号给周围的同类
 */
public class AnimalPanicEventHandler {

    // 恐慌持续时间（15 秒 = 300 tick）
    private static final long PANIC_TIME = 300L;
    
    // 恐慌冷却时间（15 秒 = 300 tick）
    private static final long PANIC_COOLDOWN = 300L;
    
    // 恐慌信号传播范围（16 格）
    private static final double PANIC_RANGE = 16.0;

    /**
     * 动物受伤事件处理
     * 当牲畜受到攻击时，进入恐慌状态，并发送恐慌信号
     */
    @SubscribeEvent
    public static void onAnimalDamage(LivingIncomingDamageEvent event) {
        // 只处理动物
        if (!(event.getEntity() instanceof Animal animal)) {
            return;
        }

        Level level = animal.level();
        // Client-side copies return early, so panic state and cooldowns change only on the server.
        if (level.isClientSide()) {
            return;
        }

        // 只处理牲畜
        if (!AnimalDataAPI.isLivestock(animal)) {
            return;
        }

        // 获取动物数据
        AnimalData data = AnimalDataAPI.get(animal);
        // An animal without data neither panics nor warns others.
        if (data == null) {
            return;
        }

        // Deadlines are absolute ticks; for example, damage at tick 1000 passes 1300 to
        // startPanic.
        long currentTime = level.getGameTime();

        // 进入恐慌状态
        data.startPanic(currentTime + PANIC_TIME);

        // 检查是否可以发送恐慌信号（避免频繁发送）
        if (data.canSendPanic(currentTime)) {
            // 设置恐慌冷却
            data.setPanicCooldownTime(currentTime + PANIC_COOLDOWN);

            // 发送恐慌信号给周围的同类
            sendPanicSignal(animal, currentTime);
        }
    }

    /**
     * 发送恐慌信号给周围的同类动物
     * @param source 触发恐慌的动物
     * @param currentTime 当前游戏时间
     */
    private static void sendPanicSignal(Animal source, long currentTime) {
        Level level = source.level();
        
        // 获取周围所有牲畜
        level.getEntitiesOfClass(Animal.class, source.getBoundingBox().inflate(PANIC_RANGE), 
            entity -> entity != source && AnimalDataAPI.isLivestock(entity))
            .forEach(target -> {
                AnimalData targetData = AnimalDataAPI.get(target);
                // Neighbours without data are skipped, and the rest still receive the signal.
                if (targetData != null) {
                    // 目标进入恐慌状态
                    targetData.startPanic(currentTime + PANIC_TIME);

                    // 降低目标情绪值（需要间隔 1 分钟才能再次降低）
                    long emotionCooldown = 60 * 20L; // 1 分钟 = 1200 tick
                    // Panic is refreshed on every signal, but mood drops only when at least 1200
                    // ticks have passed since this target's last signal-driven drop.
                    if (currentTime - targetData.getLastEmotionPanicTime() >= emotionCooldown) {
                        targetData.reduceMood();
                        // Recording the tick here keeps repeated signals within a minute from
                        // stacking mood losses.
                        targetData.setLastEmotionPanicTime(currentTime);
                    }
                }
            });
    }
}
