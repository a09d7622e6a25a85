/*
 * Registers three block entity types in the "underworld" namespace: furnace, anvil and strongbox.
 * Each type ties a block entity constructor to the blocks allowed to host it, and a block left out
 * of a list cannot carry that block entity. The block lists are read from ModBlocks holders, so
 * this register is attached to the bus through register together with ModBlocks.
 */
package com.zallerio.underworld.registry;

import com.zallerio.underworld.anvil.blockentity.AnvilBlockEntity;
import com.zallerio.underworld.furnace.block.entity.FurnaceBlockEntity;
import com.zallerio.underworld.strongbox.block.entity.StrongboxBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings({"NullableProblems", "DataFlowIssue", "unused"})
public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "underworld");
    
    // Each .get() runs inside the supplier rather than when the class loads. The furnace blocks
    // are resolved only when the type is built, after the block holders are bound. Calling get()
    // directly in the field initializer would run before that binding.
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FurnaceBlockEntity>> FURNACE =
            BLOCK_ENTITIES.register("furnace", () -> new BlockEntityType<>(FurnaceBlockEntity::new, 
                ModBlocks.CLAY_FURNACE.get(),
                ModBlocks.LARGE_CLAY_FURNACE.get(),
                ModBlocks.COBBLESTONE_FURNACE.get(),
                ModBlocks.OBSIDIAN_FURNACE.get(),
                ModBlocks.NETHERRACK_FURNACE.get()
            ));

    // Vanilla anvils are referenced directly because they exist when the class loads, while the
    // six mod anvils go through their holders. Vanilla and mod anvils alike host AnvilBlockEntity.
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AnvilBlockEntity>> ANVIL =
            BLOCK_ENTITIES.register("anvil", () -> new BlockEntityType<>(AnvilBlockEntity::new, 
                    Blocks.ANVIL,
                    Blocks.CHIPPED_ANVIL,
                    Blocks.DAMAGED_ANVIL,
                    ModBlocks.COPPER_ANVIL.get(),
                    ModBlocks.SILVER_ANVIL.get(),
                    ModBlocks.GOLD_ANVIL.get(),
                    ModBlocks.ANCIENT_METAL_ANVIL.get(),
                    ModBlocks.MITHRIL_ANVIL.get(),
                    ModBlocks.ADAMANTIUM_ANVIL.get()
            ));

    // The seven strongbox holders listed here must match the strongbox fields in ModBlocks; a
    // strongbox missing from this list cannot host StrongboxBlockEntity.
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StrongboxBlockEntity>> STRONGBOX =
            BLOCK_ENTITIES.register("strongbox", () -> new BlockEntityType<>(StrongboxBlockEntity::new,
                    ModBlocks.COPPER_STRONGBOX.get(),
                    ModBlocks.SILVER_STRONGBOX.get(),
                    ModBlocks.GOLDEN_STRONGBOX.get(),
                    ModBlocks.IRON_STRONGBOX.get(),
                    ModBlocks.ANCIENT_METAL_STRONGBOX.get(),
                    ModBlocks.MITHRIL_STRONGBOX.get(),
                    ModBlocks.ADAMANTIUM_STRONGBOX.get()
            ));

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
