/*
 * Predicate over model elements that holds only when an element's type name and type namespace
 * both equal the constant's expected pair; a null element never matches.
 */
package de.syrazo.models.environment.predicate;

import de.syrazo.models.properties.ElementWithProperties;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * {@link Device} predicates.
 */
public enum DeviceIsOfType implements Predicate<ElementWithProperties> {
	/**
	 * Single constant; its expected name and namespace are compared by exact, case-sensitive
	 * string equality.
	 */
	HEATER("Heater", "http://syrazo.de");
	
	@Nonnull
	private final String name;
	@Nonnull
	private final String namespaceURI;
	
	private DeviceIsOfType(final @Nonnull String expectedName, final @Nonnull String expectedNamespaceURI) {
		this.name = expectedName;
		this.namespaceURI = expectedNamespaceURI;
	}

	@Override
	public boolean test(final ElementWithProperties t) {
		if (t == null) {
			return false;
		}

		// equals is called on the constant's non-null values, so an element reporting a null type
		// name or namespace simply fails the match.
		return this.name.equals(t.getTypeName()) && this.namespaceURI.equals(t.getTypeNamespaceURI());
	}
	
	@Override
	public String toString() {
		return String.format("%s[name='%s',namespaceURI='%s']", this.getClass().getSimpleName(), this.name,
				this.namespaceURI);
	}

}
