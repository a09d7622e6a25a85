/*
 * Returns the mod's version as reported by the mod loader and caches it after the first successful
 * lookup. A fixed fallback string is returned when the loader or the mod container is unavailable.
 */
package com.zallerio.underworld.client;

import net.neoforged.fml.ModList;

public final class UnderworldVersion {
  public static final String MOD_ID = "underworld";
  
  private static String cachedVersion = null;

  private UnderworldVersion() {}

  public static String get() {
    // Only a successful lookup sets the cache. Fallback results are not cached, so later calls try
    // again.
    if (cachedVersion != null) {
      return cachedVersion;
    }
    try {
      if (ModList.get() == null) {
        return "1.3.5";
      }
      return ModList.get().getModContainerById(MOD_ID)
          .map(container -> {
            cachedVersion = container.getModInfo().getVersion().toString();
            return cachedVersion;
          })
          .orElse("1.3.5");
    } catch (Throwable t) {
      return "1.3.5"; // 兜底：ModList 不可用时返回默认版本
    }
  }
}
