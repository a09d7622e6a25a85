// Stand-in for Minecraft: net.minecraft.world.entity.vehicle.boat.AbstractBoat.
package net.minecraft.world.entity.vehicle.boat;

public class AbstractBoat {
}
