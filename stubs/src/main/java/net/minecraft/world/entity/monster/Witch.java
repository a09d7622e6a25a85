// Stand-in for Minecraft: net.minecraft.world.entity.monster.Witch.
package net.minecraft.world.entity.monster;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Witch extends Raider implements RangedAttackMob {
    private boolean drinkingPotion;
    private int usingTime;

    public Witch(EntityType<? extends Witch> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 26.0).add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        // No ranged-attack goal is registered, unlike Minecraft's Witch, so nothing in this class
        // calls performRangedAttack on its own.
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public boolean isDrinkingPotion() { return drinkingPotion; }
    public void setUsingItem(boolean using) { drinkingPotion = using; }

    // Plain version of the drink-to-heal step: a hurt witch sometimes drinks, and heals when done.
    @Override
    public void aiStep() {
        if (!level().isClientSide() && isAlive()) {
            if (isDrinkingPotion()) {
                if (usingTime-- <= 0) {
                    setUsingItem(false);
                    heal(4.0F);
                }
            } else if (random.nextFloat() < 0.05F && this.getHealth() < this.getMaxHealth()) {
                // Drink time is fixed at 32 ticks and only missing health starts it; Minecraft's
                // Witch also drinks for water breathing, fire resistance or speed.
                usingTime = 32;
                setUsingItem(true);
            }
        }
        super.aiStep();
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        if (isDrinkingPotion()) {
            return;
        }
        Vec3 movement = target.getDeltaMovement();
        double xd = target.getX() + movement.x - getX();
        double yd = target.getEyeY() - 1.1 - getY();
        double zd = target.getZ() + movement.z - getZ();
        double dist = Math.sqrt(xd * xd + zd * zd);
        // Always harming; Minecraft's Witch picks healing, slowness, poison or weakness by the
        // target's kind, distance and effects.
        Holder<Potion> potion = Potions.HARMING;
        if (level() instanceof ServerLevel serverLevel) {
            ItemStack stack = PotionContents.createItemStack(Items.SPLASH_POTION, potion);
            Projectile.spawnProjectileUsingShoot(ThrownSplashPotion::new, serverLevel, stack, this, xd, yd + dist * 0.2, zd, 0.75F, 8.0F);
        }
    }
}
