// Stand-in for Minecraft: net.minecraft.world.entity.monster.Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    public int getSize() { return size; }
    public boolean isTiny() { return size <= 1; }

    /**
     * Sets health and attack only; Minecraft's Slime also sets speed, experience reward and hitbox
     * from the size.
     */
    public void setSize(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(size, 127));
        if (getAttribute(Attributes.MAX_HEALTH) != null) {
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
        }
        if (getAttribute(Attributes.ATTACK_DAMAGE) != null) {
            getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(this.size);
        }
        if (resetHealth) {
            setHealth(getMaxHealth());
        }
    }

    @Override
    public void tick() {
        super.tick();
    }

    protected boolean isDealsDamage() { return !isTiny() && isEffectiveAi(); }
    protected boolean isEffectiveAi() { return level() instanceof ServerLevel; }
    protected float getAttackDamage() { return getAttribute(Attributes.ATTACK_DAMAGE) == null ? size : (float) getAttributeValue(Attributes.ATTACK_DAMAGE); }

    protected void dealDamage(LivingEntity target) {
        if (level() instanceof ServerLevel serverLevel && isAlive() && isWithinMeleeAttackRange(target) && hasLineOfSight(target)) {
            // A hit plays no sound here, unlike Minecraft's Slime.
            if (target.hurtServer(serverLevel, damageSources().mobAttack(this), getAttackDamage())) {
                setLastHurtMob(target);
            }
        }
    }
}
