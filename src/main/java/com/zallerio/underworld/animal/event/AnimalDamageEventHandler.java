/*
 * Reacts to incoming damage on livestock: a player attacker activates nutrition, and the hurt
 * animal may lose a mood point and starts a 300-tick panic. If its broadcast cooldown has passed,
 * it also spreads the panic to other livestock within 16 blocks. Mood loss from being hit and from
 * receiving a panic use separate stamps with the same 1200-tick cooldown.
 */
package com.zallerio.underworld.animal.event;

import java.util.List;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * 动物受创事件处理器
 * 
 * <p>
 * 监听动物受伤事件：
 * <ul>
 * <li>当动物被玩家攻击时激活营养系统</li>
 * <li>触发恐慌系统（向附近动物传递危险信息）</li>
 * <li>受伤后心情降低（如果营养处于激活状态）</li>
 * </ul>
 * </p>
 */
public class AnimalDamageEventHandler {

  private static final boolean DEBUG = false;
  private static final long EMOTION_DAMAGE_COOLDOWN = 1200L;
  private static final long PANIC_TIME = 300L;
  private static final long PANIC_COOLDOWN = 300L;
  private static final double PANIC_RANGE = 16.0;

  @SubscribeEvent
  public static void onAnimalDamage(LivingIncomingDamageEvent event) {
    // 只处理动物
    if (!(event.getEntity() instanceof Animal animal)) {
      return;
    }

    // 只在服务端处理
    if (animal.level().isClientSide()) {
      return;
    }

    if (!AnimalDataAPI.isLivestock(animal)) {
      return;
    }

    AnimalData data = AnimalDataAPI.get(animal);
    if (data == null) {
      return;
    }

    // Animals already dying from disease ignore the damage entirely, so they neither start nor
    // spread a panic.
    if (data.isDyingFromDisease()) {
      return;
    }

    // 检查攻击者是否是玩家
    if (event.getSource().getEntity() instanceof Player) {
      AnimalDataAPI.activateNutrition(animal);
    }

    long now = animal.level().getGameTime();

    // With a last stamp of 2000, a hit at 3100 leaves mood alone, and a hit at 3200 lowers it and
    // moves the stamp.
    if (data.isNutritionActive() && now - data.getLastEmotionDamageTime() >= EMOTION_DAMAGE_COOLDOWN) {
      data.reduceMood();
      data.setLastEmotionDamageTime(now);
    }

    data.startPanic(now + PANIC_TIME);
    data.setPanicMoveUpdateTime(0);

    // Every hit renews this animal's own panic, but others are alerted at most once per 300 ticks.
    // A hit at 1000 sets the cooldown to 1300 and broadcasts; a second hit at 1200 extends the
    // panic to 1500 without broadcasting.
    if (now >= data.getPanicCooldownTime()) {
      data.setPanicCooldownTime(now + PANIC_COOLDOWN);
      broadcastPanic(animal, now);
    }
  }

  private static void broadcastPanic(Animal source, long now) {
    List<Animal> nearby = source.level().getEntitiesOfClass(
        Animal.class,
        source.getBoundingBox().inflate(PANIC_RANGE),
        animal -> animal != source && AnimalDataAPI.isLivestock(animal));

    nearby.forEach(animal -> receivePanic(animal, now));
  }

  /**
   * Receivers only get a new panic end and possibly a mood drop. They do not rebroadcast, so an
   * alert never spreads past the first animal's range.
   */
  private static void receivePanic(Animal animal, long now) {
    AnimalData data = AnimalDataAPI.get(animal);
    if (data == null) {
      return;
    }

    if (data.isNutritionActive() && now - data.getLastEmotionPanicTime() >= EMOTION_DAMAGE_COOLDOWN) {
      data.reduceMood();
      data.setLastEmotionPanicTime(now);
    }

    data.setPanicEndTime(now + PANIC_TIME);
  }
}
