/*
 * Gives access to the HolderSet.Named constructor, building a named holder set from an owner and a
 * tag key.
 */
package com.zallerio.underworld.mixin.worldgen;

import net.minecraft.core.HolderOwner;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(HolderSet.Named.class)
public interface HolderSetNamedAccessor {

    @SuppressWarnings("InvokerTarget")
    @Invoker("<init>") static <T> HolderSet.Named<T> underworld$create(final HolderOwner<T> owner, final TagKey<T> key) {
        throw new AssertionError();
    }
}
