// Stand-in for Minecraft: net.minecraft.server.packs.resources.Resource.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.packs.PackResources;

public class Resource {
    private final PackResources source;
    private final IoSupplier<InputStream> streamSupplier;

    public Resource(PackResources source, IoSupplier<InputStream> streamSupplier) {
        this.source = source;
        this.streamSupplier = streamSupplier;
    }

    public PackResources source() {
        return source;
    }

    /**
     * A null source gives an empty id in this stub, while Minecraft's Resource calls packId() on
     * the source with no null check.
     */
    public String sourcePackId() {
        return source == null ? "" : source.packId();
    }

    public InputStream open() throws IOException {
        return streamSupplier.get();
    }

    public BufferedReader openAsReader() throws IOException {
        return new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8));
    }
}
