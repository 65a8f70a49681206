/*
 * Common contract for turning a model element into a type name.
 */
package de.syrazo.api.internal.generator.extractors;

public interface TypeNameExtractor<E> {

	public String getTypeName(E element);
}
