// Stand-in for Minecraft: net.minecraft.world.item.CrossbowItem.
package net.minecraft.world.item;

/**
 * Empty here; Minecraft's CrossbowItem extends ProjectileWeaponItem and does the charging and
 * firing.
 */
public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
}
