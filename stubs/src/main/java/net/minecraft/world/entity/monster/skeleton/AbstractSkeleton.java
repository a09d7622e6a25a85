// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.AbstractSkeleton.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false);
    private boolean usingBow;

    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
        reassessWeaponGoal();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        // Lacks Minecraft's sun avoidance, wolf fleeing and iron-golem and turtle targeting.
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // Vanilla swaps between its bow goal and melee goal; here only the choice is kept.
    public void reassessWeaponGoal() {
        if (level() == null || level().isClientSide() || goalSelector == null) {
            return;
        }
        goalSelector.removeGoal(meleeGoal);
        usingBow = getMainHandItem().is(Items.BOW);
        if (!usingBow) {
            // With a bow no attack goal is added, so a bow-holding skeleton gets no attack goal at
            // all.
            goalSelector.addGoal(4, meleeGoal);
        }
    }

    public boolean isUsingBow() { return usingBow; }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        if (slot == EquipmentSlot.MAINHAND) {
            reassessWeaponGoal();
        }
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        if (level() instanceof ServerLevel serverLevel) {
            ItemStack weapon = getMainHandItem();
            AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), power, weapon);
            // Aims straight with a fixed spread of 6; Minecraft lifts the aim by a fifth of the
            // horizontal distance and sets spread by difficulty.
            arrow.shoot(target.getX() - getX(), target.getY(0.3333) - arrow.getY(), target.getZ() - getZ(), 1.6F, 6.0F);
            serverLevel.addFreshEntity(arrow);
        }
    }

    protected AbstractArrow getArrow(ItemStack projectile, float power, ItemStack firingWeapon) {
        Arrow arrow = new Arrow(level(), this, projectile.copyWithCount(1), firingWeapon);
        arrow.setBaseDamage(2.0 + power * 2.0);
        return arrow;
    }
}
