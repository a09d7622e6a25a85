// Stand-in for Minecraft: net.minecraft.world.entity.vehicle.boat.AbstractBoat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Vanilla: extends VehicleEntity, whose damage and hurt-time state live here.
public abstract class AbstractBoat extends Entity {
    private float damage;
    private int hurtTime;

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level) {
        super(type, level);
    }

    public float getDamage() { return damage; }
    public void setDamage(float damage) { this.damage = damage; }
    public int getHurtTime() { return hurtTime; }
    public void setHurtTime(int hurtTime) { this.hurtTime = hurtTime; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved()) {
            return false;
        }
        setHurtTime(10);
        setDamage(getDamage() + amount * 10.0F);
        if (getDamage() > 40.0F) {
            // The boat is removed without dropping its item here. Vanilla drops the boat item when
            // entity drops are on, and a creative-mode attacker breaks it at once.
            discard();
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (damage > 0.0F) {
            damage -= 1.0F;
        }
    }
}
