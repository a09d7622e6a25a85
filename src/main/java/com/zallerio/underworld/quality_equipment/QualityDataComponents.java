/*
 * Registers the "quality" item data component in the underworld namespace, saved through
 * EquipmentQuality.CODEC and synced through its STREAM_CODEC.
 */
package com.zallerio.underworld.quality_equipment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class QualityDataComponents {
    /**
     * QUALITY.get() resolves only after this register has been attached to the mod event bus and
     * registration has run.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "underworld");

    /**
     * 品质核心数据组件：挂载于装备物品堆叠上的品质等级状态。
     * 持久化时使用品质枚举的 Codec，网络同步时使用品质枚举的 StreamCodec。
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<EquipmentQuality>> QUALITY = DATA_COMPONENTS.registerComponentType(
            "quality",
            builder -> builder
                    .persistent(EquipmentQuality.CODEC)
                    .networkSynchronized(EquipmentQuality.STREAM_CODEC)
    );
}
