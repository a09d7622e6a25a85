// Stand-in for Minecraft: net.minecraft.world.item.ShovelItem.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    private final ToolMaterial material;

    public ShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.shovel(material, attackDamage, attackSpeed));
        this.material = material;
    }

    public ToolMaterial getMaterial() {
        return material;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        // Lacks SHOVEL_DOUSE, which NeoForge's default shovel actions include for putting out
        // campfires.
        return net.neoforged.neoforge.common.ItemAbilities.SHOVEL_DIG == ability || net.neoforged.neoforge.common.ItemAbilities.SHOVEL_FLATTEN == ability;
    }
}
