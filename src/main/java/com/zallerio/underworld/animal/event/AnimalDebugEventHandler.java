/*
 * Listens for player-entity interactions with an empty handler, and has a helper that prints an
 * animal's growth state from its age value.
 */
package com.zallerio.underworld.animal.event;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 动物调试事件处理器
 * 
 * <p>
 * 用于调试目的，监听动物交互事件。
 * </p>
 */
public class AnimalDebugEventHandler {

    private static final boolean DEBUG = false;

    @SubscribeEvent
    public static void onAnimalInteract(PlayerInteractEvent.EntityInteract event) {
    }

    /**
     * Negative age is ticks left until grown, positive is breeding cooldown, and zero means ready
     * to breed. At 20 ticks per second, age -2500 prints 2500 ticks, 125s and 2m, since integer
     * division truncates.
     */
    private static void printGrowthState(int age) {
        if (age < 0) {
            int ticksLeft = -age;
            System.out.println("Growth State=BABY (Growing... " + ticksLeft + " ticks left, approx "
                    + (ticksLeft / 20) + "s / " + (ticksLeft / 1200) + "m)");
        } else if (age > 0) {
            System.out.println("Growth State=ADULT (Breeding Cooldown... " + age + " ticks left, approx "
                    + (age / 20) + "s / " + (age / 1200) + "m)");
        } else {
            System.out.println("Growth State=ADULT (Ready to Breed)");
        }
    }
}
