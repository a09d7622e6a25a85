// Stand-in for Minecraft: net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private boolean inSittingPose;
    private boolean orderedToSit;
    private EntityReference<LivingEntity> owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() { return tame; }

    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        this.tame = tame;
        if (applyTamingSideEffects) {
            applyTamingSideEffects();
        }
    }

    protected void applyTamingSideEffects() { }

    public void tame(Player player) {
        // Unlike Minecraft, no taming advancement trigger fires.
        setTame(true, true);
        setOwner(player);
    }

    public void setOwner(LivingEntity owner) { this.owner = owner == null ? null : EntityReference.of(owner); }
    public void setOwnerReference(EntityReference<LivingEntity> owner) { this.owner = owner; }
    public EntityReference<LivingEntity> getOwnerReference() { return owner; }
    public LivingEntity getOwner() { return owner == null ? null : owner.getEntity(level(), LivingEntity.class); }
    public boolean isOwnedBy(LivingEntity entity) { return owner != null && owner.matches(entity); }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { this.inSittingPose = sitting; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }

    @Override
    public boolean isAlliedTo(Entity other) {
        // Only the owner counts as allied; Minecraft also treats entities allied to the owner as
        // allied.
        if (isTame() && other instanceof LivingEntity living && isOwnedBy(living)) {
            return true;
        }
        return super.isAlliedTo(other);
    }
}
