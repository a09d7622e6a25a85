// Stand-in for FML: net.neoforged.fml.loading.FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    // StandInModLoader sets this before constructing mods.
    public static Dist dist = Dist.DEDICATED_SERVER;

    public static Dist getDist() {
        return dist;
    }
}
