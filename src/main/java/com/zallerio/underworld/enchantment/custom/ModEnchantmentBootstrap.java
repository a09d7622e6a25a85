/*
 * Builds the speed enchantment definition for the enchantment registry bootstrap: boots-only and
 * up to level 5, adding a percentage of base movement speed per level. The bootstrap resolves the
 * foot-armour item tag through the context's item lookup and registers the definition under the
 * SPEED key. Only SPEED is registered here.
 */
package com.zallerio.underworld.enchantment.custom;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

public class ModEnchantmentBootstrap {
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Item> items = context.lookup(Registries.ITEM);

        // The definition reads as foot-armour items, weight 2, max level 5, and minimum cost 5 +
        // 8·(level−1). Maximum cost is 30 + 8·(level−1), anvil cost is 2, and it is active in the
        // feet slot. The modifier adds 0.05·level times base speed, so level 3 gives +15%.
        context.register(ModEnchantments.SPEED,
            Enchantment.enchantment(
                Enchantment.definition(
                    items.getOrThrow(ItemTags.FOOT_ARMOR_ENCHANTABLE),
                    2,
                    5,
                    Enchantment.dynamicCost(5, 8),
                    Enchantment.dynamicCost(30, 8),
                    2,
                    EquipmentSlotGroup.FEET
                )
            ).withEffect(EnchantmentEffectComponents.ATTRIBUTES,
                new EnchantmentAttributeEffect(
                    Identifier.fromNamespaceAndPath("underworld", "enchantment.speed"),
                    Attributes.MOVEMENT_SPEED,
                    LevelBasedValue.perLevel(0.05F),
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                )
            ).build(ModEnchantments.SPEED.identifier())
        );
    }
}
