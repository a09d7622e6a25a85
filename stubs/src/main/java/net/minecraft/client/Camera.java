// Stand-in for Minecraft: net.minecraft.client.Camera.
package net.minecraft.client;

public class Camera {
}
