package de.syrazo.utilities.disposeable;

public abstract class AbstractDisposeable implements Disposeable {

	private boolean disposed = false;

	private boolean disposing = false;

	@Override
	public final synchronized void dispose() {
		// do nothing if this instance is disposed already or is being disposed
		if (this.disposed || this.disposing) {
			return;
		}

		// Setting the flag before the hook makes a re-entrant dispose() from inside the hook
		// return at once instead of running the hook twice.
		this.disposing = true;
		try {
			this.disposeHook();
		} finally {
			// The instance counts as disposed even if the hook throws, so a failed dispose is
			// never retried.
			this.disposed = true;
			this.disposing = false;
		}
	}

	/**
	 * Instantly the implementation must dispose this instance's resources.
	 */
	protected abstract void disposeHook();

	@Override
	public final synchronized boolean isDisposed() {
		return this.disposed;
	}

	/**
	 * Assert that this instance has not be disposed by {@code #dispose()} call
	 * yet. Throws a {@link DisposedException} if this instance is disposed.
	 */
	protected final void assertNotDisposed() {
		// Goes through the synchronized isDisposed() so the flag written by dispose() on another
		// thread is seen.
		if (isDisposed()) {
			throw new DisposedException("Already disposed");
		}
	}

}
