// Stand-in for Minecraft: net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentInitializers;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.neoforged.neoforge.common.ItemAbility;

public class Item implements ItemLike {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    public static final int ABSOLUTE_MAX_STACK_SIZE = 99;

    private final Properties properties;
    private final ResourceKey<Item> id;
    private DataComponentMap components;
    private String descriptionId;
    private final Item craftingRemainingItem;

    /**
     * Vanilla requires setId before construction and fails without it; here a missing id is
     * allowed, and the description id is then built lazily from the registry, ending in
     * ".unregistered" when no key is found.
     */
    public Item(Properties properties) {
        this.properties = properties;
        this.id = properties.id;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        if (properties.id != null) {
            this.descriptionId = properties.descriptionPrefix + "." + properties.id.identifier().getNamespace()
                    + "." + properties.id.identifier().getPath().replace('/', '.');
        }
    }

    public DataComponentMap components() {
        if (components == null) {
            DataComponentMap.Builder builder = DataComponentMap.builder();
            ResourceKey<Item> key = keyOrNull();
            if (key != null) {
                properties.finalizeInitializer(Component.translatable(getDescriptionId()), key.identifier()).run(builder, null, key);
            } else {
                properties.applyDefaults(builder);
            }
            components = builder.build();
        }
        return components;
    }

    // Applies a change to this item's default components (used for NeoForge's ModifyDefaultComponentsEvent).
    public void modifyDefaultComponents(Consumer<DataComponentMap.Builder> modifier) {
        DataComponentMap.Builder builder = DataComponentMap.builder().addAll(components());
        modifier.accept(builder);
        components = builder.build();
    }

    private ResourceKey<Item> keyOrNull() {
        if (id != null) return id;
        return BuiltInRegistries.ITEM.getResourceKey(this).orElse(null);
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        ResourceKey<Item> key = keyOrNull();
        return BuiltInRegistries.ITEM.get(key).orElseThrow();
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getDefaultMaxStackSize() {
        return components().getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            Identifier key = BuiltInRegistries.ITEM.getKey(this);
            String prefix = properties.descriptionPrefix;
            descriptionId = key == null ? prefix + ".unregistered"
                    : prefix + "." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public Component getName() {
        return Component.translatable(getDescriptionId());
    }

    public Component getName(ItemStack stack) {
        return getName();
    }

    public Item getCraftingRemainder() {
        return craftingRemainingItem;
    }

    public boolean hasCraftingRemainingItem() {
        return craftingRemainingItem != null;
    }

    public boolean isFireResistant() {
        return properties.fireResistant;
    }

    public int getEnchantmentValue() {
        return properties.enchantmentValue;
    }

    public boolean isEnchantable(ItemStack stack) {
        return properties.enchantmentValue > 0 && stack.getCount() == 1;
    }

    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    protected static net.minecraft.world.phys.BlockHitResult getPlayerPOVHitResult(Level level, Player player,
                                                                                  net.minecraft.world.level.ClipContext.Fluid fluidMode) {
        net.minecraft.world.phys.Vec3 eye = player.getEyePosition();
        net.minecraft.world.phys.Vec3 end = eye.add(player.getViewVector(1.0F).scale(player.blockInteractionRange()));
        return level.clip(new net.minecraft.world.level.ClipContext(eye, end,
                net.minecraft.world.level.ClipContext.Block.OUTLINE, fluidMode, player));
    }

    // A consumable (CONSUMABLE component) is used over its consume time; food only when the player can eat it.
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Vanilla's use also equips swappable EQUIPPABLE items into their slot; this stub returns
        // PASS for any item without CONSUMABLE.
        if (!stack.has(DataComponents.CONSUMABLE)) {
            return InteractionResult.PASS;
        }
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && !food.canAlwaysEat() && !player.getFoodData().needsFood() && !player.getAbilities().invulnerable) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // A finished consumable: a player eats its FOOD, and one is used.
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Vanilla's Consumable also applies its consume effects, sounds and use remainder; only
        // the food and the one-item shrink happen here.
        if (stack.has(DataComponents.CONSUMABLE)) {
            FoodProperties food = stack.get(DataComponents.FOOD);
            if (food != null && entity instanceof Player player) {
                player.getFoodData().eat(food);
            }
            stack.consume(1, entity);
        }
        return stack;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable == null ? 0 : consumable.consumeTicks();
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    /**
     * Vanilla reads mining speed and correct-tool checks from the TOOL component; here speed is
     * always 1 and no tool is ever correct for drops.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    public void onCraftedBy(ItemStack stack, Player player) {
    }

    // NeoForge IItemExtension.
    public boolean canPerformAction(ItemStack stack, ItemAbility ability) {
        return false;
    }

    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        return false;
    }

    // NeoForge IItemExtension: an enchanted copy of the stack (books become enchanted books).
    public ItemStack applyEnchantments(ItemStack stack, List<EnchantmentInstance> enchantments) {
        ItemStack result = stack.is(Items.BOOK) ? stack.transmuteCopy(Items.ENCHANTED_BOOK) : stack.copy();
        DataComponentType<ItemEnchantments> type = result.is(Items.ENCHANTED_BOOK)
                ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(result.getOrDefault(type, ItemEnchantments.EMPTY));
        for (EnchantmentInstance instance : enchantments) {
            mutable.upgrade(instance.enchantment(), instance.level());
        }
        result.set(type, mutable.toImmutable());
        return result;
    }

    @Override
    public String toString() {
        Identifier key = BuiltInRegistries.ITEM.getKey(this);
        return key != null ? key.toString() : super.toString();
    }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder();
        Item craftingRemainingItem;
        ResourceKey<Item> id;
        String descriptionPrefix = "item";
        boolean fireResistant;
        int enchantmentValue;

        public Properties stacksTo(int max) {
            return component(DataComponents.MAX_STACK_SIZE, max);
        }

        public Properties durability(int max) {
            component(DataComponents.MAX_DAMAGE, max);
            component(DataComponents.MAX_STACK_SIZE, 1);
            component(DataComponents.DAMAGE, 0);
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        /**
         * Vanilla stores this as a USE_REMAINDER component; here it is only a field that nothing
         * in this class applies.
         */
        public Properties usingConvertsTo(Item item) {
            this.useRemainder = item;
            return this;
        }

        Item useRemainder;

        public Item useRemainder() {
            return useRemainder;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties enchantable(int value) {
            this.enchantmentValue = value;
            return this;
        }

        /**
         * The rarity is ignored, whereas vanilla sets a RARITY component.
         */
        public Properties rarity(Object rarity) {
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public ResourceKey<Item> id() {
            return id;
        }

        public Properties useBlockDescriptionPrefix() {
            this.descriptionPrefix = "block";
            return this;
        }

        public Properties useItemDescriptionPrefix() {
            this.descriptionPrefix = "item";
            return this;
        }

        /**
         * Both repairable overloads ignore their argument, whereas vanilla sets a REPAIRABLE
         * component.
         */
        public Properties repairable(Item item) {
            return this;
        }

        public Properties repairable(TagKey<Item> tag) {
            return this;
        }

        public Properties equippable(EquipmentSlot slot) {
            return component(DataComponents.EQUIPPABLE, Equippable.builder(slot).build());
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        /**
         * Vanilla tool properties also add a TOOL component with mining rules and speed; none is
         * set here.
         */
        private Properties tool(ToolMaterial material, float attackDamage, float attackSpeed) {
            durability(material.durability());
            enchantable(material.enchantmentValue());
            return attributes(ToolMaterial.createToolAttributes(material, attackDamage, attackSpeed));
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            durability(type.getDurability(material.durability()));
            enchantable(material.enchantmentValue());
            attributes(material.createAttributes(type));
            return component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                    .setEquipSound(material.equipSound()).setAsset(material.assetId()).build());
        }

        // Sets the common defaults and then this builder's components.
        public DataComponentInitializers.Initializer<Item> finalizeInitializer(Component name, Identifier model) {
            // The name and model arguments are ignored, so no ITEM_NAME or ITEM_MODEL component is
            // set, unlike vanilla.
            return (builder, context, key) -> applyDefaults(builder);
        }

        void applyDefaults(DataComponentMap.Builder builder) {
            builder.set(DataComponents.MAX_STACK_SIZE, DEFAULT_MAX_STACK_SIZE);
            builder.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            builder.set(DataComponents.REPAIR_COST, 0);
            builder.set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
            builder.addAll(components.build());
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
