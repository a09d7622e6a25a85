// Stand-in for NeoForge: net.neoforged.neoforge.common.util.SortedProperties.
package net.neoforged.neoforge.common.util;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

// Properties that write their keys in sorted order.
public class SortedProperties extends Properties {
    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(new TreeSet<>(super.keySet()));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        TreeMap<Object, Object> sorted = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Map.Entry<Object, Object> entry : super.entrySet()) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableSet(sorted.entrySet());
    }

    public static void store(Properties props, Writer writer, String comments) throws IOException {
        SortedProperties sorted = new SortedProperties();
        sorted.putAll(props);
        sorted.store(writer, comments);
    }
}
