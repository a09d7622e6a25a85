/*
 * Hooks entity world-join events so each animal entering a server world gets its AI goals added by
 * AnimalAIInjector.
 */
package com.zallerio.underworld.animal.event;

import com.zallerio.underworld.animal.ai.AnimalAIInjector;

import net.minecraft.world.entity.animal.Animal;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * 动物AI事件处理器
 * 
 * <p>
 * 监听动物生成事件，为动物注入AI目标。
 * </p>
 */
public class AnimalAIEventHandler {

  /**
   * 动物生成时注入 AI
   */
  @SubscribeEvent
  public static void onAnimalSpawn(EntityJoinLevelEvent event) {
    // 只在服务器端执行
    if (event.getLevel().isClientSide()) {
      // Client copies of entities are skipped, leaving goal injection to the server, where mob AI
      // runs.
      return;
    }

    // 只处理动物
    if (!(event.getEntity() instanceof Animal animal)) {
      return;
    }

    AnimalAIInjector.inject(animal);
  }
}
