// Stand-in for NeoForge dist marker: net.neoforged.api.distmarker.Dist.
package net.neoforged.api.distmarker;

public class Dist {
}
