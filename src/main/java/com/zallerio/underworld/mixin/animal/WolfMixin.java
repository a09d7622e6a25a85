package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.wolf.util.WolfAttributeHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wolf Mixin — 整合 Wolf 相關自定義功能的統一 Mixin。
 *
 * <p>目前處理兩項功能：
 * <ol>
 *   <li>屬性加成：馴服時以 {@link WolfAttributeHelper#refreshAttributes} 取代原版邏輯。</li>
 *   <li>種類名稱：提供 {@code getTypeName()}。</li>
 * </ol>
 */
@Mixin(Wolf.class)
public abstract class WolfMixin extends TamableAnimal {

    /**
     * 建構子宣告。
     *
     * <p>僅供編譯，實際不做任何操作。
     */
    protected WolfMixin(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * 取得狼的品種名稱。
     *
     * <p>底層委派給 {@link WolfAttributeHelper#getWolfTypeName}。
     *
     * @return 品種名稱元件
     */
    public Component getTypeName() {
        // Adds a public method to Wolf. All name logic sits in WolfAttributeHelper.
        return WolfAttributeHelper.getWolfTypeName((Wolf)(Object)this);
    }

    /**
     * 攔截原版馴服後設邏輯。
     *
     * <p>以 {@link WolfAttributeHelper#refreshAttributes} 重新套用屬性，
     * 並 {@code ci.cancel()} 跳過原版 {@code applyTamingSideEffects}。
     */
    @Inject(method = "applyTamingSideEffects", at = @At("HEAD"), cancellable = true)
    private void underworld$overrideTamingSideEffects(CallbackInfo ci) {
        // Cancelling skips everything vanilla applyTamingSideEffects does, not only the attribute
        // changes. Anything it covered, such as the health change on taming, now has to come from
        // refreshAttributes.
        WolfAttributeHelper.refreshAttributes((Wolf)(Object)this);
        // 跳過原版的屬性設定
        ci.cancel();
    }
}
