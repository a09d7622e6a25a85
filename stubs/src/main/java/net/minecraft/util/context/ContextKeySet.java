// Stand-in for Minecraft: net.minecraft.util.context.ContextKeySet.
package net.minecraft.util.context;

import java.util.LinkedHashSet;
import java.util.Set;

public class ContextKeySet {
    private final Set<ContextKey<?>> required;
    private final Set<ContextKey<?>> allowed;

    ContextKeySet(Set<ContextKey<?>> required, Set<ContextKey<?>> allowed) {
        this.required = Set.copyOf(required);
        this.allowed = Set.copyOf(allowed);
    }

    public Set<ContextKey<?>> required() {
        return this.required;
    }

    public Set<ContextKey<?>> allowed() {
        return this.allowed;
    }

    public boolean isAllowed(ContextKey<?> key) {
        return this.allowed.contains(key);
    }

    public static class Builder {
        private final Set<ContextKey<?>> required = new LinkedHashSet<>();
        private final Set<ContextKey<?>> optional = new LinkedHashSet<>();

        /**
         * Adds without checking; Minecraft throws IllegalArgumentException for a key already added
         * as required or optional.
         */
        public Builder required(ContextKey<?> key) {
            this.required.add(key);
            return this;
        }

        public Builder optional(ContextKey<?> key) {
            this.optional.add(key);
            return this;
        }

        public ContextKeySet build() {
            Set<ContextKey<?>> allowed = new LinkedHashSet<>(this.required);
            allowed.addAll(this.optional);
            return new ContextKeySet(this.required, allowed);
        }
    }
}
