// Stand-in for Minecraft: net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // inaccuracy is ignored, so the shot goes exactly along (x, y, z). Vanilla adds random
        // spread scaled by inaccuracy before applying velocity.
        Vec3 direction = new Vec3(x, y, z).normalize();
        setDeltaMovement(direction.scale(velocity));
        setYRot((float) Math.toDegrees(Math.atan2(direction.x, direction.z)));
        setXRot((float) Math.toDegrees(Math.atan2(direction.y, direction.horizontalDistance())));
    }

    public static <T extends Projectile> T spawnProjectileUsingShoot(ProjectileFactory<T> factory, ServerLevel level, ItemStack stack,
            LivingEntity shooter, double xd, double yd, double zd, float velocity, float inaccuracy) {
        T projectile = factory.create(level, shooter, stack);
        projectile.shoot(xd, yd, zd, velocity, inaccuracy);
        level.addFreshEntity(projectile);
        return projectile;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    @FunctionalInterface
    public interface ProjectileFactory<T extends Projectile> {
        T create(ServerLevel level, LivingEntity shooter, ItemStack stack);
    }
}
