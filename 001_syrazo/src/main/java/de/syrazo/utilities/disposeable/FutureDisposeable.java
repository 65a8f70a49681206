/*
 * Disposes by cancelling the wrapped Future, with interruption, if it has not finished; the base
 * class runs this hook at most once.
 */
package de.syrazo.utilities.disposeable;

import java.util.concurrent.Future;

/**
 * Disposeable that wraps a future and cancels it when disposed.
 */
public final class FutureDisposeable extends AbstractDisposeable {

	private final Future<?> future;

	public FutureDisposeable(Future<?> futureToDispose) {
		if (futureToDispose == null) {
			throw new IllegalArgumentException("'futureToDispose' argument must not be null");
		}

		this.future = futureToDispose;
	}

	@Override
	protected void disposeHook() {
		if (!this.future.isDone()) {
			this.future.cancel(true);
		}
	}

}
