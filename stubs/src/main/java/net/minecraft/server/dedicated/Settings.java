// Stand-in for Minecraft: net.minecraft.server.dedicated.Settings.
package net.minecraft.server.dedicated;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import net.minecraft.core.RegistryAccess;
import net.neoforged.neoforge.common.util.SortedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Settings<T extends Settings<T>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(Settings.class);
    protected final Properties properties;

    public Settings(Properties properties) {
        this.properties = properties;
    }

    // Mixin target (SettingsMixin, RETURN): the loaded properties, empty when the file is missing or unreadable.
    public static Properties loadFromFile(Path file) {
        // Properties.load on a byte stream reads only ISO-8859-1 here, while the game's
        // loadFromFile first decodes the file as strict UTF-8 and falls back to ISO-8859-1 only
        // when that fails.
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                LOGGER.error("Failed to load properties from file: {}", file, e);
            }
        }
        return properties;
    }

    // Mixin target (SettingsMixin, @ModifyArg on the SortedProperties.store call).
    public void store(Path path) {
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            SortedProperties.store(cloneProperties(), writer, "Minecraft server properties");
        } catch (IOException e) {
            LOGGER.error("Failed to store properties to file: {}", path, e);
        }
    }

    public Properties cloneProperties() {
        Properties copy = new Properties();
        copy.putAll(properties);
        return copy;
    }

    public Properties getProperties() {
        return properties;
    }

    protected String get(String key, String defaultValue) {
        String value = properties.getProperty(key);
        if (value == null) {
            properties.setProperty(key, defaultValue);
            return defaultValue;
        }
        return value;
    }

    protected boolean get(String key, boolean defaultValue) {
        return Boolean.parseBoolean(get(key, Boolean.toString(defaultValue)));
    }

    protected int get(String key, int defaultValue) {
        try {
            return Integer.parseInt(get(key, Integer.toString(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    protected abstract T reload(RegistryAccess registryAccess, Properties properties);
}
