/*
 * Replaces vanilla anvil repair with tier-gated, material-based repair. createResultInternal
 * computes the output and stores what was used in per-menu fields. mayPickup and onTake then read
 * those fields. Taking the result consumes the material, empties the input, and damages the anvil
 * block. Any case the repair rules do not handle keeps the vanilla result or clears it.
 */
package com.zallerio.underworld.mixin.anvil;

import com.zallerio.underworld.anvil.AnvilManager;
import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.anvil.repair.AnvilRepairManager;
import com.zallerio.underworld.anvil.repair.AnvilRepairResult;
import com.zallerio.underworld.anvil.repair.RepairEntry;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
    // =========================
    // Debug 开关
    // =========================
    private static final boolean DEBUG = false;

    // =========================
    // 当前修复材料消耗
    // =========================
    @Unique
    private int underworldRepairMaterialUsed;
    /**
     * These values are set only when a repair preview succeeds. onTake reads them so the take
     * applies the same numbers the preview showed.
     */
    @Unique
    private int underworldRepairDurability;

    // =========================
    // 当前是否处于自定义修复模式
    // =========================
    @Unique
    private boolean underworldRepairActive;

    // =========================
    // 当前铁砧等级
    // =========================
    @Unique
    private AnvilTier underworldAnvilTier = AnvilTier.COPPER;

    // =========================
    // 核心入口
    // =========================
    @Inject(method = "createResultInternal", at = @At("RETURN"))
    private void underworldAnvilControl(CallbackInfo ci) {
        AnvilMenu menu = (AnvilMenu) (Object) this;
        // All three fields are reset before any early return. A stale repair from an earlier slot
        // layout therefore can never reach onTake.
        this.underworldRepairActive = false;
        this.underworldRepairMaterialUsed = 0;
        this.underworldRepairDurability = 0;
        ItemStack input = menu.getSlot(0).getItem();
        ItemStack addition = menu.getSlot(1).getItem();
        if (input.isEmpty() || addition.isEmpty()) return;

        // COPPER is the fallback when the level access has no real position. In that case execute
        // never runs the lambda.
        this.underworldAnvilTier = AnvilTier.COPPER;
        ((AnvilMenuAccessor) this).underworld$getAccess().execute((level, pos) -> this.underworldAnvilTier = AnvilManager.getAnvilTier(level, pos));

        // =====================================
        // 1. 禁止附魔合并
        // =====================================
        if (addition.has(DataComponents.STORED_ENCHANTMENTS)) {
            // An enchanted book on an already enchanted item clears the output. On an unenchanted
            // item the vanilla result is kept. Either way, books never start a custom repair.
            if (!EnchantmentHelper.getEnchantmentsForCrafting(input).isEmpty())
                disable(menu, "Disabled enchant merge");
            return;
        }

        // =====================================
        // 2. 目标必须可修复
        // =====================================
        if (!input.isDamageableItem()) return;
        // Only damageable items reach this point. Items without durability fall through to the
        // vanilla result unchanged.
        if (!AnvilRepairManager.canRepair(input)) {
            disable(menu, "Item not allowed");
            return;
        }

        // =====================================
        // 3. 检查铁砧等级
        // =====================================
        RepairEntry entry =
                AnvilRepairManager.getRepairEntry(input);
        // A null entry leaves the vanilla result in place, even when canRepair accepted the item.
        if (entry == null)
            return;

        // Tiers rank by enum declaration order. An anvil declared earlier in AnvilTier than the
        // entry's minimum tier is refused.
        if (this.underworldAnvilTier.ordinal() < entry.getMinimumTier().ordinal()) {
            disable(menu, "Anvil tier too low");
            return;
        }

        // =====================================
        // 4. 检查修复材料
        // =====================================
        if (!AnvilRepairManager.isCorrectMaterial(input, addition)) {
            disable(menu, "Wrong repair material");
            return;
        }
        // The whole addition stack count is offered. calculateRepair decides how many items are
        // actually used.
        AnvilRepairResult result = AnvilRepairManager.calculateRepair(input, addition.getCount());
        if (result.getRepairAmount() <= 0) return;
        ItemStack repaired = input.copy();
        // The damage is clamped at zero. For example, damage 100 with repair 30 gives 70, while
        // damage 100 with repair 150 gives -50, which is stored as 0.
        int newDamage = repaired.getDamageValue() - result.getRepairAmount();
        repaired.setDamageValue(Math.max(newDamage, 0));
        menu.getSlot(2).set(repaired);
        this.underworldRepairMaterialUsed = result.getMaterialUsed();
        this.underworldRepairDurability = result.getRepairAmount();
        this.underworldRepairActive = true;
        // A zero cost means no experience is charged. Vanilla pickup rejects a zero cost, which is
        // why mayPickup is forced to true below.
        menu.setCost(0);
        debug(
                "Repair success",
                "Restore durability=" + result.getRepairAmount(),
                "Material used=" + result.getMaterialUsed()
        );
    }

    // =========================
    // 自定义提取模式
    // =========================
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void allowCustomRepair(Player player, boolean hasItem,
                                   CallbackInfoReturnable<Boolean> cir) {

        // The vanilla check still decides every result that is not a custom repair.
        if (underworldRepairActive) cir.setReturnValue(true);
    }

    // =========================
    // 真正提取逻辑
    // =========================
    @Inject(method = "onTake", at = @At("HEAD"), cancellable = true)
    private void takeCustomRepair(Player player, ItemStack carried, CallbackInfo ci) {

        if (!underworldRepairActive) return;
        AnvilMenu menu = (AnvilMenu) (Object) this;
        ItemStack input = menu.getSlot(0).getItem();
        ItemStack addition = menu.getSlot(1).getItem();
        // 兜底：如果状态丢失，重新计算
        int realMaterialUsed = this.underworldRepairMaterialUsed;
        int realDurabilityDamage = this.underworldRepairDurability;
        // The stored numbers are recomputed from the current slots only when no material count was
        // recorded.
        if (realMaterialUsed <= 0 && !input.isEmpty() && !addition.isEmpty()) {
            AnvilRepairResult result =
                    AnvilRepairManager.calculateRepair(input, addition.getCount());
            realMaterialUsed = result.getMaterialUsed();
            realDurabilityDamage = result.getRepairAmount();
        }
        // The stack is written back through the slot whether or not it was fully consumed. An
        // emptied stack is replaced by ItemStack.EMPTY.
        ItemStack material = menu.getSlot(1).getItem();
        if (!material.isEmpty() && realMaterialUsed > 0) {
            material.shrink(realMaterialUsed);
            if (material.isEmpty()) menu.getSlot(1).set(ItemStack.EMPTY);
            else menu.getSlot(1).set(material);
        }
        // The damaged input is removed. The repaired copy leaves through the result slot as the
        // carried stack.
        menu.getSlot(0).set(ItemStack.EMPTY);
        int finalDamage = realDurabilityDamage;
        ((AnvilMenuAccessor) this).underworld$getAccess().execute((level, pos) -> {
            level.playSound(null, pos, SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (finalDamage > 0) {
                // The anvil loses as much durability as the item regained. For example, restoring
                // 30 points costs the anvil 30.
                AnvilManager.damageAnvil(level, pos, finalDamage);
            }
        });
        debug(
                "Material consumed=" + realMaterialUsed,
                "Anvil damage=" + realDurabilityDamage
        );
        // Clearing the state means a second take without a fresh preview does nothing custom.
        this.underworldRepairActive = false;
        this.underworldRepairMaterialUsed = 0;
        this.underworldRepairDurability = 0;
        // Cancelling skips vanilla onTake, so no vanilla experience cost, material use or anvil
        // damage is applied on top.
        ci.cancel();
    }

    // =========================
    // 工具方法
    // =========================
    // 禁用合成
    private static void disable(AnvilMenu menu, String reason) {
        // An empty result slot with zero cost leaves nothing to take.
        menu.getSlot(2).set(ItemStack.EMPTY);
        menu.setCost(0);
        debug(reason);
    }

    // =========================
    // 调试输出
    // =========================
    private static void debug(String... messages) {
        if (!DEBUG) return;
        for (String message : messages) {
            System.out.println("[UnderworldAnvil] " + message);
        }
    }
}
