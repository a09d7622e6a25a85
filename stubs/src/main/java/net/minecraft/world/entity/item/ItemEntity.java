// Stand-in for Minecraft: net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private UUID thrower;
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(level, x, y, z, item, 0.0, 0.2, 0.0);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        setItem(item);
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    public int getAge() { return age; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setNoPickUpDelay() { pickupDelay = 0; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    public void setNeverPickUp() { pickupDelay = Short.MAX_VALUE; }
    public void setThrower(Entity entity) { thrower = entity == null ? null : entity.getUUID(); }
    public UUID getThrower() { return thrower; }
    public void setTarget(UUID target) { this.target = target; }
    public void makeFakeItem() { setNeverPickUp(); age = LIFETIME - 1; }

    @Override
    public void tick() {
        // This tick adds no gravity, motion or merging of nearby stacks, all of which Minecraft's
        // ItemEntity tick does.
        super.tick();
        if (item.isEmpty()) {
            discard();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) {
            pickupDelay--;
        }
        if (++age >= LIFETIME) {
            discard();
        }
    }

    /**
     * Always refuses damage, unlike Minecraft's ItemEntity, whose small health pool lets fire,
     * lava or explosions destroy it.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
}
