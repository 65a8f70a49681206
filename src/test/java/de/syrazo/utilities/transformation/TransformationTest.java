/*
 * Tests how transformations, their registries and transformed lists work together, using a
 * transformation that wraps each StringBuilder in a Wrapper. Registries are looked up by original
 * and target class. A transformed list reads the original list live through a transformation, and
 * getOriginal maps a result back to its original. Other tests cover the registry-based
 * transformation, unknown elements, missing registrations and how the single and multiple
 * registries differ.
 */
package de.syrazo.utilities.transformation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Transformations as the API access layers join them: a caching transformation in a registry, read through a
 * transformed list.
 */
class TransformationTest {

    /** Wraps an original element, as the access classes wrap model elements. */
    private static final class Wrapper {
        /**
         * Kept so the tests can check by identity which original a Wrapper came from.
         */
        final StringBuilder original;

        Wrapper(final StringBuilder original) {
            this.original = original;
        }
    }

    private static final class WrappingTransformation extends CachingTransformation<StringBuilder, Wrapper> {
        @Override
        protected Wrapper transformHook(final StringBuilder original) {
            // Each call makes a new Wrapper, so the identity checks below pass only because the
            // caching base returns the Wrapper already made for the same original.
            return new Wrapper(original);
        }
    }

    @Test
    void registryTransformsListElementsAndResolvesTheOriginals() {
        final TransformationRegistry registry = new SingleTransformationPerOriginalRegistry();
        registry.addTransformation(new WrappingTransformation(), StringBuilder.class, Wrapper.class);
        final Transformation<StringBuilder, Wrapper> transformation = registry.getTransformation(StringBuilder.class, Wrapper.class);

        final List<StringBuilder> originals = new ArrayList<>();
        final StringBuilder kitchen = new StringBuilder("kitchen");
        originals.add(kitchen);
        // The list transforms on read and keeps no copy, so later changes to originals show
        // through.
        final List<Wrapper> transformed = new TransformedList<>(originals, transformation);

        assertSame(kitchen, transformed.get(0).original);
        // the same original always gives the same transformed element
        assertSame(transformed.get(0), registry.transform(kitchen, Wrapper.class));
        assertSame(kitchen, transformation.getOriginal(transformed.get(0)));

        // the list is a view of the originals
        originals.add(new StringBuilder("bath"));
        assertEquals(2, transformed.size());
        // Adding through the view is refused, so the list cannot diverge from its originals.
        assertThrows(UnsupportedOperationException.class, () -> transformed.add(new Wrapper(kitchen)));
    }

    @Test
    void registryBasedTransformationResolvesTheOriginalOfItsResult() {
        final TransformationRegistry registry = new SingleTransformationPerOriginalRegistry();
        registry.addTransformation(new WrappingTransformation(), StringBuilder.class, Wrapper.class);
        final Transformation<StringBuilder, Wrapper> transformation =
            new RegistryBasedTransformation<>(registry, StringBuilder.class, Wrapper.class);
        final StringBuilder kitchen = new StringBuilder("kitchen");

        final Wrapper transformed = transformation.transform(kitchen);

        assertSame(kitchen, transformation.getOriginal(transformed));
        // Passing an original instead of a transformed element is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> transformation.getOriginal(kitchen));
    }

    @Test
    void unknownElementsAndMissingTransformationsAreRejected() {
        final WrappingTransformation transformation = new WrappingTransformation();
        // A Wrapper built by hand never passed through this transformation, so it has no known
        // original.
        assertThrows(TransformedElementUnknownException.class, () -> transformation.getOriginal(new Wrapper(new StringBuilder())));

        final TransformationRegistry single = new SingleTransformationPerOriginalRegistry();
        // An empty registry throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> single.getTransformation(StringBuilder.class, Wrapper.class));
        single.addTransformation(transformation, StringBuilder.class, Wrapper.class);
        // a registered target satisfies a request for its super class, not for another class
        assertSame(transformation, single.getTransformation(StringBuilder.class, Object.class));
        assertThrows(IllegalStateException.class, () -> single.getTransformation(StringBuilder.class, String.class));
        // The single registry already holds a transformation for this pair, so offer refuses a
        // second one and returns false.
        assertFalse(single.offer(new WrappingTransformation(), StringBuilder.class, Wrapper.class));

        final TransformationRegistry multiple = new MultipleTransformationsPerOriginalRegistry();
        multiple.addTransformation(transformation, StringBuilder.class, Wrapper.class);
        // Unlike the single registry, the multiple registry does not answer a request for Object
        // with the Wrapper transformation.
        assertThrows(IllegalStateException.class, () -> multiple.getTransformation(StringBuilder.class, Object.class));
    }
}
