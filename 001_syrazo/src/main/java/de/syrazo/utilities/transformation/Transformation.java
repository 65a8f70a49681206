package de.syrazo.utilities.transformation;

import javax.annotation.Nonnull;

/**
 * Transforms <code>original</code> elements into <code>transformed</code> elements and resolves a transformed element
 * back to its original.
 *
 * @param <O> type of the original elements
 * @param <E> type of the transformed elements
 */
public interface Transformation<O, E> {

	/**
	 * Transforms the given original element.
	 *
	 * @param original the element to transform, not <code>null</code>
	 * @return the transformed element, not <code>null</code>
	 */
	@Nonnull
	E transform(@Nonnull O original);

	/**
	 * Returns the original element the given element was transformed from.
	 *
	 * @param transformed a result of {@link #transform(Object)}, not <code>null</code>
	 * @return the original element, not <code>null</code>
	 * @throws TransformedElementUnknownException if the element is not a result of this transformation
	 */
	@Nonnull
	O getOriginal(@Nonnull Object transformed);

}
