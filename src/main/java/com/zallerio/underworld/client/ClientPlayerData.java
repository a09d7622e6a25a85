/*
 * Stores the player's level, experience and food stats as synced from the server, in static fields
 * shared by all client readers. update overwrites every field together, and the getters return the
 * most recent values.
 */
package com.zallerio.underworld.client;

public class ClientPlayerData {
  private static final boolean DEBUG = false;

  private static int level = 0;
  private static int totalExperience = 0;
  /**
   * These defaults match vanilla's starting player values (20 health, 20 food, 5 saturation), so
   * readers see plausible numbers before the first sync arrives.
   */
  private static double maxHealth = 20.0;
  private static int maxFood = 20;
  private static float maxSaturation = 20.0f;
  private static int foodLevel = 20;
  private static float saturation = 5.0f;

  /**
   * Performs no validation or clamping. Whatever the server sent, including a food level above
   * maxFood, is stored as is.
   */
  public static void update(int newLevel, int newExperience, double newMaxHealth, int newMaxFood,
      float newMaxSaturation, int newFoodLevel, float newSaturation) {
    level = newLevel;
    totalExperience = newExperience;
    maxHealth = newMaxHealth;
    maxFood = newMaxFood;
    maxSaturation = newMaxSaturation;
    foodLevel = newFoodLevel;
    saturation = newSaturation;
  }

  public static int getLevel() {
    return level;
  }

  public static int getTotalExperience() {
    return totalExperience;
  }

  public static int getMaxFood() {
    return maxFood;
  }

  public static int getFoodLevel() {
    return foodLevel;
  }

  public static float getSaturation() {
    return saturation;
  }

  public static float getMaxSaturation() {
    return maxSaturation;
  }
}
