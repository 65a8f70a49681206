package de.syrazo.models.properties.util;

import de.syrazo.models.properties.ElementWithNamespace;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Utility class that contains {@link Predicate}s for {@link ElementWithNamespace}s.
 */
public final class ElementWithNamespacePredicates {
	/**
	 * Static utility; the throw also stops instantiation through reflection.
	 */
	private ElementWithNamespacePredicates() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a {@link Predicate} that can check an {@link ElementWithNamespace}'s {@code name}.
	 * @param name The name that is checked for
	 * @return A predicate that can be {@link java.util.stream.Stream#filter(Predicate) used} with {@link ElementWithNamespace}s.
	 */
	@Nonnull
	public static Predicate<ElementWithNamespace> hasName(@Nonnull final String name) {
		// Preconditions
		Objects.requireNonNull(name);

		// Comparison is case-sensitive, and an element with a null name never matches because name
		// is known to be non-null.
		return e -> name.equals(e.getName());
	}

	/**
	 * Creates a {@link Predicate} that can check an {@link ElementWithNamespace}'s {@code namespaceURI}.
	 * @param namespaceURI The namespace URI that is checked for
	 * @return A predicate that can be {@link java.util.stream.Stream#filter(Predicate) used} with {@link ElementWithNamespace}s.
	 */
	@Nonnull
	public static Predicate<ElementWithNamespace> hasNamespaceURI(@Nonnull final String namespaceURI) {
		// Preconditions
		Objects.requireNonNull(namespaceURI);

		// Same rule as hasName: exact match, and a null namespace URI on the element never
		// matches.
		return e -> namespaceURI.equals(e.getNamespaceURI());
	}
}
