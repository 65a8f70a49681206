package de.syrazo.utilities.transformation;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Retrieves the class of any object.
 */
public interface ClassRetriever {

	/**
	 * Returns (resolves) the class of a provided object.
	 * <p>
	 * The class returned must not reflect a generated (by libraries like ASM, javassist, cglib, hibernate or whatever)
	 * subclass -- always the "basic" class should be returned.
	 *
	 * @param o The object whose class is requested.
	 *
	 * @return The basic class of the object, not <code>null</code>.
	 *
	 * @throws NullPointerException Thrown if o is <code>null</code>.
	 */
	@Nonnull
	Class<?> getClass(@Nonnull final Object o);

	/** The default class retriever. */
	@Nonnull
	static final ClassRetriever DEFAULT = new ClassRetriever() {
		
		/** {@inheritDoc} */
		@Override
		@Nonnull
		public Class<?> getClass(@Nonnull final Object o) {
			// The runtime class is returned as it is; retrievers that unwrap generated subclasses
			// must override this.
			return Validate.notNull(o, "'o' must not be null").getClass();
		}

	};

}
