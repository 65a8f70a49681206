package de.syrazo.utilities.transformation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Single transformations per original class can be used to transform objects into objects of one defined class.
 * <p>
 * Targeted class the transformation transforms to can be specified by using a type.
 *
 */
public final class SingleTransformationPerOriginalRegistry implements TransformationRegistry {

	/** Transformation information. */
	private static final class TransformationEntry<E> {

		/**
		 * The transformation associated to {@link #targetClass}.
		 * <p>
		 * The type hierarchy is “erased” because the target class if set if specified so the concrete transformation
		 * cannot be used anyway and using the (much) more general one is sadly required.
		 */
		@Nonnull
		private final Transformation<?, E>	transformation;

		/** The target class this transformation was specified for. */
		@Nonnull
		private final Class<? super E>											targetClass;

		TransformationEntry(@Nonnull final Transformation<?, E> transformationForTarget, @Nonnull final Class<? super E> target) {
			this.transformation = Validate.notNull(transformationForTarget, "'transformationForTarget' must not be null");
			this.targetClass = Validate.notNull(target, "'target' must not be null");
		}

		@Nonnull
		Transformation<?, E> getTransformation() {
			return this.transformation;
		}

		@Nonnull
		Class<? super E> getTargetClass() {
			return this.targetClass;
		}

	}

	/**
	 * Transformation implementations.
	 * <p>
	 * Mapping wildcard classes to specified types impacts the usage as the generic resolving is lost.
	 */
	@Nonnull
	private final Map<Class<?>, TransformationEntry<?>> transformationEntries = new HashMap<Class<?>, TransformationEntry<?>>();

	/** Protects <code>transformationEntries</code>. */
	@Nonnull
	private final ReadWriteLock															transformationEntriesLock	= new ReentrantReadWriteLock();

	@Nonnull
	private final ClassRetriever classRetriever;

	/** Creates a new instance of this registry and use {@link ClassRetriever#DEFAULT default} for class resolving. */
	public SingleTransformationPerOriginalRegistry() {
		this(ClassRetriever.DEFAULT);
	}

	/** Creates a new instance of this registry and use given {@link ClassRetriever} for class resolving. */
	public SingleTransformationPerOriginalRegistry(@Nonnull final ClassRetriever retriever) {
		this.classRetriever = Validate.notNull(retriever, "'retriever' must not be null");
	}

	@Override
	@Nonnull
	public <O, E> Transformation<O, E> getTransformationForObject(@Nonnull final O original, @Nonnull final Class<E> targetClass) {
		Validate.notNull(original,"'original' must not be null");

		@SuppressWarnings("unchecked")
		final Class<? super O> typedOriginalClass = (Class<? super O>) this.classRetriever.getClass(original);
		return getTransformation(typedOriginalClass, targetClass);
	}

	@Override
	@Nonnull
	public <O, E> Transformation<O, E> getTransformation(@Nonnull final Class<? super O> originalClass, @Nonnull final Class<? super E> targetClass) {
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationEntriesLock.readLock().lock();

		try {
			// An original class maps to at most one entry, keyed by its exact class.
			final TransformationEntry<?> transformationEntry = this.transformationEntries.get(originalClass);

			if (transformationEntry == null) {
				throw new IllegalStateException(String.format("No transformation available for class '%s'",
						originalClass));
			}

			// The registered target class must be the requested target class or one of its
			// subclasses, e.g. an entry for Integer satisfies a request for Number.
			if (!targetClass.isAssignableFrom(transformationEntry.getTargetClass())) {
				throw new IllegalStateException(String.format("No transformation available for class '%s' and target '%s'. Only a transformation for target '%s' is available.",
						originalClass,
						targetClass,
						transformationEntry.getTargetClass()));
			}

			@SuppressWarnings("unchecked")
			final Transformation<O, E> typedTransformation = (Transformation<O, E>) transformationEntry.getTransformation();
			return typedTransformation;
		} finally {
			this.transformationEntriesLock.readLock().unlock();
		}
	}

	@Override
	@Nonnull
	public <O, E> E transform(@Nonnull final O original, @Nonnull final Class<E> targetClass) {
		return getTransformationForObject(original, targetClass).transform(original);
	}

	@Override
	public <O, E> void addTransformation(@Nonnull final Transformation<O, E> transformation, @Nonnull final Class<? super O> originalClass, @Nonnull final Class<? super E> targetClass) {
		Validate.notNull(transformation,"'transformation' must not be null");
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationEntriesLock.writeLock().lock();

		try {
			// A previous entry for the same original class is replaced regardless of its target
			// class.
			this.transformationEntries.put(originalClass, new TransformationEntry<E>(transformation, targetClass));
		} finally {
			this.transformationEntriesLock.writeLock().unlock();
		}
	}

	@Override
	public <O, E> boolean offer(@Nonnull final Transformation<O, E> transformation, @Nonnull final Class<O> originalClass, @Nonnull final Class<E> targetClass) {
		Validate.notNull(transformation, "'transformation' must not be null");
		Validate.notNull(originalClass, "'originalClass' must not be null");
		Validate.notNull(targetClass, "'targetClass' must not be null");

		this.transformationEntriesLock.writeLock().lock();

		try {
			final TransformationEntry<?> transformationEntry = this.transformationEntries.get(originalClass);
			// Any existing entry blocks the offer, even one made for a different target class.
			if (transformationEntry != null) {
				return false;
			} else {
				this.transformationEntries.put(originalClass, new TransformationEntry<E>(transformation, targetClass));
				return true;
			}
		} finally {
			this.transformationEntriesLock.writeLock().unlock();
		}
	}

}
