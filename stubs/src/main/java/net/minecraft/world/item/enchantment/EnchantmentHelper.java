// Stand-in for Minecraft: net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
    }

    public static int getTagEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return getItemEnchantmentLevel(enchantment, stack);
    }

    /**
     * Takes the highest level over every equipment slot, whatever slots the enchantment names;
     * Minecraft reads only the slots the enchantment matches.
     */
    public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
        int max = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            max = Math.max(max, getItemEnchantmentLevel(enchantment, entity.getItemBySlot(slot)));
        }
        return max;
    }

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(getComponentType(stack), ItemEnchantments.EMPTY);
    }

    public static DataComponentType<ItemEnchantments> getComponentType(ItemStack stack) {
        return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
    }

    public static boolean hasAnyEnchantments(ItemStack stack) {
        return !stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty()
                || !stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }

    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> modifier) {
        DataComponentType<ItemEnchantments> type = getComponentType(stack);
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(type, ItemEnchantments.EMPTY));
        modifier.accept(mutable);
        ItemEnchantments result = mutable.toImmutable();
        stack.set(type, result);
        return result;
    }

    // Equipment put in a slot: the attribute effects of its enchantments made for that slot go on the wearer.
    public static void runLocationChangedEffects(ItemStack stack, LivingEntity entity, EquipmentSlot slot) {
        // Only attribute effects run here; Minecraft's version also runs each enchantment's other
        // location-changed effects.
        forEachAttributeEffect(stack, entity, slot, (instance, effect, level) -> instance.addOrUpdateTransientModifier(effect.getModifier(level)));
    }

    // Equipment taken out of a slot: those attribute effects come off.
    public static void stopLocationBasedEffects(ItemStack stack, LivingEntity entity, EquipmentSlot slot) {
        forEachAttributeEffect(stack, entity, slot, (instance, effect, level) -> instance.removeModifier(effect.id()));
    }

    private interface AttributeEffectAction {
        void accept(AttributeInstance instance, EnchantmentAttributeEffect effect, int level);
    }

    private static void forEachAttributeEffect(ItemStack stack, LivingEntity entity, EquipmentSlot slot, AttributeEffectAction action) {
        for (Map.Entry<Holder<Enchantment>, Integer> entry : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).entrySet()) {
            Enchantment enchantment = entry.getKey().value();
            if (!enchantment.matchingSlot(slot)) continue;
            for (EnchantmentAttributeEffect effect : enchantment.getEffects(EnchantmentEffectComponents.ATTRIBUTES)) {
                AttributeInstance instance = entity.getAttribute(effect.attribute());
                if (instance != null) action.accept(instance, effect, entry.getValue());
            }
        }
    }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(getComponentType(stack), enchantments);
    }
}
