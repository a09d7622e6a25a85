// Stand-in for Minecraft: net.minecraft.world.level.saveddata.SavedDataType.
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.Codec;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.util.datafix.DataFixTypes;
import org.jspecify.annotations.Nullable;

public record SavedDataType<T extends SavedData>(Identifier id, Function<SavedData.Context, T> constructor,
                                                 Function<SavedData.Context, Codec<T>> codec,
                                                 @Nullable DataFixTypes dataFixType) {
}
