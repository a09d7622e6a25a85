// Stand-in for Minecraft: net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Vanilla: extends AbstractThrownPotion (a throwable item projectile); no splash is simulated here.
public class ThrownSplashPotion extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public ThrownSplashPotion(EntityType<? extends ThrownSplashPotion> type, Level level) {
        super(type, level);
    }

    public ThrownSplashPotion(Level level, LivingEntity owner, ItemStack item) {
        this(EntityType.SPLASH_POTION, level);
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        this.item = item.copy();
    }

    public ItemStack getItem() { return item; }
    /**
     * The whole stack count is kept here, whereas vanilla stores a single-item copy.
     */
    public void setItem(ItemStack item) { this.item = item.copy(); }
}
