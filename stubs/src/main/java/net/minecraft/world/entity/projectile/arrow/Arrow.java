// Stand-in for Minecraft: net.minecraft.world.entity.projectile.arrow.Arrow.
package net.minecraft.world.entity.projectile.arrow;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner, ItemStack pickup, ItemStack weapon) {
        super(EntityType.ARROW, owner, level, pickup, weapon);
    }

    /**
     * Effects are kept in a plain list here. Vanilla adds them to the arrow's potion contents.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> getEffects() { return effects; }
}
