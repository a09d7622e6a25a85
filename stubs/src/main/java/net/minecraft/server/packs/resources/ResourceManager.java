// Stand-in for Minecraft: net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public interface ResourceManager {
    Set<String> getNamespaces();

    Optional<Resource> getResource(Identifier location);

    List<Resource> getResourceStack(Identifier location);

    Map<Identifier, Resource> listResources(String directory, Predicate<Identifier> filter);

    Map<Identifier, List<Resource>> listResourceStacks(String directory, Predicate<Identifier> filter);

    Stream<PackResources> listPacks();

    default Resource getResourceOrThrow(Identifier location) throws FileNotFoundException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
    }

    default InputStream open(Identifier location) throws IOException {
        return getResourceOrThrow(location).open();
    }

    default BufferedReader openAsReader(Identifier location) throws IOException {
        return getResourceOrThrow(location).openAsReader();
    }
}
