// Stand-in for Minecraft: net.minecraft.resources.Identifier.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class Identifier implements Comparable<Identifier> {
    public static final String DEFAULT_NAMESPACE = "minecraft";
    public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(s -> {
        Identifier id = tryParse(s);
        return id != null ? DataResult.success(id) : DataResult.error(() -> "Invalid identifier: " + s);
    }, Identifier::toString);
    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        if (!isValidNamespace(namespace) || !isValidPath(path)) {
            // An invalid namespace or path throws IllegalArgumentException in this stub, and so
            // does everything built on this constructor, such as parse, withPath, withPrefix and
            // withSuffix. The game throws its own identifier exception type instead.
            throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier(DEFAULT_NAMESPACE, path);
    }

    public static Identifier parse(String id) {
        int i = id.indexOf(':');
        if (i < 0) {
            return new Identifier(DEFAULT_NAMESPACE, id);
        }
        String ns = i == 0 ? DEFAULT_NAMESPACE : id.substring(0, i);
        return new Identifier(ns, id.substring(i + 1));
    }

    public static Identifier tryParse(String id) {
        try {
            return parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Identifier tryBuild(String namespace, String path) {
        return isValidNamespace(namespace) && isValidPath(path) ? new Identifier(namespace, path) : null;
    }

    public static boolean isValidNamespace(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return !s.isEmpty();
    }

    public static boolean isValidPath(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    public Identifier withPath(String newPath) {
        return new Identifier(namespace, newPath);
    }

    public Identifier withPath(java.util.function.UnaryOperator<String> op) {
        return new Identifier(namespace, op.apply(path));
    }

    public Identifier withPrefix(String prefix) {
        return new Identifier(namespace, prefix + path);
    }

    public Identifier withSuffix(String suffix) {
        return new Identifier(namespace, path + suffix);
    }

    public String toLanguageKey() {
        return namespace + "." + path;
    }

    public String toLanguageKey(String type) {
        return type + "." + toLanguageKey();
    }

    public String toLanguageKey(String type, String suffix) {
        return toLanguageKey(type) + "." + suffix;
    }

    public String toShortLanguageKey() {
        return namespace.equals(DEFAULT_NAMESPACE) ? path : toLanguageKey();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public int compareTo(Identifier o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
