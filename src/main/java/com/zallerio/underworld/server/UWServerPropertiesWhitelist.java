package com.zallerio.underworld.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * server.properties 硬核设置白名单。
 * Each locked key lists the values it may hold; the first is written when the key is missing or
 * holds any other value.
 */
public final class UWServerPropertiesWhitelist {

    private static final Map<String, List<String>> HARDCORE_PROPERTIES = new LinkedHashMap<>();

    static {
        HARDCORE_PROPERTIES.put("hardcore", List.of("true"));
        HARDCORE_PROPERTIES.put("difficulty", List.of("hard", "3"));
        HARDCORE_PROPERTIES.put("gamemode", List.of("survival", "0"));
    }

    private UWServerPropertiesWhitelist() {
    }

    /**
     * Edits the given properties in place.
     */
    public static void enforceHardcoreProperties(Properties properties) {
        for (Map.Entry<String, List<String>> entry : HARDCORE_PROPERTIES.entrySet()) {
            String value = properties.getProperty(entry.getKey());
            List<String> allowed = entry.getValue();
            if (value == null || !allowed.contains(value.trim().toLowerCase(Locale.ROOT))) {
                properties.setProperty(entry.getKey(), allowed.get(0));
            }
        }
    }

    /**
     * Returns a copy holding only whitelisted values for the locked keys; the original is left
     * as it is.
     */
    public static Properties filter(Properties original) {
        Properties filtered = new Properties();
        filtered.putAll(original);
        enforceHardcoreProperties(filtered);
        return filtered;
    }
}
