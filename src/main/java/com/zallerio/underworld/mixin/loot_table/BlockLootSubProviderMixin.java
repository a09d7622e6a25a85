/*
 * Replaces the output step of the block loot sub-provider. The injected handler first runs the
 * shadowed no-argument generate() to fill the builder map. It then passes every entry in that map
 * to the output consumer, so only tables that generate() actually built are emitted.
 */
package com.zallerio.underworld.mixin.loot_table;

import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 修改 BlockLootSubProvider 的生成逻辑
 * 只输出真正存在的战利品表，跳过不存在的
 */
@Mixin(BlockLootSubProvider.class)
public abstract class BlockLootSubProviderMixin {

    @Shadow
    private Map<ResourceKey<LootTable>, LootTable.Builder> map;

    @Shadow
    protected abstract void generate();

    @Inject(method = "generate(Ljava/util/function/BiConsumer;)V", at = @At("HEAD"), cancellable = true)
    private void underworld$emitCreatedTablesOnly(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output, CallbackInfo ci) {
        generate();

        Set<Map.Entry<ResourceKey<LootTable>, LootTable.Builder>> entries = this.map.entrySet();
        for (Map.Entry<ResourceKey<LootTable>, LootTable.Builder> entry : entries) {
            output.accept(entry.getKey(), entry.getValue());
        }
        // Clearing the map keeps the same builders from being emitted again by a later call.
        // Cancelling skips the original body, which would otherwise run after this handler.
        map.clear();
        ci.cancel();
    }
}
