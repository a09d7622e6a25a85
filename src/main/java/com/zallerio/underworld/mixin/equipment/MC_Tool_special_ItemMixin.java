/*
 * Changes the durability, and for some items the enchantability, of weapons and utility items
 * registered through the registerItem overload that takes a factory and Properties. For a matching
 * id, the handler wraps the original factory in a lambda that edits the Properties and then hands
 * them on. The vanilla item class and its other settings are therefore kept.
 */
package com.zallerio.underworld.mixin.equipment;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Items.class)
public class MC_Tool_special_ItemMixin {
    @ModifyVariable(
            method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;Lnet/minecraft/world/item/Item$Properties;)Lnet/minecraft/world/item/Item;",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static Function<Item.Properties, Item> modifySpecialItemFactory(Function<Item.Properties, Item> originalFactory, String id) {
        // 三叉戟
        if ("trident".equals(id)) {
            // The edit runs when registerItem calls the factory, on the Properties object it
            // passes in. durability returns the same builder, so enchantable and the original
            // factory both act on that one object.
            return p -> originalFactory.apply(p.durability(128).enchantable(1));
        }
        // 重锤
        if ("mace".equals(id)) {
            return p -> originalFactory.apply(p.durability(256).enchantable(15));
        }
        // 盾牌
        if ("shield".equals(id)) {
            // The shield, flint and steel, shears and fishing rod change only durability, and the
            // fishing rod goes down to 3 uses.
            return p -> originalFactory.apply(p.durability(256));
        }
        // 弓
        if ("bow".equals(id)) {
            return p -> originalFactory.apply(p.durability(16).enchantable(1));
        }
        // 弩
        if ("crossbow".equals(id)) {
            return p -> originalFactory.apply(p.durability(16).enchantable(1));
        }
        // 打火石
        if ("flint_and_steel".equals(id)) {
            return p -> originalFactory.apply(p.durability(16));
        }
        // 剪刀
        if ("shears".equals(id)) {
            return p -> originalFactory.apply(p.durability(128));
        }
        // 鱼竿
        if ("fishing_rod".equals(id)) {
            return p -> originalFactory.apply(p.durability(3));
        }
        return originalFactory;
    }
}
