// Stand-in for Minecraft: net.minecraft.world.item.BowItem.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}
