/*
 * Replaces the seven vanilla tool material constants once the ToolMaterial class has finished its
 * static initialization. Each new material copies the old one's incorrect-block tag, durability
 * and repair items, but sets its own mining speed, a zero attack bonus and a new enchantability.
 * Code that reads these fields after class initialization sees the replacements.
 */
package com.zallerio.underworld.mixin.equipment;

import net.minecraft.world.item.ToolMaterial;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ToolMaterial.class)
public class MC_Tool_MaterialMixin {
    @Shadow @Final @Mutable public static ToolMaterial WOOD;
    @Shadow @Final @Mutable public static ToolMaterial STONE;
    @Shadow @Final @Mutable public static ToolMaterial COPPER;
    @Shadow @Final @Mutable public static ToolMaterial IRON;
    @Shadow @Final @Mutable public static ToolMaterial DIAMOND;
    @Shadow @Final @Mutable public static ToolMaterial GOLD;
    @Shadow @Final @Mutable public static ToolMaterial NETHERITE;

    /**
     * Injecting at the TAIL of the static initializer means every original constant already
     * exists, so WOOD.durability() and the other reads return the values the initializer built.
     * Each right-hand side is evaluated before its own field is reassigned.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void overrideToolMaterials(CallbackInfo ci) {
        WOOD = new ToolMaterial(WOOD.incorrectBlocksForDrops(),
                WOOD.durability(),
                2.0F, 0.0F, 1,
                WOOD.repairItems());

        STONE = new ToolMaterial(STONE.incorrectBlocksForDrops(),
                STONE.durability(),
                1.0F, 0.0F, 1,
                STONE.repairItems());

        COPPER = new ToolMaterial(COPPER.incorrectBlocksForDrops(),
                COPPER.durability(),
                6.0F, 0.0F, 28,
                COPPER.repairItems());

        IRON = new ToolMaterial(IRON.incorrectBlocksForDrops(),
                IRON.durability(),
                8.0F, 0.0F, 28,
                IRON.repairItems());

        // Diamond and netherite drop to speed 1.0 and enchantability 1, below iron's 8.0 and 28.
        DIAMOND = new ToolMaterial(DIAMOND.incorrectBlocksForDrops(),
                DIAMOND.durability(),
                1.0F, 0.0F, 1,
                DIAMOND.repairItems());

        GOLD = new ToolMaterial(GOLD.incorrectBlocksForDrops(),
                GOLD.durability(),
                6.0F, 0.0F, 40,
                GOLD.repairItems());

        NETHERITE = new ToolMaterial(NETHERITE.incorrectBlocksForDrops(),
                NETHERITE.durability(),
                1.0F, 0.0F, 1,
                NETHERITE.repairItems());
    }
}
