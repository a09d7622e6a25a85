/*
 * Registers one integer item data component under the underworld namespace to hold a stack's
 * enhancement count.
 */
package com.zallerio.underworld.enhancement;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 强化系统的数据组件注册，存储装备的强化次数。
 */
public class EnhancementDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = 
        DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "underworld");

    /**
     * 装备的强化次数（0-10）。存储在 ItemStack 的 DataComponent 中。
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ENHANCEMENT_LEVEL = 
        DATA_COMPONENTS.registerComponentType(
            "enhancement_level",
            builder -> builder
                .persistent(Codec.INT)
                .networkSynchronized(ByteBufCodecs.VAR_INT)
        );
}
