// Stand-in for NeoForge: net.neoforged.neoforge.registries.NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Holds the attachment-type registry key and its registry, built here directly as a stable
 * MappedRegistry.
 */
public class NeoForgeRegistries {
    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
                ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("neoforge", "attachment_types"));

        private Keys() {
        }
    }

    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new MappedRegistry<>(Keys.ATTACHMENT_TYPES, Lifecycle.stable());

    // The registry with that key: NeoForge's own, else the built-in one, else null.
    public static Registry<?> findRegistry(ResourceKey<? extends Registry<?>> key) {
        if (key.equals(Keys.ATTACHMENT_TYPES)) {
            return ATTACHMENT_TYPES;
        }
        return BuiltInRegistries.REGISTRY.getValue(key.identifier());
    }
}
