package com.zallerio.underworld.mixin.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderOwner;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the non-public bindValue and createStandAlone of Holder.Reference.
 */
@Mixin(Holder.Reference.class)
public interface HolderReferenceAccessor {
    /**
     * 绑定值到引用持有者
     * @param value 要绑定的对象
     */
    @Invoker("bindValue")
    void underworld$bindValue(Object value);

    /**
     * 创建独立的 Holder.Reference 实例
     * @param owner Holder 的拥有者
     * @param key ResourceKey 键
     * @return 新创建的 Holder.Reference 实例
     */
    @SuppressWarnings("InvokerTarget")
    @Invoker("createStandAlone")
    static <T> Holder.Reference<T> underworld$createStandAlone(HolderOwner<T> owner, ResourceKey<T> key) {
        // Mixin replaces this body, so the error is thrown only if the invoker was not applied.
        throw new AssertionError();
    }
}
