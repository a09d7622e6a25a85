/*
 * Shears item; the second constructor sets a custom durability and attaches the vanilla shears
 * tool component to the properties before handing them to ShearsItem.
 */
package com.zallerio.underworld.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShearsItem;

/**
 * 自定义剪刀，耐久度可配置。
 */
public class ModShearsItem extends ShearsItem {

    public ModShearsItem(Properties properties) {
        super(properties);
    }

    public ModShearsItem(int durability, Properties properties) {
        super(properties.durability(durability).component(DataComponents.TOOL, createToolProperties()));
    }
}
