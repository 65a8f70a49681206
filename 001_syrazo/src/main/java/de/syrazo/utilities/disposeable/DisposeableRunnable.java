package de.syrazo.utilities.disposeable;

/**
 * Runnable that disposes a {@link Disposeable}.
 */
public final class DisposeableRunnable implements Runnable {

	private final Disposeable toDispose;

	/**
	 * Creates a runnable that disposes the given disposeable when run.
	 * 
	 * @return new disposing runnable
	 */
	public static Runnable create(Disposeable disposeable) {
		return new DisposeableRunnable(disposeable);
    }

    private DisposeableRunnable(Disposeable disposeable) {
		if (disposeable == null) {
			throw new IllegalArgumentException("disposeable argument must not be null");
		}

		this.toDispose = disposeable;
    }

	@Override
	public void run() {
		// Skips an already disposed target, so running this several times calls dispose() at most
		// once per observed state.
		if (!this.toDispose.isDisposed()) {
			this.toDispose.dispose();
		}
    }
}
