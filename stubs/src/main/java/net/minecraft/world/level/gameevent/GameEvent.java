// Stand-in for Minecraft: net.minecraft.world.level.gameevent.GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

public record GameEvent(int notificationRadius) {
    public static final Holder.Reference<GameEvent> ITEM_INTERACT_FINISH = create();
    public static final Holder.Reference<GameEvent> BLOCK_CHANGE = create();
    public static final Holder.Reference<GameEvent> BLOCK_DESTROY = create();
    public static final Holder.Reference<GameEvent> BLOCK_PLACE = create();

    private static Holder.Reference<GameEvent> create() {
        // The holder has a null owner and is never registered, whereas Minecraft registers each
        // event under its name.
        return Holder.Reference.createIntrusive(null, new GameEvent(16));
    }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context of(@Nullable Entity entity) {
            return new Context(entity, null);
        }
    }
}
