package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.ElementWithNamespace;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Provides the ability to resolve an element with namespace by namespace URI and name from a persistence layer.
 */
@FunctionalInterface
public interface ElementWithNamespaceResolver<E extends ElementWithNamespace> {

	/**
	 * Resolve an element with namespace by namespace URI and name from a persistence layer, such as a device or a
	 * database. If no such element could be resolved, the returned value is <code>Optional.empty()</code>.
	 *
	 * @param namespaceURI
	 * 		the namespace URI, must not be <code>null</code>
	 * @param name
	 * 		the name, must not be <code>null</code>
	 *
	 * @return an optional instance of the element with the given namespace URI and name. If the element
	 * is unknown, the returned value is <code>Optional.empty()</code>
	 *
	 * @throws NullPointerException
	 * 		if {@code namespaceURI} or {@code name} are null
	 */
	@Nonnull
	Optional<E> resolve(@Nonnull String namespaceURI, @Nonnull String name);
}
