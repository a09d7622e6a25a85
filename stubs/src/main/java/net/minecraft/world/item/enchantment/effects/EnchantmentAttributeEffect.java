// Stand-in for Minecraft: net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record EnchantmentAttributeEffect(Identifier id, Holder<Attribute> attribute, LevelBasedValue amount,
                                         AttributeModifier.Operation operation) {
    /**
     * Uses id unchanged; Minecraft's getModifier takes a slot and appends its name to the id.
     */
    public AttributeModifier getModifier(int level) {
        return new AttributeModifier(id, amount.calculate(level), operation);
    }
}
