// Stand-in for Minecraft: net.minecraft.client.tutorial.TutorialSteps.
package net.minecraft.client.tutorial;

public class TutorialSteps {
}
