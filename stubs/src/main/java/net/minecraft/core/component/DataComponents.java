// Stand-in for Minecraft: net.minecraft.core.component.DataComponents.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DeathProtection;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class DataComponents {
    /**
     * Each type registered with b -> b here has neither codec, so isTransient() is true and
     * codecOrThrow() throws. In Minecraft these components are persistent and carry codecs.
     */
    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", b -> b);
    /**
     * Codec.INT accepts any int, while Minecraft limits max_stack_size to 1 through 99 when
     * decoding.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size",
            b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage",
            b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<Integer> DAMAGE = register("damage",
            b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", b -> b);
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", b -> b);
    public static final DataComponentType<Integer> REPAIR_COST = register("repair_cost",
            b -> b.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DataComponentType<FoodProperties> FOOD = register("food", b -> b);
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable", b -> b);
    public static final DataComponentType<Tool> TOOL = register("tool", b -> b);
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable", b -> b);
    public static final DataComponentType<DeathProtection> DEATH_PROTECTION = register("death_protection", b -> b);
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments", b -> b);
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents", b -> b);
    public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = register("bundle_contents", b -> b);
    public static final DataComponentType<TypedEntityData<BlockEntityType<?>>> BLOCK_ENTITY_DATA = register("block_entity_data", b -> b);

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, builder.apply(DataComponentType.builder()).build());
    }
}
