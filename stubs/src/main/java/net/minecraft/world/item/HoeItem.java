// Stand-in for Minecraft: net.minecraft.world.item.HoeItem.
package net.minecraft.world.item;

public class HoeItem extends Item {
    private final ToolMaterial material;

    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.hoe(material, attackDamage, attackSpeed));
        this.material = material;
    }

    public ToolMaterial getMaterial() {
        return material;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        return net.neoforged.neoforge.common.ItemAbilities.HOE_DIG == ability || net.neoforged.neoforge.common.ItemAbilities.HOE_TILL == ability;
    }
}
