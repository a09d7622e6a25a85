// Stand-in for Minecraft: net.minecraft.world.entity.animal.squid.GlowSquid.
package net.minecraft.world.entity.animal.squid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Only a constructor, with none of the glow or dark-ticks state of Minecraft's GlowSquid.
 */
public class GlowSquid extends Squid {
    public GlowSquid(EntityType<? extends GlowSquid> type, Level level) {
        super(type, level);
    }
}
