// Stand-in for Minecraft: net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.ItemAbility;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    /**
     * Writes and reads only id and count, so components are lost on a round trip; Minecraft's
     * codec also carries the component patch.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("id").forGetter(stack -> String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
    ).apply(instance, ItemStack::fromIdAndCount));
    /**
     * Same as CODEC here; in Minecraft the optional codec is the one that accepts empty stacks,
     * while its CODEC rejects them.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = CODEC;

    private final Item item;
    private int count;
    private final PatchedDataComponentMap components;

    private ItemStack(Void unused) {
        this.item = null;
        this.count = 0;
        this.components = new PatchedDataComponentMap(DataComponentMap.EMPTY);
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new PatchedDataComponentMap(item.asItem().components()));
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    private ItemStack(Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    private static ItemStack fromIdAndCount(String id, int count) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null || item == Items.AIR || count <= 0) return EMPTY;
        return new ItemStack(item, count);
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return getItem().builtInRegistryHolder();
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void limitSize(int max) {
        if (!isEmpty() && count > max) setCount(max);
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public void consume(int amount, LivingEntity entity) {
        if (entity instanceof Player player && player.hasInfiniteMaterials()) return;
        shrink(amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        return new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public ItemStack copyAndClear() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public ItemStack transmuteCopy(ItemLike newItem) {
        return transmuteCopy(newItem, getCount());
    }

    public ItemStack transmuteCopy(ItemLike newItem, int newCount) {
        if (isEmpty()) return EMPTY;
        ItemStack result = new ItemStack(newItem, newCount);
        result.components.restorePatch(components.asPatch());
        return result;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return getItem().builtInRegistryHolder().is(tag);
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    public boolean is(Predicate<Holder<Item>> predicate) {
        return predicate.test(getItem().builtInRegistryHolder());
    }

    public DataComponentMap getComponents() {
        return isEmpty() ? DataComponentMap.EMPTY : components;
    }

    public DataComponentMap getPrototype() {
        return isEmpty() ? DataComponentMap.EMPTY : components.prototype();
    }

    public <T> T get(DataComponentType<? extends T> type) {
        return getComponents().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return getComponents().getOrDefault(type, fallback);
    }

    public boolean has(DataComponentType<?> type) {
        return getComponents().has(type);
    }

    public <T> T set(DataComponentType<T> type, T value) {
        if (this == EMPTY) return null;
        return components.set(type, value);
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) return null;
        return components.remove(type);
    }

    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> function) {
        return set(type, function.apply(getOrDefault(type, fallback)));
    }

    public void applyComponents(DataComponentMap map) {
        for (DataComponentType<?> type : map.keySet()) {
            setUnchecked(type, map.get(type));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void setUnchecked(DataComponentType<T> type, Object value) {
        set(type, (T) value);
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
    }

    public boolean isDamageableItem() {
        // No unbreakable check here; Minecraft also requires the stack to lack the unbreakable
        // component.
        return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    public int getDamageValue() {
        return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public boolean isBroken() {
        return isDamageableItem() && getDamageValue() >= getMaxDamage();
    }

    public void hurtAndBreak(int amount, ServerLevel level, LivingEntity owner, Consumer<Item> onBreak) {
        if (!isDamageableItem() || amount <= 0) return;
        if (owner instanceof Player player && player.hasInfiniteMaterials()) return;
        // The raw amount is added with no Unbreaking reduction, unlike Minecraft, which first
        // passes it through the enchantment durability processing.
        int newDamage = getOrDefault(DataComponents.DAMAGE, 0) + amount;
        set(DataComponents.DAMAGE, newDamage);
        if (newDamage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            onBreak.accept(broken);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity owner, EquipmentSlot slot) {
        // Breaking here runs an empty callback, unlike Minecraft, which calls the owner's
        // onEquippedItemBroken for this slot.
        hurtAndBreak(amount, null, owner, item -> {
        });
    }

    public boolean canPerformAction(ItemAbility ability) {
        return getItem().canPerformAction(this, ability);
    }

    public boolean doesSneakBypassUse(LevelReader level, BlockPos pos, Player player) {
        return isEmpty() || getItem().doesSneakBypassUse(this, level, pos, player);
    }

    /**
     * Empty body here; Minecraft emits the given game event at the entity.
     */
    public void causeUseVibration(Entity entity, Holder<GameEvent> event) {
    }

    public ItemEnchantments getEnchantments() {
        return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public boolean isEnchanted() {
        return !getEnchantments().isEmpty();
    }

    public Component getHoverName() {
        // Ignores a custom name, unlike Minecraft, which shows the custom_name component when set.
        return getItem().getName(this);
    }

    public Component getItemName() {
        return getItem().getName(this);
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId();
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.getItem() != b.getItem()) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        return a.getComponents().keySet().equals(b.getComponents().keySet()) && sameValues(a, b);
    }

    private static boolean sameValues(ItemStack a, ItemStack b) {
        for (DataComponentType<?> type : a.getComponents().keySet()) {
            if (!java.util.Objects.equals(a.get(type), b.get(type))) return false;
        }
        return true;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || (a.getCount() == b.getCount() && isSameItemSameComponents(a, b));
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
