// Stand-in for Minecraft: net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private FogType fluidInCamera = FogType.NONE;

    public Vec3 position() {
        return position;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }

    /**
     * Always NONE here, while Minecraft checks the fluid at the camera.
     */
    public FogType getFluidInCamera() {
        return fluidInCamera;
    }
}
