// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentEffectComponents.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

public interface EnchantmentEffectComponents {
    /**
     * Built bare here; Minecraft registers this component type with a codec.
     */
    DataComponentType<List<EnchantmentAttributeEffect>> ATTRIBUTES = DataComponentType.<List<EnchantmentAttributeEffect>>builder().build();
}
