// Stand-in for Minecraft: net.minecraft.world.level.portal.TeleportTransition.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
                                 boolean missingRespawnBlock, boolean asPassenger,
                                 PostTeleportTransition postTeleportTransition) {
    public static final PostTeleportTransition DO_NOTHING = entity -> {
    };
    /**
     * Both of these do nothing here; in Minecraft this one plays the portal travel sound and the
     * next adds a portal chunk ticket.
     */
    public static final PostTeleportTransition PLAY_PORTAL_SOUND = entity -> {
    };
    public static final PostTeleportTransition PLACE_PORTAL_TICKET = entity -> {
    };

    public TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot,
                              PostTeleportTransition postTeleportTransition) {
        this(newLevel, position, deltaMovement, yRot, xRot, false, false, postTeleportTransition);
    }

    @FunctionalInterface
    public interface PostTeleportTransition {
        void onTransition(Entity entity);

        default PostTeleportTransition then(PostTeleportTransition next) {
            return entity -> {
                this.onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
