package de.syrazo.utilities.disposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Reference to an object together with a disposeable that is disposed when
 * this reference object is disposed.
 * 
 * @param <O>
 *            type of object
 */
public final class DisposeableReference<O> extends AbstractDisposeable {

	@Nonnull
	private final O reference;

	@Nonnull
	private final Disposeable disposeable;

	public DisposeableReference(@Nonnull O objectReference, @Nonnull Disposeable referenceDisposeable) {
		this.reference = Validate.notNull(objectReference, "'objectReference' must not be null");
		this.disposeable = Validate.notNull(referenceDisposeable, "'referenceDisposeable' must not be null");
	}

	@Nonnull
	public O getValue() {
		// Throws DisposedException once this reference has been disposed, so the object is not
		// handed out after release.
		assertNotDisposed();

		return this.reference;
	}

	@Override
	protected void disposeHook() {
		// Disposing the reference disposes only the attached disposeable; the referenced object
		// itself is not touched here.
		this.disposeable.dispose();
	}

}
