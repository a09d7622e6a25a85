// Stand-in for Minecraft: net.minecraft.core.RegistrationInfo.
package net.minecraft.core;

public class RegistrationInfo {
}
