package de.syrazo.framework.api;

import javax.annotation.Nonnull;

/**
 * Observes framework shutdown.
 */
public class FrameworkStopObserver implements SYRAZOFramework.FrameworkObserver {

	/**
	 * Callback called on stop.
	 */
	@FunctionalInterface
	public interface StopCallback {

		/**
		 * Callback for stopping components of your choice.
		 */
		void onFrameworkStopped();
	}

	@Nonnull
	private final StopCallback stopCallback;

	/**
	 * The callback is not checked here, so a null value only fails on the first stop notification.
	 */
	public FrameworkStopObserver(@Nonnull StopCallback callback) {
		this.stopCallback = callback;
	}

	@Override
	public final void onFrameworkStarted() {
		// never used, default implementation
	}

	@Override
	public final void onFrameworkStopped() {
		// Forwards only stop events to the callback.
		this.stopCallback.onFrameworkStopped();
	}

	@Override
	public final String toString() {
		return String.format("%s{stopCallback=%s}", getClass().getSimpleName(), this.stopCallback);
	}
}
