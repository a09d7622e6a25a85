// Stand-in for Minecraft: net.minecraft.world.level.pathfinder.PathType.
package net.minecraft.world.level.pathfinder;

/**
 * Only some of Minecraft's path types are here; FENCE, TRAPDOOR and RAIL, for example, are absent.
 */
public enum PathType {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), DANGER_FIRE(8.0F), DAMAGE_FIRE(16.0F),
    FIRE(16.0F), FIRE_IN_NEIGHBOR(8.0F), DAMAGING(-1.0F), DAMAGING_IN_NEIGHBOR(8.0F), DOOR_OPEN(0.0F),
    DOOR_WOOD_CLOSED(-1.0F), LEAVES(-1.0F);

    private final float malus;

    PathType(float malus) {
        this.malus = malus;
    }

    public float getMalus() {
        return malus;
    }
}
