/*
 * Wraps the component initializer built by Item.Properties so that, once the original initializer
 * runs, each item's stack size and food components are adjusted by registry id. A
 * StackSizeRegistry size wins; otherwise items without durability components are capped at 16.
 * Items in FoodRegistry gain FOOD and, if missing, a default CONSUMABLE.
 */
package com.zallerio.underworld.mixin.item;

import com.zallerio.underworld.food.FoodData;
import com.zallerio.underworld.food.FoodRegistry;
import com.zallerio.underworld.item.StackSizeRegistry;

import net.minecraft.core.component.DataComponentInitializers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 在 Item.Properties 的 finalizeInitializer() 中注入代码，为所有物品自动附加食物属性和最大堆叠数。
 * 如果物品配置了 FOOD 数据，会自动添加 FoodProperties 组件，使其可食用。
 * 同时为物品设置自定义的最大堆叠数。
 */
@Mixin(Item.Properties.class)
public class ItemPropertiesMixin {

    @Unique
    private static final int UNDERWORLD$GLOBAL_MAX_STACK_SIZE = 16;

    @Inject(method = "finalizeInitializer", at = @At("RETURN"), cancellable = true)
    private void underworld$modifyItemProperties(Component name, Identifier model,
            CallbackInfoReturnable<DataComponentInitializers.Initializer<Item>> cir) {

        DataComponentInitializers.Initializer<Item> original = cir.getReturnValue();
        cir.setReturnValue((components, context, key) -> {
            // Runs first so the settings below overwrite what the item itself declared.
            original.run(components, context, key);

            Identifier id = key.identifier();

            // 优先使用配置里的最大堆叠数；否则非耐久物品统一封顶到 16。
            Integer customStackSize = StackSizeRegistry.get(id);
            // A configured size applies even to durable items and above 16, though ItemStack's
            // runtime cap still limits it.
            if (customStackSize != null) {
                components.set(DataComponents.MAX_STACK_SIZE, customStackSize);
            } else {
                // Durable items keep whatever size the original initializer gave.
                boolean isDurableItem = components.has(DataComponents.MAX_DAMAGE)
                        || components.has(DataComponents.DAMAGE);
                if (!isDurableItem) {
                    Integer currentMax = components.get(DataComponents.MAX_STACK_SIZE);
                    // E.g. a missing size or 64 becomes 16, while 1 stays 1.
                    if (currentMax == null || currentMax > UNDERWORLD$GLOBAL_MAX_STACK_SIZE) {
                        components.set(DataComponents.MAX_STACK_SIZE, UNDERWORLD$GLOBAL_MAX_STACK_SIZE);
                    }
                }
            }

            FoodData food = FoodRegistry.get(id);
            if (food != null) {
                // FOOD is always overwritten from the registry; CONSUMABLE is added only when
                // absent, so an existing one survives.
                components.set(DataComponents.FOOD, food.createFoodProperties());

                // 添加默认的 CONSUMABLE 组件（消耗规则使用默认值即可）
                if (!components.has(DataComponents.CONSUMABLE)) {
                    components.set(DataComponents.CONSUMABLE, Consumables.DEFAULT_FOOD);
                }
            }
        });
    }
}
