// Stand-in for Minecraft: net.minecraft.world.attribute.BedRule.
package net.minecraft.world.attribute;

import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public record BedRule(Rule canSleep, Rule canSetSpawn, boolean explodes, Optional<Component> errorMessage) {
    public boolean canSleep(Level level) {
        return this.canSleep.test(level);
    }

    public boolean canSetSpawn(Level level) {
        return this.canSetSpawn.test(level);
    }

    public enum Rule {
        ALWAYS, WHEN_DARK, NEVER;

        public boolean test(Level level) {
            return switch (this) {
                case ALWAYS -> true;
                case WHEN_DARK -> level.isDarkOutside();
                case NEVER -> false;
            };
        }
    }
}
