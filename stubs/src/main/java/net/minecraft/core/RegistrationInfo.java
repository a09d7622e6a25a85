// Stand-in for Minecraft: net.minecraft.core.RegistrationInfo.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.Optional;

public record RegistrationInfo(Optional<?> knownPackInfo, Lifecycle lifecycle) {
    public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Optional.empty(), Lifecycle.stable());
}
