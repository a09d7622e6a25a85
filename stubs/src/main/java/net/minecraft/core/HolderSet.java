// Stand-in for Minecraft: net.minecraft.core.HolderSet.
package net.minecraft.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();

    int size();

    boolean isBound();

    Holder<T> get(int index);

    boolean contains(Holder<T> holder);

    Optional<TagKey<T>> unwrapKey();

    boolean canSerializeIn(HolderOwner<T> owner);

    default Optional<Holder<T>> getRandomElement(RandomSource random) {
        int n = size();
        return n == 0 ? Optional.empty() : Optional.of(get(random.nextInt(n)));
    }

    static <T> Named<T> emptyNamed(HolderOwner<T> owner, TagKey<T> key) {
        Named<T> named = new Named<>(owner, key);
        named.bind(List.of());
        return named;
    }

    static <T> Direct<T> empty() {
        return new Direct<>(List.of());
    }

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    static <T> Direct<T> direct(List<? extends Holder<T>> holders) {
        return new Direct<>(List.copyOf(holders));
    }

    @SafeVarargs
    static <E, T> Direct<T> direct(Function<E, Holder<T>> mapper, E... values) {
        return direct(mapper, List.of(values));
    }

    static <E, T> Direct<T> direct(Function<E, Holder<T>> mapper, Collection<E> values) {
        return new Direct<>(values.stream().map(mapper).toList());
    }

    abstract class ListBacked<T> implements HolderSet<T> {
        protected abstract List<Holder<T>> contents();

        @Override
        public int size() {
            return contents().size();
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return contents().iterator();
        }

        @Override
        public Stream<Holder<T>> stream() {
            return contents().stream();
        }

        @Override
        public Holder<T> get(int index) {
            return contents().get(index);
        }

        @Override
        public boolean canSerializeIn(HolderOwner<T> owner) {
            return true;
        }
    }

    final class Direct<T> extends ListBacked<T> {
        private final List<Holder<T>> contents;

        Direct(List<Holder<T>> contents) {
            this.contents = contents;
        }

        @Override
        protected List<Holder<T>> contents() {
            return contents;
        }

        @Override
        public boolean isBound() {
            return true;
        }

        @Override
        public boolean contains(Holder<T> holder) {
            return Set.copyOf(contents).contains(holder);
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public String toString() {
            return "DirectSet[" + contents + "]";
        }
    }

    class Named<T> extends ListBacked<T> {
        private final HolderOwner<T> owner;
        private final TagKey<T> key;
        private List<Holder<T>> contents;

        Named(HolderOwner<T> owner, TagKey<T> key) {
            this.owner = owner;
            this.key = key;
        }

        void bind(List<Holder<T>> newContents) {
            this.contents = List.copyOf(newContents);
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        protected List<Holder<T>> contents() {
            if (contents == null) {
                throw new IllegalStateException("Trying to access unbound tag '" + key + "' from registry " + owner);
            }
            return contents;
        }

        @Override
        public boolean isBound() {
            return contents != null;
        }

        @Override
        public boolean contains(Holder<T> holder) {
            // Minecraft decides membership only by the holder's own tags; this stub also accepts
            // any holder found in the bound contents.
            return holder.is(key) || contents != null && contents.contains(holder);
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public boolean canSerializeIn(HolderOwner<T> other) {
            return owner.canSerializeIn(other);
        }

        @Override
        public String toString() {
            return "NamedSet(" + key + ")[" + contents + "]";
        }
    }
}
