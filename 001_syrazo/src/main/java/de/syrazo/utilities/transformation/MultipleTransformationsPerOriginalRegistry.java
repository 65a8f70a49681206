/*
 * Keeps a two-level table of transformations, keyed first by original class and then by target
 * class, so one original class can map to several target classes. addTransformation and offer fill
 * the table under the write lock, and getTransformation reads it under the read lock.
 * getTransformationForObject and transform first turn an object into its class through the
 * ClassRetriever. Both keys are matched exactly, with no search over supertypes, so an object
 * whose resolved class was never registered fails even if a superclass was.
 */
package de.syrazo.utilities.transformation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Multiple transformations per original class can be used to transform objects of this class into objects of different
 * target classes.
 *
 */
public final class MultipleTransformationsPerOriginalRegistry implements TransformationRegistry {

	/** Transformation implementations. */
	@Nonnull
	private final Map<Class<?>, Map<Class<?>, Transformation<?, ?>>>	transformations		= new HashMap<Class<?>, Map<Class<?>, Transformation<?, ?>>>();

	/** Protects <code>transformations</code>. */
	@Nonnull
	private final ReadWriteLock											transformationsLock	= new ReentrantReadWriteLock();
	
	/**
	 * Resolves the key class for getTransformationForObject; set once in the constructor and never
	 * null.
	 */
	@Nonnull
	private final ClassRetriever classRetriever;

	/** Creates a new instance of this registry and use {@link ClassRetriever#DEFAULT default} for class resolving. */
	public MultipleTransformationsPerOriginalRegistry() {
		this(ClassRetriever.DEFAULT);
	}

	/** Creates a new instance of this registry and use given {@link ClassRetriever} for class resolving. */
	public MultipleTransformationsPerOriginalRegistry(@Nonnull final ClassRetriever retriever) {
		this.classRetriever = Validate.notNull(retriever, "'retriever' must not be null");
	}

	@Override
	@Nonnull
	public <O, E> Transformation<O, E> getTransformationForObject(@Nonnull final O original, @Nonnull final Class<E> targetClass) {
		Validate.notNull(targetClass, "'targetClass' must not be null");

		// original is not checked here; the default retriever rejects null, and the class it
		// returns is used as the exact lookup key.
		@SuppressWarnings("unchecked")
		final Class<? super O> typedOriginalClass = (Class<? super O>) classRetriever.getClass(original);
		return getTransformation(typedOriginalClass, targetClass);
	}

	@Override
	@Nonnull
	public <O, E> Transformation<O, E> getTransformation(@Nonnull final Class<? super O> originalClass, @Nonnull final Class<? super E> targetClass) {
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationsLock.readLock().lock();

		try {
			// A missing original class and a missing target class both end in the same
			// IllegalStateException, which names only the original class, so the message does not
			// tell which key was absent.
			final Map<Class<?>, Transformation<?, ?>> transformationMap = this.transformations.get(originalClass);

			if (transformationMap == null) {
				throw new IllegalStateException(String.format("No transformation available for class %s",  originalClass));
			}

			final Transformation<?, ?> transformation = transformationMap.get(targetClass);

			if (transformation == null) {
				throw new IllegalStateException(String.format("No transformation available for class %s",  originalClass));
			}

			// Unchecked cast: the generic types are not verified here and hold only as far as
			// entries were registered with matching classes.
			@SuppressWarnings("unchecked")
			final Transformation<O, E> typedTransformation = (Transformation<O, E>) transformation;
			return typedTransformation;
		} finally {
			this.transformationsLock.readLock().unlock();
		}
	}


	@Override
	@Nonnull
	public <O, E> E transform(@Nonnull final O original, @Nonnull final Class<E> targetClass) {
		// The lookup releases the read lock before transform runs, so the transformation itself
		// executes outside the registry lock.
		return getTransformationForObject(original, targetClass).transform(original);
	}

	@Override
	public <O, E> void addTransformation(@Nonnull final Transformation<O, E> transformation, @Nonnull final Class<? super O> originalClass, @Nonnull final Class<? super E> targetClass) {
		Validate.notNull(transformation,"'transformation' must not be null");
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationsLock.writeLock().lock();

		try {
			Map<Class<?>, Transformation<?, ?>> transformationMap = this.transformations.get(originalClass);

			if (transformationMap == null) {
				transformationMap = new HashMap<Class<?>, Transformation<?, ?>>();

				this.transformations.put(originalClass, transformationMap);
			}

			// Overwrites any transformation already registered for this original and target pair.
			transformationMap.put(targetClass, transformation);
		} finally {
			this.transformationsLock.writeLock().unlock();
		}
	}

	@Override
	public <O, E> boolean offer(@Nonnull final Transformation<O, E> transformation, @Nonnull final Class<O> originalClass, @Nonnull final Class<E> targetClass) {
		Validate.notNull(transformation,"'transformation' must not be null");
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationsLock.writeLock().lock();

		try {
			// Check and insert happen under one write lock, so of two concurrent offers for the
			// same pair only one returns true.
			Map<Class<?>, Transformation<?, ?>> transformationMap = this.transformations.get(originalClass);

			if (transformationMap == null) {
				transformationMap = new HashMap<Class<?>, Transformation<?, ?>>();
				transformationMap.put(targetClass, transformation);

				this.transformations.put(originalClass, transformationMap);

				return true;
			} else if (transformationMap.containsKey(targetClass)) {
				// The existing entry stays unchanged and the offered transformation is not stored.
				return false;
			} else {
				transformationMap.put(targetClass, transformation);

				return true;
			}
		} finally {
			this.transformationsLock.writeLock().unlock();
		}
	}

}
