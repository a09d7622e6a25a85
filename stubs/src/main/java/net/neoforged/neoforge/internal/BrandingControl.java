// Stand-in for NeoForge: net.neoforged.neoforge.internal.BrandingControl.
package net.neoforged.neoforge.internal;

public class BrandingControl {
}
