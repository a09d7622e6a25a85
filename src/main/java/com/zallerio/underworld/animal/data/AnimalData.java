/*
 * Holds one animal's survival state: food, water and mood scores kept between 0 and 5, disease and
 * nutrition flags, tick counters, game-time stamps for panic and mood cooldowns, and a milk supply
 * of 0 to 4. Event handlers read and change it through the setters and helpers, which enforce
 * those ranges. AnimalAttachmentSerializer saves every field but the dying flag, while
 * STREAM_CODEC sends a smaller subset to clients. The panic checks compare a passed-in time
 * against stored stamps, so that time must be on the same clock the stamps were set with, as the
 * damage handler's level game time is.
 */
package com.zallerio.underworld.animal.data;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * 动物附件数据
 * 
 * <p>
 * 存储家畜的生存系统数据：食物、饮用水、健康心情、恐慌系统等。
 * 恐慌系统允许动物向同类传递危险信息。
 * </p>
 */
public class AnimalData {
  private int food = 5;
  private int water = 5;
  private int mood = 5;
  private boolean disease = false;
  private boolean nutritionActive = false;
  private int nearbyPlayerTicks = 0;

  /**
   * Transient and skipped by both the serializer and the stream codec, so it is false again after
   * any load or client sync.
   */
  private transient boolean dyingFromDisease = false;
  private int consumeTicks = 0;
  private int emotionCheckTicks = 0;
  private int diseasedTicks = 0;

  // 恐慌系统字段
  private long panicEndTime = 0;
  private long panicCooldownTime = 0;
  private double panicX = 0;
  private double panicZ = 0;
  private long panicMoveUpdateTime = 0;

  // 心情系统间隔追踪
  private long lastEmotionDamageTime = 0;
  private long lastEmotionPanicTime = 0;

  // 动物挤奶系统字段
  private long lastMilkTime = 0;
  private int remainingMilk = 4;

  public int getFood() {
    return food;
  }

  /**
   * Every setter, add and consume path for food, water and mood goes through clamp. For example,
   * setting 8 stores 5, and consuming at 0 stays 0.
   */
  public void setFood(int value) {
    this.food = clamp(value);
  }

  public void addFood(int value) {
    this.food = clamp(this.food + value);
  }

  public void consumeFood() {
    this.food = clamp(this.food - 1);
  }

  public int getWater() {
    return water;
  }

  public void setWater(int value) {
    this.water = clamp(value);
  }

  public void addWater(int value) {
    this.water = clamp(this.water + value);
  }

  public void consumeWater() {
    this.water = clamp(this.water - 1);
  }

  public int getMood() {
    return mood;
  }

  public void setMood(int value) {
    this.mood = clamp(value);
  }

  public void reduceMood() {
    this.mood = clamp(this.mood - 1);
  }

  public void recoverMood() {
    this.mood = clamp(this.mood + 1);
  }

  /**
   * Picks 0 or 1 at random: Math.random() gives a value in [0,1), doubling makes [0,2), and the
   * int cast truncates it. The result already lies inside 0 to 5, so no clamp is applied.
   */
  public void randomBloodMoonMood() {
    this.mood = (int) (Math.random() * 2);
  }

  public boolean isNutritionActive() {
    return nutritionActive;
  }

  public void setNutritionActive(boolean nutritionActive) {
    this.nutritionActive = nutritionActive;
  }

  public int getNearbyPlayerTicks() {
    return nearbyPlayerTicks;
  }

  /**
   * Floored at 0 but not capped above.
   */
  public void setNearbyPlayerTicks(int nearbyPlayerTicks) {
    this.nearbyPlayerTicks = Math.max(0, nearbyPlayerTicks);
  }

  public void addNearbyPlayerTicks(int ticks) {
    this.nearbyPlayerTicks = Math.max(0, this.nearbyPlayerTicks + ticks);
  }

  public boolean isDisease() {
    return disease;
  }

  public void setDisease(boolean value) {
    this.disease = value;
  }

  public boolean isDyingFromDisease() {
    return dyingFromDisease;
  }

  public void setDyingFromDisease(boolean dyingFromDisease) {
    this.dyingFromDisease = dyingFromDisease;
  }

  public int getConsumeTicks() {
    return consumeTicks;
  }

  public void setConsumeTicks(int consumeTicks) {
    this.consumeTicks = Math.max(0, consumeTicks);
  }

  /**
   * Unlike the setters, the increment methods apply no bounds, so these counters fall back only
   * when a caller resets them through a setter.
   */
  public void incrementConsumeTicks() {
    this.consumeTicks++;
  }

  public int getEmotionCheckTicks() {
    return emotionCheckTicks;
  }

  public void setEmotionCheckTicks(int emotionCheckTicks) {
    this.emotionCheckTicks = Math.max(0, emotionCheckTicks);
  }

  public void incrementEmotionCheckTicks() {
    this.emotionCheckTicks++;
  }

  public int getDiseasedTicks() {
    return diseasedTicks;
  }

  public void setDiseasedTicks(int diseasedTicks) {
    this.diseasedTicks = Math.max(0, diseasedTicks);
  }

  public void incrementDiseasedTicks() {
    this.diseasedTicks++;
  }

  public long getPanicEndTime() {
    return panicEndTime;
  }

  public void setPanicEndTime(long value) {
    this.panicEndTime = value;
  }

  public void startPanic(long endTime) {
    this.panicEndTime = endTime;
  }

  /**
   * Strict comparison: with an end time of 1300, the animal is panicking at tick 1299 but not at
   * 1300.
   */
  public boolean isPanicking(long gameTime) {
    return gameTime < panicEndTime;
  }

  public long getPanicCooldownTime() {
    return panicCooldownTime;
  }

  public void setPanicCooldownTime(long value) {
    this.panicCooldownTime = value;
  }

  /**
   * Inclusive comparison, the opposite edge from isPanicking: with a cooldown of 1300, sending is
   * allowed again at tick 1300 itself.
   */
  public boolean canSendPanic(long gameTime) {
    return gameTime >= panicCooldownTime;
  }

  public double getPanicX() {
    return panicX;
  }

  public void setPanicX(double value) {
    this.panicX = value;
  }

  public double getPanicZ() {
    return panicZ;
  }

  public void setPanicZ(double value) {
    this.panicZ = value;
  }

  public long getPanicMoveUpdateTime() {
    return panicMoveUpdateTime;
  }

  public void setPanicMoveUpdateTime(long value) {
    this.panicMoveUpdateTime = value;
  }

  public long getLastEmotionDamageTime() {
    return lastEmotionDamageTime;
  }

  public void setLastEmotionDamageTime(long value) {
    this.lastEmotionDamageTime = value;
  }

  public long getLastEmotionPanicTime() {
    return lastEmotionPanicTime;
  }

  public void setLastEmotionPanicTime(long value) {
    this.lastEmotionPanicTime = value;
  }

  public long getLastMilkTime() {
    return lastMilkTime;
  }

  public void setLastMilkTime(long value) {
    this.lastMilkTime = value;
  }

  public int getRemainingMilk() {
    return remainingMilk;
  }

  /**
   * Milk is kept between 0 and 4, so 6 stores 4 and -1 stores 0.
   */
  public void setRemainingMilk(int value) {
    this.remainingMilk = Math.max(0, Math.min(4, value));
  }

  private int clamp(int value) {
    return Math.max(0, Math.min(5, value));
  }

  /**
   * Sends only disease, food, water, mood, nutrition, last milk time and remaining milk. decode
   * must read them in exactly the order encode writes them, and every other field arrives at its
   * default on the receiving side.
   */
  public static final StreamCodec<ByteBuf, AnimalData> STREAM_CODEC = new StreamCodec<ByteBuf, AnimalData>() {
    @Override
    public AnimalData decode(ByteBuf buf) {
      // Decoding goes through the setters, so received values are clamped the same way as loaded
      // ones.
      AnimalData data = new AnimalData();
      data.setDisease(ByteBufCodecs.BOOL.decode(buf));
      data.setFood(ByteBufCodecs.VAR_INT.decode(buf));
      data.setWater(ByteBufCodecs.VAR_INT.decode(buf));
      data.setMood(ByteBufCodecs.VAR_INT.decode(buf));
      data.setNutritionActive(ByteBufCodecs.BOOL.decode(buf));
      data.setLastMilkTime(ByteBufCodecs.VAR_LONG.decode(buf));
      data.setRemainingMilk(ByteBufCodecs.VAR_INT.decode(buf));
      return data;
    }

    @Override
    public void encode(ByteBuf buf, AnimalData data) {
      ByteBufCodecs.BOOL.encode(buf, data.isDisease());
      ByteBufCodecs.VAR_INT.encode(buf, data.getFood());
      ByteBufCodecs.VAR_INT.encode(buf, data.getWater());
      ByteBufCodecs.VAR_INT.encode(buf, data.getMood());
      ByteBufCodecs.BOOL.encode(buf, data.isNutritionActive());
      ByteBufCodecs.VAR_LONG.encode(buf, data.getLastMilkTime());
      ByteBufCodecs.VAR_INT.encode(buf, data.getRemainingMilk());
    }
  };
}
