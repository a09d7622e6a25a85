// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

// Plain data: pool elements keep what they were built from; templates are not loaded.
public abstract class StructurePoolElement {
    public static StructurePoolElement empty() {
        return EmptyPoolElement.INSTANCE;
    }

    /**
     * Returns the element itself, with no projection. Minecraft's factories instead return a
     * function from projection to element, and its list takes such functions.
     */
    public static StructurePoolElement single(String id) {
        return new SinglePoolElement(Identifier.parse(id), Optional.empty());
    }

    public static StructurePoolElement single(String id, Holder<StructureProcessorList> processors) {
        return new SinglePoolElement(Identifier.parse(id), Optional.of(processors));
    }

    public static StructurePoolElement feature(Holder<PlacedFeature> feature) {
        return new FeaturePoolElement(feature);
    }

    public static StructurePoolElement list(List<StructurePoolElement> elements) {
        return new ListPoolElement(List.copyOf(elements));
    }

    public static final class EmptyPoolElement extends StructurePoolElement {
        public static final EmptyPoolElement INSTANCE = new EmptyPoolElement();

        private EmptyPoolElement() {
        }
    }

    public static final class SinglePoolElement extends StructurePoolElement {
        private final Identifier template;
        private final Optional<Holder<StructureProcessorList>> processors;

        SinglePoolElement(Identifier template, Optional<Holder<StructureProcessorList>> processors) {
            this.template = template;
            this.processors = processors;
        }

        public Identifier template() {
            return this.template;
        }

        public Optional<Holder<StructureProcessorList>> processors() {
            return this.processors;
        }
    }

    public static final class FeaturePoolElement extends StructurePoolElement {
        private final Holder<PlacedFeature> feature;

        FeaturePoolElement(Holder<PlacedFeature> feature) {
            this.feature = feature;
        }

        public Holder<PlacedFeature> feature() {
            return this.feature;
        }
    }

    public static final class ListPoolElement extends StructurePoolElement {
        private final List<StructurePoolElement> elements;

        ListPoolElement(List<StructurePoolElement> elements) {
            this.elements = elements;
        }

        public List<StructurePoolElement> elements() {
            return this.elements;
        }
    }
}
