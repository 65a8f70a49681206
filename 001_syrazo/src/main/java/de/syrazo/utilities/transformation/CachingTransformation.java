package de.syrazo.utilities.transformation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * This abstract transformation implementation caches the result of the {@link #transform(Object) transform method} so
 * the transformation hook has to be executed only once.
 * <p>
 * Note: this implementation has overhead for the element storage.
 */
public abstract class CachingTransformation<O, E> implements Transformation<O, E> {

	/** Maps <code>original</code> to <code>transformed</code> elements. */
	@Nonnull
	private final Map<O, E>	original2Transformed	= new HashMap<O, E>();

	/** Maps <code>transformed</code> back to <code>original</code> elements. */
	@Nonnull
	private final Map<E, O>	transformed2Original	= new HashMap<E, O>();

	@Nonnull
	@Override
	public final E transform(@Nonnull final O original) {
		Validate.notNull(original, "'original' must not be null");

		// Both maps are guarded by the lock on original2Transformed, so the forward and reverse
		// mappings stay consistent.
		synchronized (this.original2Transformed) {
			E transformed = this.original2Transformed.get(original);

			// Associated transformed object was not yet transformed? Do it now ...
			if (transformed == null) {
				// The hook runs while the lock is held, so a slow hook blocks every other
				// transform and getOriginal call.
				transformed = transformHook(original);

				// ... and store both objects.
				this.original2Transformed.put(original, transformed);
				// If two originals map to equal transformed objects, the later one overwrites the
				// reverse entry.
				this.transformed2Original.put(transformed, original);
			}

			return transformed;
		}
	}

	/** <code>transform</code> implementation. */
	protected abstract E transformHook(final O original);

	@Nonnull
	@Override
	public final O getOriginal(@Nonnull final Object transformed) {
		Validate.notNull(transformed, "'transformed' must not be null");

		synchronized (this.original2Transformed) {
			// Lookup uses equals and hashCode of the transformed object, so an equal but distinct
			// object is also found.
			final O original = this.transformed2Original.get(transformed);

			if (original == null) {
				throw new TransformedElementUnknownException(String.format("Element '%s' is not a result of this transformation. Unable to retrieve the original element.",
						transformed));
			}

			return original;
		}
	}


}
