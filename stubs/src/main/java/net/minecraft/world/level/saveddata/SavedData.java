// Stand-in for Minecraft: net.minecraft.world.level.saveddata.SavedData.
package net.minecraft.world.level.saveddata;

import net.minecraft.server.level.ServerLevel;
import org.jspecify.annotations.Nullable;

public abstract class SavedData {
    private boolean dirty;

    public void setDirty() {
        setDirty(true);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public record Context(@Nullable ServerLevel level, long worldSeed) {
        public static Context empty() {
            return new Context(null, 0L);
        }
    }
}
