/*
 * Adds a diseased flag to every LivingEntityRenderState through the UnderworldRenderState
 * interface. Renderers can then read an animal's disease status from the state rather than from
 * the entity.
 */
package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.client.UnderworldRenderState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * {@link UnderworldRenderState} 介面的 Mixin 實現。
 *
 * <p>為 {@link LivingEntityRenderState} 注入 {@code underworld$diseased} 欄位，
 * 讓渲染層可以從渲染狀態讀取動物的疾病狀態。
 */
@Mixin(LivingEntityRenderState.class)
public abstract class LivingEntityRenderStateMixin implements UnderworldRenderState {

    /**
     * Starts false, so a state whose flag was never set reports healthy.
     */
    @Unique
    private boolean underworld$diseased = false;

    @Override
    public boolean underworld$isDiseased() {
        return underworld$diseased;
    }

    @Override
    public void underworld$setDiseased(boolean diseased) {
        this.underworld$diseased = diseased;
    }
}
