// Stand-in for Minecraft: net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final Set<TagKey<DamageType>> FIRE = Set.of(DamageTypeTags.IS_FIRE);

    /**
     * Builds a new direct holder on each call, with the same 0.1 exhaustion for every type,
     * instead of looking the type up in the registry as vanilla does.
     */
    private static Holder<DamageType> type(String msgId) { return Holder.direct(new DamageType(msgId)); }

    public DamageSource source(String msgId) { return new DamageSource(type(msgId)); }
    public DamageSource source(String msgId, Entity direct, Entity causing) { return new DamageSource(type(msgId), direct, causing); }

    public DamageSource generic() { return source("generic"); }
    public DamageSource genericKill() { return source("genericKill").withTags(Set.of(DamageTypeTags.BYPASSES_INVULNERABILITY)); }
    public DamageSource fellOutOfWorld() { return source("outOfWorld").withTags(Set.of(DamageTypeTags.BYPASSES_INVULNERABILITY)); }
    public DamageSource drown() { return source("drown"); }
    public DamageSource inFire() { return source("inFire").withTags(FIRE); }
    public DamageSource onFire() { return source("onFire").withTags(FIRE); }
    public DamageSource lava() { return source("lava").withTags(FIRE); }
    public DamageSource magic() { return source("magic"); }
    public DamageSource wither() { return source("wither"); }
    public DamageSource starve() { return source("starve"); }
    /**
     * Only the tags set through withTags count, so sources such as fall or drown carry none,
     * unlike their vanilla types.
     */
    public DamageSource fall() { return source("fall"); }
    public DamageSource cactus() { return source("cactus"); }
    public DamageSource explosion(Entity direct, Entity causing) { return source("explosion", direct, causing).withTags(Set.of(DamageTypeTags.IS_EXPLOSION)); }
    public DamageSource mobAttack(LivingEntity mob) { return source("mob", mob, mob); }
    public DamageSource playerAttack(Player player) { return source("player", player, player); }
    public DamageSource thrown(Entity projectile, Entity owner) { return source("thrown", projectile, owner); }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return source("indirectMagic", direct, causing); }
}
