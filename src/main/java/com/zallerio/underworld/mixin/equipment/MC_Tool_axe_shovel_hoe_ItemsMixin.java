/*
 * Replaces the item factories for the shovel, axe and hoe of each vanilla tool tier as Items
 * registers them. Two handlers change the Function argument at the head of two registerItem
 * overloads. One covers wooden through diamond tools, and the other covers the netherite tools in
 * the overload that also takes Properties. For a matching id, a new ToolMaterial is built with a
 * tag from Underworld_BlockTags, a per-item durability, a speed, a zero attack bonus and an
 * enchantability, and the returned lambda builds the tool from it with fixed damage and speed.
 * Other ids get the original factory back.
 */
package com.zallerio.underworld.mixin.equipment;

import com.zallerio.underworld.registry.Underworld_BlockTags;

import java.util.function.Function;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Items.class)
public class MC_Tool_axe_shovel_hoe_ItemsMixin {
    //正常工具
    @ModifyVariable(
            method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;)Lnet/minecraft/world/item/Item;",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static Function<Item.Properties, Item> modifyNormalItemFactory(Function<Item.Properties, Item> originalFactory, String id) {
        // Each branch builds its material once, when registerItem is called for that id, and the
        // lambda captures it. The vanilla factory is dropped entirely, so none of its damage,
        // speed or material values for these items survive.
        if ("wooden_shovel".equals(id)) {
            // The durability here is per tool, not per tier: the wooden shovel gets 8 uses while
            // the wooden axe and hoe get 5.
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    8,
                    2.0F, // 速度
                    0.0F, // 攻击
                    1,    // 附魔
                    ToolMaterial.WOOD.repairItems()
            );
            // The two floats after the material are the attack damage and attack speed given to
            // ShovelItem. With a zero attack bonus, the material adds nothing to them.
            return p -> new ShovelItem(mat, 1f, -3f,p);
        }
        if ("wooden_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    5,
                    2.0F,
                    0.0F,
                    1,
                    ToolMaterial.WOOD.repairItems()
            );
            return p -> new AxeItem(mat, 3F, -2.8f, p);
        }
        if ("wooden_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    5,
                    2.0F,
                    0.0F,
                    1,
                    ToolMaterial.WOOD.repairItems()
            );
            return p -> new HoeItem(mat, 4f, -3.2f,p);
        }

        // ================= 石器 (Stone) =================
        if ("stone_shovel".equals(id)) {
            // Stone uses the same FLINT tag as wood, so both tiers have the same block limits for
            // drops. Stone's speed of 1.0 is half of wood's 2.0.
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    10,
                    1.0F, 0.0F, 1,
                    ToolMaterial.STONE.repairItems()
            );
            return p -> new ShovelItem(mat, 2f, -2.4f, p);
        }
        if ("stone_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    10,
                    1.0F, 0.0F, 1,
                    ToolMaterial.STONE.repairItems()
            );
            return p -> new AxeItem(mat, 4f, -2.8f, p);
        }
        if ("stone_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    10,
                    1.0F, 0.0F, 1,
                    ToolMaterial.STONE.repairItems()
            );
            return p -> new HoeItem(mat, 2f, -3.2f, p);
        }

        // ================= 铜器 (Copper) =================
        if ("copper_shovel".equals(id)) {
            // Copper tools switch to the copper tag. The axe gets 21 uses against 14 for the
            // shovel and hoe, and the gold and iron axes keep the same 3:2 ratio (21:14 and
            // 63:42).
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL,
                    14,
                    6.0F, 0.0F, 28,
                    ToolMaterial.COPPER.repairItems()
            );
            return p -> new ShovelItem(mat, 3f, -3.0f, p);
        }
        if ("copper_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL,
                    21,
                    6.0F, 0.0F, 28,
                    ToolMaterial.COPPER.repairItems()
            );
            return p -> new AxeItem(mat, 5f, -3.2f, p);
        }
        if ("copper_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_COPPER_TOOL,
                    14,
                    6.0F, 0.0F, 28,
                    ToolMaterial.COPPER.repairItems()
            );
            return p -> new HoeItem(mat, 3f, -3.0f, p);
        }

        // ================= 金器 (Gold) =================
        if ("golden_shovel".equals(id)) {
            // Gold keeps copper's durability and speed, but gets enchantability 40 and one point
            // less damage on each tool (shovel 2 against 3, axe 4 against 5).
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL,
                    14,
                    6.0F, 0.0F, 40,
                    ToolMaterial.GOLD.repairItems()
            );
            return p -> new ShovelItem(mat, 2f, -3.0f, p);
        }
        if ("golden_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL,
                    21,
                    6.0F, 0.0F, 40,
                    ToolMaterial.GOLD.repairItems()
            );
            return p -> new AxeItem(mat, 4f, -3.2f, p);
        }
        if ("golden_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_GOLD_TOOL,
                    14,
                    6.0F, 0.0F, 40,
                    ToolMaterial.GOLD.repairItems()
            );
            return p -> new HoeItem(mat, 2f, -3.0f, p);
        }

        // ================= 铁器 (Iron) =================
        if ("iron_shovel".equals(id)) {
            // Iron has the highest durability and speed of all the tiers here, at 42 or 63 uses
            // and speed 8.0.
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL,
                    42,
                    8.0F, 0.0F, 28,
                    ToolMaterial.IRON.repairItems()
            );
            return p -> new ShovelItem(mat, 4f, -3.0f, p);
        }
        if ("iron_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL,
                    63,
                    8.0F, 0.0F, 28,
                    ToolMaterial.IRON.repairItems()
            );
            return p -> new AxeItem(mat, 6f, -3.2f, p);
        }
        if ("iron_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_IRON_TOOL,
                    42,
                    8.0F, 0.0F, 28,
                    ToolMaterial.IRON.repairItems()
            );
            return p -> new HoeItem(mat, 4f, -3.0f, p);
        }

        // ================= 钻石器 (Diamond) =================
        if ("diamond_shovel".equals(id)) {
            // Diamond tools return to the FLINT tag, speed 1.0 and enchantability 1, with 15 uses
            // each. Their damage and speed match the stone tools exactly.
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    15,
                    1.0F, 0.0F, 1,
                    ToolMaterial.DIAMOND.repairItems()
            );
            return p -> new ShovelItem(mat, 2f, -2.4f, p);
        }
        if ("diamond_axe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    15,
                    1.0F, 0.0F, 1,
                    ToolMaterial.DIAMOND.repairItems()
            );
            return p -> new AxeItem(mat, 4f, -2.8f, p);
        }
        if ("diamond_hoe".equals(id)) {
            ToolMaterial mat = new ToolMaterial(
                    Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                    15,
                    1.0F, 0.0F, 1,
                    ToolMaterial.DIAMOND.repairItems()
            );
            return p -> new HoeItem(mat, 2f, -3.2f, p);
        }

        // Ids without a branch, including every non-tool item, keep the factory the caller
        // supplied.
        return originalFactory;
    }
        //下界合金
        @ModifyVariable(
                method = "registerItem(Ljava/lang/String;Ljava/util/function/Function;Lnet/minecraft/world/item/Item$Properties;)Lnet/minecraft/world/item/Item;",
                at = @At("HEAD"),
                argsOnly = true
        )
        private static Function<Item.Properties, Item> modifyNetheriteItemFactory(Function<Item.Properties, Item> originalFactory, String id) {
            // This handler is attached to the overload that also takes Properties.
            // MC_Tool_special_ItemMixin changes the same argument of that overload, but the two
            // match disjoint ids and each passes any other factory through unchanged, so the
            // result is the same whichever runs first.
            if ("netherite_shovel".equals(id)) {
                // Netherite uses the FLINT tag with 20 uses, speed 1.0 and enchantability 1, and
                // the same damage and speed as the stone and diamond tools.
                ToolMaterial mat = new ToolMaterial(
                        Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                        20,
                        1.0F, 0.0F, 1,
                        ToolMaterial.NETHERITE.repairItems()
                );
                return p -> new ShovelItem(mat, 2f, -2.4f, p.shovel(mat, 2f, -2.4f));
            }
            if ("netherite_axe".equals(id)) {
                ToolMaterial mat = new ToolMaterial(
                        Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                        20,
                        1.0F, 0.0F, 1,
                        ToolMaterial.NETHERITE.repairItems()
                );
                return p -> new AxeItem(mat, 4f, -2.8f, p.axe(mat, 4f, -2.8f));
            }
            if ("netherite_hoe".equals(id)) {
                ToolMaterial mat = new ToolMaterial(
                        Underworld_BlockTags.INCORRECT_FOR_FLINT_TOOL,
                        20,
                        1.0F, 0.0F, 1,
                        ToolMaterial.NETHERITE.repairItems()
                );
                return p -> new HoeItem(mat, 2f, -3.2f, p.hoe(mat, 2f, -3.2f));
            }

            return originalFactory;
        }
}
