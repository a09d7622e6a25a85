// Stand-in for Minecraft: net.minecraft.world.item.AxeItem.
package net.minecraft.world.item;

/**
 * Without vanilla's useOn, using this on a log strips nothing.
 */
public class AxeItem extends Item {
    private final ToolMaterial material;

    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.axe(material, attackDamage, attackSpeed));
        this.material = material;
    }

    public ToolMaterial getMaterial() {
        return material;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        return net.neoforged.neoforge.common.ItemAbilities.AXE_DIG == ability || net.neoforged.neoforge.common.ItemAbilities.AXE_STRIP == ability;
    }
}
