/*
 * Swaps in custom tool factories while items are being registered. Each time
 * DeferredRegister.Items.registerItem runs, the handler sees the registry name and the factory
 * function before the method body uses them. For a fixed set of axe, hatchet, battle axe, shovel
 * and hoe names, it builds a new ToolMaterial and returns a lambda that builds the vanilla
 * AxeItem, ShovelItem or HoeItem from that material and the Item.Properties it is given. Other
 * names keep the caller's factory, and no state is kept between calls.
 */
package com.zallerio.underworld.mixin.equipment;

import com.zallerio.underworld.registry.Underworld_BlockTags;
import com.zallerio.underworld.registry.Underworld_ToolMaterial;

import java.util.function.Function;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Targeting DeferredRegister.Items itself affects every instance. The handler reads only the name
 * string, not the register's namespace, so any register that uses one of these names gets the
 * replacement. Injecting at HEAD with argsOnly makes the returned function overwrite the factory
 * parameter before registerItem reads it; the extra String parameter only captures the name
 * argument. None of these names appear in the sword and pickaxe handler, so the order in which the
 * two handlers run changes no result.
 */
@Mixin(DeferredRegister.Items.class)
public class UW_Tool_axe_shovel_hoe_ItemsMixin {

    // Replaces the item factory of known tool names with one that builds the tool from its own material.
    @ModifyVariable(method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;)Lnet/neoforged/neoforge/registries/DeferredItem;", at = @At("HEAD"), argsOnly = true, remap = false)
    private static Function<Item.Properties, ? extends Item> modifyUWItemFactory(
            Function<Item.Properties, ? extends Item> original, String name) {
        // Names are compared with equals on the literal, so matching is exact and case-sensitive.
        // A null name fails every test and falls through to the original factory.
        if ("flint_hatchet".equals(name)) {
            // ToolMaterial takes, in order: the tag of blocks it cannot harvest drops from,
            // durability, mining speed, attack damage bonus, enchantment value and the item tag
            // used for repair. The repair tag is borrowed from the shared FLINT material, while
            // durability is set per tool: 3 for the hatchet against 10 for the axe.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 3, 2.0F, 0.0F, 1,
                    Underworld_ToolMaterial.FLINT.repairItems());
            // The material is built once per registerItem call and captured by the lambda, so
            // every item this factory builds shares it. The float pair is attack damage and attack
            // speed. From the player's base speed of 4.0, -3.2 gives 0.8 attacks per second, and
            // damage 2.0 plus the material's 0.0 bonus gives a modifier of 2.0.
            return p -> new AxeItem(mat, 2.0F, -3.2F, p);
        } else if ("flint_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 10, 2.0F, 0.0F, 1,
                    Underworld_ToolMaterial.FLINT.repairItems());
            return p -> new AxeItem(mat, 3.0F, -3.2F, p);
        } else if ("flint_shovel".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL, 16, 2.0F, 0.0F, 1,
                    Underworld_ToolMaterial.FLINT.repairItems());
            // Shovels and hoes use -3.0, which gives one attack per second from the 4.0 base.
            return p -> new ShovelItem(mat, 1.0F, -3.0F, p);
        } else if ("silver_shovel".equals(name)) {
            // Every silver entry shares the tag, speed 6.0, bonus 0.0, enchantment value 28 and
            // SILVER repair tag. Only durability and item damage differ, and the axe's 21 is 1.5
            // times the shovel's and hoe's 14.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 14, 6.0F, 0.0F, 28,
                    Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new ShovelItem(mat, 3.0F, -3.0F, p);
        } else if ("silver_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 21, 6.0F, 0.0F, 28,
                    Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new AxeItem(mat, 5.0F, -3.2F, p);
        } else if ("silver_hoe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 14, 6.0F, 0.0F, 28,
                    Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new HoeItem(mat, 3.0F, -3.0F, p);
        } else if ("ancient_metal_shovel".equals(name)) {
            // Ancient metal follows the silver pattern: the axe's 189 durability is 1.5 times the
            // 126 of the shovel and hoe.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 126, 10.0F, 0.0F, 35,
                    Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new ShovelItem(mat, 4.0F, -3.0F, p);
        } else if ("ancient_metal_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 189, 10.0F, 0.0F, 35,
                    Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new AxeItem(mat, 6.0F, -3.2F, p);
        } else if ("ancient_metal_hoe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 126, 10.0F, 0.0F, 35,
                    Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new HoeItem(mat, 4.0F, -3.0F, p);
        } else if ("mithril_shovel".equals(name)) {
            // Mithril is the only metal in this handler with a nonzero damage bonus, 3.5, so the
            // shovel's damage modifier is 5.0 + 3.5 = 8.5 and the axe's is 7.0 + 3.5 = 10.5.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 378, 11.0F, 3.5F, 53,
                    Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new ShovelItem(mat, 5.0F, -3.0F, p);
        } else if ("mithril_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 567, 11.0F, 3.5F, 53,
                    Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new AxeItem(mat, 7.0F, -3.2F, p);
        } else if ("mithril_hoe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 378, 11.0F, 3.5F, 53,
                    Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new HoeItem(mat, 5.0F, -3.0F, p);
        } else if ("adamantium_shovel".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 1134, 12.0F, 0.0F, 80,
                    Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            // fireResistant() is applied to the incoming properties inside the lambda, so the flag
            // is already set when the ShovelItem constructor reads them. Every adamantium entry in
            // this handler does the same.
            return p -> new ShovelItem(mat, 6.0F, -3.0F, p.fireResistant());
        } else if ("adamantium_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 1701, 12.0F, 0.0F, 80,
                    Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            return p -> new AxeItem(mat, 8.0F, -3.2F, p.fireResistant());
        } else if ("adamantium_hoe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 1134, 12.0F, 0.0F, 80,
                    Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            return p -> new HoeItem(mat, 6.0F, -3.0F, p.fireResistant());
        } else if ("copper_hatchet".equals(name)) {
            // Hatchets take each metal's harvest tag, mining speed, bonus and enchantment value.
            // Their durability is one third of the matching axe where one exists: 21 / 3 = 7 for
            // silver and 1701 / 3 = 567 for adamantium. Copper, gold and iron take their repair
            // tags from the vanilla ToolMaterial constants rather than from
            // Underworld_ToolMaterial.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL, 7, 6.0F, 0.0F, 28,
                    ToolMaterial.COPPER.repairItems());
            return p -> new AxeItem(mat, 4.0F, -3.2F, p);
        } else if ("silver_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 7, 6.0F, 0.0F, 28,
                    Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new AxeItem(mat, 4.0F, -3.2F, p);
        } else if ("golden_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL, 7, 6.0F, 0.0F, 40,
                    ToolMaterial.GOLD.repairItems());
            return p -> new AxeItem(mat, 3.0F, -3.2F, p);
        } else if ("iron_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL, 21, 8.0F, 0.0F, 28,
                    ToolMaterial.IRON.repairItems());
            return p -> new AxeItem(mat, 5.0F, -3.2F, p);
        } else if ("ancient_metal_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 63, 10.0F, 0.0F, 35,
                    Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new AxeItem(mat, 5.0F, -3.2F, p);
        } else if ("mithril_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 189, 11.0F, 3.5F, 53,
                    Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new AxeItem(mat, 6.0F, -3.2F, p);
        } else if ("adamantium_hatchet".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 567, 12.0F, 0.0F, 80,
                    Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            return p -> new AxeItem(mat, 8.0F, -3.2F, p.fireResistant());
        } else if ("copper_battle_axe".equals(name)) {
            // Battle axes keep each metal's tag, bonus, enchantment value and repair tag. Their
            // durability is six times the hatchet's (7 × 6 = 42 here, 567 × 6 = 3402 for
            // adamantium), which is twice the axe's, and their mining speed is 2.0 below the
            // hatchet's.
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL, 42, 4.0F, 0.0F, 28,
                    ToolMaterial.COPPER.repairItems());
            return p -> new AxeItem(mat, 6.0F, -3.2F, p);
        } else if ("silver_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_SILVER_TOOL, 42, 4.0F, 0.0F, 28,
                    Underworld_ToolMaterial.SILVER.repairItems());
            return p -> new AxeItem(mat, 6.0F, -3.2F, p);
        } else if ("golden_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL, 42, 4.0F, 0.0F, 40,
                    ToolMaterial.GOLD.repairItems());
            return p -> new AxeItem(mat, 5.0F, -3.2F, p);
        } else if ("iron_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL, 126, 6.0F, 0.0F, 28,
                    ToolMaterial.IRON.repairItems());
            return p -> new AxeItem(mat, 7.0F, -3.2F, p);
        } else if ("ancient_metal_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ANCIENT_METAL_TOOL, 378, 8.0F, 0.0F, 35,
                    Underworld_ToolMaterial.ANCIENT_METAL.repairItems());
            return p -> new AxeItem(mat, 7.0F, -3.2F, p);
        } else if ("mithril_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_MITHRIL_TOOL, 1134, 9.0F, 3.5F, 53,
                    Underworld_ToolMaterial.MITHRIL.repairItems());
            return p -> new AxeItem(mat, 8.0F, -3.2F, p);
        } else if ("adamantium_battle_axe".equals(name)) {
            ToolMaterial mat = new ToolMaterial(Underworld_BlockTags.INCORRECT_FOR_ADAMANTIUM_TOOL, 3402, 10.0F, 0.0F, 80,
                    Underworld_ToolMaterial.ADAMANTIUM.repairItems());
            return p -> new AxeItem(mat, 9.0F, -3.2F, p.fireResistant());
        }
        // Any name not matched above, including every name the sword and pickaxe handler rewrites,
        // leaves the factory argument unchanged.
        return original;
    }
}
