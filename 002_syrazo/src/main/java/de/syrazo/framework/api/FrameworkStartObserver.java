package de.syrazo.framework.api;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Observes framework startup.
 */
public class FrameworkStartObserver implements SYRAZOFramework.FrameworkObserver {

	/**
	 * Callback called on start.
	 */
	@FunctionalInterface
	public interface StartCallback {

		/**
		 * Callback for starting components of your choice.
		 */
		void onFrameworkStarted();
	}

	@Nonnull
	private final StartCallback startCallback;

	/**
	 * Fails at construction on a null callback rather than later, when the framework starts.
	 */
	public FrameworkStartObserver(@Nonnull StartCallback callback) {
		Objects.requireNonNull(callback, "'callback' must not be null");
		this.startCallback = callback;
	}

	@Override
	public final void onFrameworkStarted() {
		// Forwards only start events; the stop event is ignored so the callback runs once per
		// start.
		this.startCallback.onFrameworkStarted();
	}

	@Override
	public final void onFrameworkStopped() {
		// never used, default implementation
	}

	@Override
	public final String toString() {
		return String.format("%s{startCallback=%s}", getClass().getSimpleName(), this.startCallback);
	}
}
