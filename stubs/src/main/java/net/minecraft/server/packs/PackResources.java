// Stand-in for Minecraft: net.minecraft.server.packs.PackResources.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    String packId();

    Set<String> getNamespaces(PackType type);

    // Null when the pack does not have the resource.
    IoSupplier<InputStream> getResource(PackType type, Identifier location);

    void listResources(PackType type, String namespace, String path, ResourceOutput output);

    /**
     * close does nothing in this stub, unlike Minecraft, where each pack implements its own close.
     */
    @Override
    default void close() {
    }

    interface ResourceOutput extends BiConsumer<Identifier, IoSupplier<InputStream>> {
    }
}
