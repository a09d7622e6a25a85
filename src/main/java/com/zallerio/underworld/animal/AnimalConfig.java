/*
 * Immutable set of per-species behaviour switches: whether the animal needs water, can panic,
 * which foods it eats (hay blocks, grass plants, grass blocks, seed items, carrots) and whether it
 * is milkable. Values are fixed at construction and read through same-named accessors by the AI
 * injector and goals.
 */
package com.zallerio.underworld.animal;

public class AnimalConfig {
    private final boolean needWater;
    private final boolean panicEnabled;
    private final boolean eatHayBlock;
    private final boolean eatGrassPlant;
    private final boolean eatGrassBlock;
    private final boolean eatSeedItem;
    private final boolean eatCarrot;
    private final boolean milkable;

    /**
     * Argument order matches the field order, so positional boolean calls such as those in
     * AnimalInitializer must follow it exactly.
     */
    public AnimalConfig(boolean needWater, boolean panicEnabled,
                        boolean eatHayBlock, boolean eatGrassPlant, boolean eatGrassBlock,
                        boolean eatSeedItem, boolean eatCarrot, boolean milkable) {
        this.needWater = needWater;
        this.panicEnabled = panicEnabled;
        this.eatHayBlock = eatHayBlock;
        this.eatGrassPlant = eatGrassPlant;
        this.eatGrassBlock = eatGrassBlock;
        this.eatSeedItem = eatSeedItem;
        this.eatCarrot = eatCarrot;
        this.milkable = milkable;
    }

    public boolean needWater() { return needWater; }
    public boolean panicEnabled() { return panicEnabled; }
    public boolean eatHayBlock() { return eatHayBlock; }
    public boolean eatGrassPlant() { return eatGrassPlant; }
    public boolean eatGrassBlock() { return eatGrassBlock; }
    public boolean eatSeedItem() { return eatSeedItem; }
    public boolean eatCarrot() { return eatCarrot; }
    public boolean milkable() { return milkable; }
}
