// Stand-in for Minecraft: net.minecraft.world.entity.animal.squid.Squid.
package net.minecraft.world.entity.animal.squid;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AgeableWaterCreature;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Squid extends AgeableWaterCreature {
    private Vec3 movementVector = Vec3.ZERO;

    public Squid(EntityType<? extends Squid> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MAX_HEALTH, 10.0);
    }

    /**
     * No goals are registered, unlike Minecraft's Squid, which adds its random-swim and flee
     * goals, so this squid never moves on its own.
     */
    @Override
    protected void registerGoals() { }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (super.hurtServer(level, source, amount) && getLastHurtByMob() != null) {
            spawnInk();
            return true;
        }
        return false;
    }

    // The ink cloud is particles and a sound, which the stand-in does not show.
    private void spawnInk() {
    }

    public boolean hasMovementVector() { return movementVector.lengthSqr() > 1.0E-5; }
}
