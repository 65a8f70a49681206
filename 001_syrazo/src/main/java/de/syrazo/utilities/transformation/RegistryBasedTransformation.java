package de.syrazo.utilities.transformation;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * RegistryBasedTransformation uses a registry that is responsible for handling all the knowledge about the single
 * transformation to compute the required transformation.
 * <p>
 * This is a convenience class for accessing the {@link TransformationRegistry} using only one {@link Class}.
 */
public final class RegistryBasedTransformation<O, E> implements Transformation<O, E> {

	/** The registry to query for retrieving the “real” transformation to use. */
	@Nonnull
	private final TransformationRegistry	registry;

	/** The target class used to retrieve the “real” transformation to use. */
	@Nonnull
	private final Class<E> targetClass;

	/** The original class used to retrieve the “real” transformation that {@link #getOriginal(Object)} reverses. */
	@Nonnull
	private final Class<O> originalClass;

	public RegistryBasedTransformation(@Nonnull final TransformationRegistry transformationRegistry, @Nonnull final Class<O> original, @Nonnull final Class<E> target) {
		this.registry = Validate.notNull(transformationRegistry, "'transformationRegistry' must not be null");
		this.originalClass = Validate.notNull(original, "'original' must not be null");
		this.targetClass = Validate.notNull(target, "'target' must not be null");
	}

	@Override
	@Nonnull
	public E transform(@Nonnull final O original) {
		Validate.notNull(original, "'original' must not be null");
		// The registry selects the transformation from the runtime class of original, so
		// subclasses need their own registration.
		return this.registry.transform(original, this.targetClass);
	}

	@Override
	@Nonnull
	public O getOriginal(@Nonnull final Object transformed) {
		Validate.notNull(transformed, "'transformed' must not be null");

		// Only results of transform are instances of the target class.
		if (!this.targetClass.isInstance(transformed)) {
			throw new IllegalArgumentException(String.format("transformed object is not instance of '%s'", this.targetClass.getName()));
		}

		// The registry is keyed by original classes, so the transformation registered for the
		// original class reverses it.
		return this.registry.<O, E> getTransformation(this.originalClass, this.targetClass).getOriginal(transformed);
	}

}
