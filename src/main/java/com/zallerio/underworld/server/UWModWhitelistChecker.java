package com.zallerio.underworld.server;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;

import org.slf4j.Logger;

/**
 * 玩家模组白名单。
 * Only the game, the loader, this mod and its optional JEI compat may be loaded; any other mod
 * stops the mod's construction.
 */
public final class UWModWhitelistChecker {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final Set<String> ALLOWED_MODS = Set.of("minecraft", "neoforge", "underworld", "jei");

    private UWModWhitelistChecker() {
    }

    public static void checkWhitelist() {
        List<String> foreignMods = new ArrayList<>();
        for (IModInfo mod : ModList.get().getMods()) {
            if (!ALLOWED_MODS.contains(mod.getModId())) {
                foreignMods.add(mod.getModId());
            }
        }

        if (!foreignMods.isEmpty()) {
            LOGGER.error("[Underworld] Mods outside the whitelist are loaded: {}", foreignMods);
            throw new IllegalStateException("[Underworld] Mods outside the whitelist are loaded: " + foreignMods);
        }
    }
}
