/*
 * Rebuilds the stats of the vanilla swords and pickaxes while the static initializer of Items
 * runs. Two redirects catch every Item.Properties sword and pickaxe call made in that initializer
 * and compare the material by reference against seven vanilla tool materials. On a match,
 * createCustomMat copies the material with a different incorrect-for-drops block tag. The call is
 * then replayed with fixed attack damage and speed, and a fixed MAX_DAMAGE is written afterwards.
 * Any other material goes through with its original arguments.
 */
package com.zallerio.underworld.mixin.equipment;

import com.zallerio.underworld.registry.Underworld_BlockTags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ToolMaterial;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Items.class)
public class MC_Tool_sword_pickaxe_ItemsMixin {

    /**
     * Durability, speed, attack bonus, enchantment value and repair items are copied from the
     * given material unchanged, so the returned material differs only in the block tag that marks
     * the blocks it is wrong for.
     */
    private static ToolMaterial createCustomMat(ToolMaterial originalMat, net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> incorrectTag) {
        return new ToolMaterial(
            incorrectTag, 
            originalMat.durability(), 
            originalMat.speed(), 
            originalMat.attackDamageBonus(), 
            originalMat.enchantmentValue(), 
            originalMat.repairItems()
        );
    }

    /**
     * Runs in place of each sword(material, damage, speed) call in the Items static initializer;
     * on a matched branch the incoming damage and speed are discarded for the constants below.
     * Example: the iron sword gets the iron tag, 7.0 damage, -2.4 speed and 126 uses.
     */
    @Redirect(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/Item$Properties;sword(Lnet/minecraft/world/item/ToolMaterial;FF)Lnet/minecraft/world/item/Item$Properties;"
            )
    )
    private static Item.Properties redirectSwordProperties(Item.Properties instance, ToolMaterial material, float attackDamage, float attackSpeed) {


        // The identity check matches because the initializer passes the shared ToolMaterial
        // constants; a separately built material with equal values would not match and would take
        // the unchanged call at the end.
        if (material == ToolMaterial.WOOD ) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.sword(customMat, 5.0f, -2.4f);
            // Written after the sword call so this count replaces the durability taken from the
            // material, leaving wooden swords with 5 uses.
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  5);
            return instance;
        }

        if (material == ToolMaterial.STONE) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.sword(customMat, 5.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  10);
            return instance;
        }

        if (material == ToolMaterial.COPPER) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL);
            instance.sword(customMat, 6.0f, -2.4f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  42);
            return instance;
        }

        if (material == ToolMaterial.GOLD) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL);
            instance.sword(customMat, 5.0f, -2.4f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  42);
            return instance;
        }

        if (material == ToolMaterial.IRON) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL);
            instance.sword(customMat, 7.0f, -2.4f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  126);
            return instance;
        }

        // Diamond and netherite swords get the flint tag, the same 5.0 damage and -3.0 speed as
        // stone, and 15 and 20 uses respectively.
        if (material == ToolMaterial.DIAMOND) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.sword(customMat, 5.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  15);
            return instance;
        }

        if (material == ToolMaterial.NETHERITE) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.sword(customMat, 5.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  20);
            return instance;
        }


        // Every material not listed above returns the result of the original call with its
        // original damage and speed.
        return instance.sword(material, attackDamage, attackSpeed);
    }

    /**
     * Same scheme as the sword redirect, applied to pickaxe(material, damage, speed). Copper, gold
     * and iron pickaxes get half the uses of their swords (21, 21 and 63 against 42, 42 and 126).
     * Wood, stone, diamond and netherite keep the same 5, 10, 15 and 20 as their swords.
     */
    @Redirect(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/Item$Properties;pickaxe(Lnet/minecraft/world/item/ToolMaterial;FF)Lnet/minecraft/world/item/Item$Properties;"
            )
    )
    private static Item.Properties redirectPickaxeProperties(Item.Properties instance, ToolMaterial material, float attackDamage, float attackSpeed) {


        if (material == ToolMaterial.WOOD ) {

            // Wood, stone, diamond and netherite pickaxes all use the flint tag, so the four share
            // one set of incorrect blocks and differ only in damage, speed and uses.
            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.pickaxe(customMat, 2.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  5);
            return instance;
        }

        if (material == ToolMaterial.STONE) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.pickaxe(customMat, 3.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  10);
            return instance;
        }

        if (material == ToolMaterial.COPPER) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL);
            // Example: the copper pickaxe gets the copper tag, 4.0 damage, -2.8 speed and 21 uses.
            instance.pickaxe(customMat, 4.0f, -2.8f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  21);
            return instance;
        }

        if (material == ToolMaterial.GOLD) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL);
            instance.pickaxe(customMat, 3.0f, -2.8f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  21);
            return instance;
        }

        if (material == ToolMaterial.IRON) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL);
            instance.pickaxe(customMat, 5.0f, -2.8f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  63);
            return instance;
        }

        if (material == ToolMaterial.DIAMOND) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.pickaxe(customMat, 3.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  15);
            return instance;
        }

        if (material == ToolMaterial.NETHERITE) {

            ToolMaterial customMat = createCustomMat(material, Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL);
            instance.pickaxe(customMat, 3.0f, -3.0f);
            instance.component(net.minecraft.core.component.DataComponents.MAX_DAMAGE,  20);
            return instance;

        }

        // Fallback for every material not matched above, keeping the original arguments.
        return instance.pickaxe(material, attackDamage, attackSpeed);
    }
}
