package com.zallerio.underworld.mixin.registry;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;

import java.util.Map;

import net.minecraft.core.MappedRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * MappedRegistry 内部字段访问器。
 *
 * 通过 @Accessor 提供对 MappedRegistry 私有字段的只读/读写访问。
 */
@Mixin(MappedRegistry.class)
public interface MappedRegistryAccessor {

    /** 注册表是否已冻结 */
    @Accessor("frozen")
    boolean underworld$isFrozen();

    /** 设置注册表冻结状态 */
    @Accessor("frozen")
    void underworld$setFrozen(boolean frozen);

    /** byValue 映射表 */
    @Accessor("byValue")
    Map<?, ?> underworld$getByValue();

    /** toId 映射表 */
    @Accessor("toId")
    Reference2IntMap<?> underworld$getToId();
}
