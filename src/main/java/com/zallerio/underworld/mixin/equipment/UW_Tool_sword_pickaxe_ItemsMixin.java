/*
 * Rewrites the factory argument of DeferredRegister.Items.registerItem for a fixed set of
 * sword-like and pickaxe-like names before the method body runs. Each matched name gets a fresh
 * ToolMaterial and a lambda that builds a plain Item whose Properties are set up through sword or
 * pickaxe. The weapon or mining behaviour therefore comes from the properties rather than from an
 * Item subclass. Unmatched names return the original factory, which lets this handler share the
 * injection point with the axe, shovel and hoe handler, since their name sets do not overlap.
 */
package com.zallerio.underworld.mixin.equipment;

import com.zallerio.underworld.registry.Underworld_BlockTags;
import com.zallerio.underworld.registry.Underworld_ToolMaterial;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * The same matching rules hold as for the other registerItem handler: an exact, case-sensitive
 * compare on the name alone, with a null name falling through to the original factory.
 */
@Mixin(DeferredRegister.Items.class)
public class UW_Tool_sword_pickaxe_ItemsMixin {
    // Replaces the item factory of known weapon and pickaxe names with one that builds the item from its own material.
    @ModifyVariable(
            method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;)Lnet/neoforged/neoforge/registries/DeferredItem;",
            at = @At("HEAD"),
            argsOnly = true,
            remap = false
    )
    private static Function<Item.Properties, ? extends Item> modifyUWSwordAndPickaxeFactory(
            Function<Item.Properties, ? extends Item> original, String name) {

        // The cudgel, club and knife borrow flint's harvest tag and repair items, and share its
        // speed 2.0 and enchantment value 1. They differ only in durability (7, 16, 9) and in the
        // damage and speed passed to sword. From the 4.0 base, -2.8 gives 1.2 attacks per second.
        if ("wooden_cudgel".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 7, 2.0F, 0.0F, 1, Underworld_ToolMaterial.FLINT.repairItems());
            // Damage 0.0 plus the material's 0.0 bonus gives a damage modifier of 0.0, so this
            // item adds nothing to the player's base attack damage.
            return p -> new Item(p.sword(mat, 0.0F, -2.8F));
        } else if ("wooden_club".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 16, 2.0F, 0.0F, 1, Underworld_ToolMaterial.FLINT.repairItems());
            return p -> new Item(p.sword(mat, 1.0F, -2.8F));
        } else if ("flint_knife".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 9, 2.0F, 0.0F, 1, Underworld_ToolMaterial.FLINT.repairItems());
            // The knife's -2.4 gives 1.6 attacks per second from the 4.0 base, as every sword
            // entry below does.
            return p -> new Item(p.sword(mat, 1.0F, -2.4F));
        } else if ("silver_sword".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 42, 6.0F, 0.0F, 28, Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new Item(p.sword(mat, 6.0F, -2.4F));
        } else if ("silver_pickaxe".equals(name)) {
            // Pickaxes use -2.8. Silver's pickaxe durability of 21 is half the sword's 42, and the
            // same halving holds for ancient metal, mithril and adamantium.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 21, 6.0F, 0.0F, 28, Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new Item(p.pickaxe(mat, 4.0F, -2.8F));
        } else if ("ancient_metal_sword".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 378, 10.0F, 0.0F, 35, Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new Item(p.sword(mat, 7.0F, -2.4F));
        } else if ("ancient_metal_pickaxe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 189, 10.0F, 0.0F, 35, Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new Item(p.pickaxe(mat, 5.0F, -2.8F));
        } else if ("mithril_sword".equals(name)) {
            // These mithril materials pass a 0.0 damage bonus, unlike the 3.5 used for mithril in
            // the axe, shovel and hoe handler. The sword's damage modifier is therefore exactly
            // the 8.0 given to sword.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 1134, 11.0F, 0.0F, 53, Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new Item(p.sword(mat, 8.0F, -2.4F));
        } else if ("mithril_pickaxe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 567, 11.0F, 0.0F, 53, Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new Item(p.pickaxe(mat, 6.0F, -2.8F));
        } else if ("adamantium_sword".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 3402, 12.0F, 0.0F, 80, Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            // fireResistant() is chained before sword so the flag is already on the properties
            // when the Item constructor reads them. Every adamantium entry here does this.
            return p -> new Item(p.fireResistant().sword(mat, 9.0F, -2.4F));
        } else if ("adamantium_pickaxe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 1701, 12.0F, 0.0F, 80, Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            return p -> new Item(p.fireResistant().pickaxe(mat, 7.0F, -2.8F));
        } else if ("copper_war_hammer".equals(name)) {
            // War hammers are built as pickaxes with speed -3.4, which gives 0.6 attacks per
            // second from the 4.0 base. Their durability matches the battle axe of the same metal,
            // from 42 up to 3402. Their mining speed is 2.0 below that metal's sword and pickaxe
            // speed where one exists, for example 6.0 to 4.0 for silver.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL, 42, 4.0F, 0.0F, 28, ToolMaterial.COPPER.repairItems());
            return p -> new Item(p.pickaxe(mat, 4.0F, -3.4F));
        } else if ("silver_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 42, 4.0F, 0.0F, 28, Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new Item(p.pickaxe(mat, 4.0F, -3.4F));
        } else if ("golden_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL, 42, 4.0F, 0.0F, 40, ToolMaterial.GOLD.repairItems());
            return p -> new Item(p.pickaxe(mat, 3.0F, -3.4F));
        } else if ("iron_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL, 126, 6.0F, 0.0F, 28, ToolMaterial.IRON.repairItems());
            return p -> new Item(p.pickaxe(mat, 5.0F, -3.4F));
        } else if ("ancient_metal_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 378, 8.0F, 0.0F, 35, Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new Item(p.pickaxe(mat, 5.0F, -3.4F));
        } else if ("mithril_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 1134, 9.0F, 0.0F, 53, Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new Item(p.pickaxe(mat, 6.0F, -3.4F));
        } else if ("adamantium_war_hammer".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 3402, 10.0F, 0.0F, 80, Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            // Adamantium keeps the highest values of the war hammer set: 3402 durability, speed
            // 10.0 and damage 8.0, and it is the only fire-resistant war hammer.
            return p -> new Item(p.fireResistant().pickaxe(mat, 8.0F, -3.4F));
        }
        // Names outside this list, including every axe, shovel and hoe name, pass through with the
        // caller's factory.
        return original;
    }
}
