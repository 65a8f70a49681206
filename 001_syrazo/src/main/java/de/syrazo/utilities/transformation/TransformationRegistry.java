package de.syrazo.utilities.transformation;

import javax.annotation.Nonnull;

/**
 * Holds the {@link Transformation transformations} registered per original class and target class.
 */
public interface TransformationRegistry {

	/**
	 * Returns the transformation registered for the class of the given object and the target class.
	 *
	 * @throws IllegalStateException if no such transformation is registered
	 */
	@Nonnull
	<O, E> Transformation<O, E> getTransformationForObject(@Nonnull O original, @Nonnull Class<E> targetClass);

	/**
	 * Returns the transformation registered for the original class and the target class.
	 *
	 * @throws IllegalStateException if no such transformation is registered
	 */
	@Nonnull
	<O, E> Transformation<O, E> getTransformation(@Nonnull Class<? super O> originalClass, @Nonnull Class<? super E> targetClass);

	/**
	 * Transforms the given object with the transformation registered for its class and the target class.
	 *
	 * @throws IllegalStateException if no such transformation is registered
	 */
	@Nonnull
	<O, E> E transform(@Nonnull O original, @Nonnull Class<E> targetClass);

	/**
	 * Registers the transformation, replacing one registered before.
	 */
	<O, E> void addTransformation(@Nonnull Transformation<O, E> transformation, @Nonnull Class<? super O> originalClass, @Nonnull Class<? super E> targetClass);

	/**
	 * Registers the transformation unless one is registered already.
	 *
	 * @return <code>true</code> if the transformation was registered
	 */
	<O, E> boolean offer(@Nonnull Transformation<O, E> transformation, @Nonnull Class<O> originalClass, @Nonnull Class<E> targetClass);

}
