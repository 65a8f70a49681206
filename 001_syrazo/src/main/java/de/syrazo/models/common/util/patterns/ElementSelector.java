package de.syrazo.models.common.util.patterns;

/**
 * Selects elements of a collection, e.g. the element with a given identifier.
 *
 * @param <E> Type of the checked elements
 */
@FunctionalInterface
public interface ElementSelector<E> {

	/**
	 * @param instance the element to check, never null
	 * @return true if the element is selected
	 */
	boolean check(E instance);
}
