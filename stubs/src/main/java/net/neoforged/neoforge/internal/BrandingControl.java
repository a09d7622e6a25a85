// Stand-in for NeoForge: net.neoforged.neoforge.internal.BrandingControl.
package net.neoforged.neoforge.internal;

import java.util.ArrayList;
import java.util.List;

public class BrandingControl {
    private static List<String> brandings;
    private static List<String> brandingsNoMC;

    private static void computeBranding() {
        if (brandings == null) {
            List<String> list = new ArrayList<>();
            // Fixed names only, unlike NeoForge, which adds versions and a loaded-mod count.
            list.add("Minecraft");
            list.add("NeoForge");
            brandings = List.copyOf(list);
            brandingsNoMC = brandings.subList(1, brandings.size());
        }
    }

    public static List<String> getBrandings(boolean includeMC) {
        computeBranding();
        return includeMC ? brandings : brandingsNoMC;
    }
}
