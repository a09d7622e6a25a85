// Stand-in for Minecraft: net.minecraft.locale.Language.
package net.minecraft.locale;

import java.util.Map;

/** The translation table that translatable components resolve against; by default it knows no keys. */
public abstract class Language {
    /**
     * Vanilla starts with its English table; here getOrDefault(key) gives back the key until
     * inject.
     */
    private static volatile Language instance = of(Map.of());

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    public static Language of(Map<String, String> translations) {
        return new Language() {
            @Override
            public String getOrDefault(String key, String fallback) {
                return translations.getOrDefault(key, fallback);
            }

            @Override
            public boolean has(String key) {
                return translations.containsKey(key);
            }
        };
    }

    public abstract String getOrDefault(String key, String fallback);

    public abstract boolean has(String key);

    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }
}
