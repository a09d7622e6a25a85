// Stand-in for Minecraft: net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;
    private final Vec3 damageSourcePosition;
    private Set<TagKey<DamageType>> standInTags = Set.of();

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 position) { this(type, null, null, position); }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    // Stand-in: the vanilla damage-type tags this source belongs to (no data-driven damage type registry here).
    public DamageSource withTags(Set<TagKey<DamageType>> tags) {
        this.standInTags = tags;
        return this;
    }

    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public boolean isDirect() { return causingEntity == directEntity; }
    public Holder<DamageType> typeHolder() { return type; }
    public DamageType type() { return type.value(); }
    public String getMsgId() { return type.value().msgId(); }
    public float getFoodExhaustion() { return type.value().exhaustion(); }
    /**
     * Also matches tags set through withTags, whereas vanilla checks only the damage type's own
     * tags.
     */
    public boolean is(TagKey<DamageType> tag) { return standInTags.contains(tag) || type.is(tag); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }

    public Vec3 getSourcePosition() {
        if (damageSourcePosition != null) {
            return damageSourcePosition;
        }
        return directEntity != null ? directEntity.position() : null;
    }

    public ItemStack getWeaponItem() {
        // Reads the causing entity's main hand, whereas vanilla asks the direct entity for its
        // weapon item.
        return causingEntity instanceof net.minecraft.world.entity.LivingEntity living ? living.getMainHandItem() : null;
    }

    public boolean isCreativePlayer() {
        return causingEntity instanceof net.minecraft.world.entity.player.Player player && player.getAbilities().instabuild;
    }

    @Override
    public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
