// Stand-in for Minecraft: net.minecraft.client.renderer.Sheets.
package net.minecraft.client.renderer;

public class Sheets {
}
