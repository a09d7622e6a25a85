// Stand-in for Minecraft: net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

// Plain registries only: the value classes (Blocks, Items, ...) register themselves here when they load.
public final class BuiltInRegistries {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final MappedRegistry<Registry<?>> WRITABLE_REGISTRY =
            new MappedRegistry<>((ResourceKey) ResourceKey.createRegistryKey(Registry.ROOT_REGISTRY_NAME), Lifecycle.stable());
    public static final Registry<? extends Registry<?>> REGISTRY = WRITABLE_REGISTRY;

    public static final MappedRegistry<Attribute> ATTRIBUTE = simple(Registries.ATTRIBUTE);
    public static final DefaultedMappedRegistry<Block> BLOCK = defaulted(Registries.BLOCK, "air");
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = simple(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = simple(Registries.CREATIVE_MODE_TAB);
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = simple(Registries.DATA_COMPONENT_TYPE);
    public static final DefaultedMappedRegistry<EntityType<?>> ENTITY_TYPE = defaulted(Registries.ENTITY_TYPE, "pig");
    public static final MappedRegistry<Feature<?>> FEATURE = simple(Registries.FEATURE);
    public static final DefaultedMappedRegistry<Fluid> FLUID = defaulted(Registries.FLUID, "empty");
    public static final DefaultedMappedRegistry<Item> ITEM = defaulted(Registries.ITEM, "air");
    public static final MappedRegistry<MenuType<?>> MENU = simple(Registries.MENU);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = simple(Registries.MOB_EFFECT);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = simple(Registries.PARTICLE_TYPE);
    public static final MappedRegistry<PoiType> POINT_OF_INTEREST_TYPE = simple(Registries.POINT_OF_INTEREST_TYPE);
    public static final MappedRegistry<Potion> POTION = simple(Registries.POTION);
    public static final MappedRegistry<RecipeSerializer<?>> RECIPE_SERIALIZER = simple(Registries.RECIPE_SERIALIZER);
    public static final MappedRegistry<RecipeType<?>> RECIPE_TYPE = simple(Registries.RECIPE_TYPE);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = simple(Registries.SOUND_EVENT);

    private BuiltInRegistries() {
    }

    private static <T> MappedRegistry<T> simple(ResourceKey<? extends Registry<T>> key) {
        return addRegistry(new MappedRegistry<>(key, Lifecycle.stable()));
    }

    private static <T> DefaultedMappedRegistry<T> defaulted(ResourceKey<? extends Registry<T>> key, String defaultKey) {
        // Every defaulted registry here is created with intrusive holders off, while the game
        // creates BLOCK, ITEM, ENTITY_TYPE and FLUID with intrusive holders.
        return addRegistry(new DefaultedMappedRegistry<>(defaultKey, key, Lifecycle.stable(), false));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R extends MappedRegistry<?>> R addRegistry(R registry) {
        Identifier id = registry.key().identifier();
        WRITABLE_REGISTRY.register((ResourceKey) ResourceKey.create((ResourceKey) WRITABLE_REGISTRY.key(), id), registry, RegistrationInfo.BUILT_IN);
        return registry;
    }

    // Freezes every built-in registry (the host calls this once the mod's registry events ran).
    public static void freeze() {
        WRITABLE_REGISTRY.listElements().forEach(ref -> ref.value().freeze());
        WRITABLE_REGISTRY.freeze();
    }
}
