// Stand-in for FML: net.neoforged.neoforgespi.language.IModInfo.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();

    // The real type is a Maven ArtifactVersion; the mod only calls toString() on it.
    String getVersion();

    String getDisplayName();
}
