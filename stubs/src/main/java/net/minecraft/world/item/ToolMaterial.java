// Stand-in for Minecraft: net.minecraft.world.item.ToolMaterial.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed,
                           float attackDamageBonus, int enchantmentValue, TagKey<Item> repairItems) {
    public static final ToolMaterial WOOD = new ToolMaterial(blockTag("incorrect_for_wooden_tool"), 59, 2.0F, 0.0F, 15, itemTag("wooden_tool_materials"));
    public static final ToolMaterial STONE = new ToolMaterial(blockTag("incorrect_for_stone_tool"), 131, 4.0F, 1.0F, 5, itemTag("stone_tool_materials"));
    public static final ToolMaterial COPPER = new ToolMaterial(blockTag("incorrect_for_copper_tool"), 190, 5.0F, 1.0F, 13, itemTag("copper_tool_materials"));
    public static final ToolMaterial IRON = new ToolMaterial(blockTag("incorrect_for_iron_tool"), 250, 6.0F, 2.0F, 14, itemTag("iron_tool_materials"));
    public static final ToolMaterial DIAMOND = new ToolMaterial(blockTag("incorrect_for_diamond_tool"), 1561, 8.0F, 3.0F, 10, itemTag("diamond_tool_materials"));
    public static final ToolMaterial GOLD = new ToolMaterial(blockTag("incorrect_for_gold_tool"), 32, 12.0F, 0.0F, 22, itemTag("gold_tool_materials"));
    public static final ToolMaterial NETHERITE = new ToolMaterial(blockTag("incorrect_for_netherite_tool"), 2031, 9.0F, 4.0F, 15, itemTag("netherite_tool_materials"));

    private static TagKey<Block> blockTag(String path) {
        return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
    }

    private static TagKey<Item> itemTag(String path) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
    }

    public static ItemAttributeModifiers createToolAttributes(ToolMaterial material, float attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID,
                        attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID,
                        attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }

    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingSeconds) {
        // Ignores mineable and disableBlockingSeconds and sets no tool, weapon or repairable
        // components, so stacks get no mining speeds or repair items, unlike Minecraft.
        return properties.durability(durability).enchantable(enchantmentValue)
                .attributes(createToolAttributes(this, attackDamage, attackSpeed));
    }

    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        return properties.sword(this, attackDamage, attackSpeed);
    }
}
