package de.syrazo.runtime.service.drivermanagement.driver.activation.async;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Executes the activation and deactivation method of a {@link DriverActivationRequestProcessor} within a limited time.
 * 
 */
public class LimitedTimeDriverActivationDecorator implements DriverActivationRequestProcessor {
	/**
	 * Runs the delegate's activate on the executor; a checked failure is rethrown unchecked so the
	 * future fails with it as cause.
	 */
	private static final class ActivateDriver implements Runnable {
		@Nonnull
		private final DriverActivationRequestProcessor processor;

		private ActivateDriver(@Nonnull final DriverActivationRequestProcessor driverProcessor) {
			super();
			processor = driverProcessor;
		}

		@Override
		public void run() {
			try {
				processor.activate();
			} catch (final DriverActivationException e) {
				LOGGER.warn("Activation of '{}' failed due to error: '{}'", processor, e.getMessage());
				throw new IllegalStateException(e); // (Unchecked-)exception is rethrown so that the CompletableFuture.get method may throw an ExecutionException. This allows us to differentiate between severe activation failures and slowly executing activations
			}
		}

		@Override
		public String toString() {
			return String.format("%s[processor='%s']", this.getClass().getSimpleName(), processor);
		}
	}

	private static final class DeactivateDriver implements Runnable {
		@Nonnull
		private final DriverActivationRequestProcessor processor;

		private DeactivateDriver(@Nonnull final DriverActivationRequestProcessor driverProcessor) {
			super();
			processor = driverProcessor;
		}

		@Override
		public void run() {
			try {
				processor.deactivate();
			} catch (final DriverActivationException e) {
				LOGGER.warn("Deactivation of '{}' failed due to error: '{}'", processor, e.getMessage());
				throw new IllegalStateException(e); // (Unchecked-)exception is rethrown so that the CompletableFuture.get method may throw an ExecutionException. This allows us to differentiate between severe deactivation failures and slowly executing deactivations
			}
		}

		@Override
		public String toString() {
			return String.format("%s[processor='%s']", this.getClass().getSimpleName(), processor);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LimitedTimeDriverActivationDecorator.class);

	@Nonnull
	private static final Duration DEFAULT_MAXIMUM_WAIT_TIME = Duration.ofSeconds(3); // TODO: Make configurable?

	@Nonnull
	private final Executor executor;

	@Nonnull
	private final DriverActivationRequestProcessor delegate;

	@Nonnull
	private final Duration maximumWait;

	/**
	 * Creates a new driver activation decorator using the default maximum wait time.
	 * 
	 * @param delegateProcessor
	 *            the driver activation adapter to delegate, must not be {@code null}
	 * @param taskExecutor
	 *            the executor used to execute the given {@code delegate}, must not be {@code null}
	 */
	public LimitedTimeDriverActivationDecorator(
			@Nonnull final DriverActivationRequestProcessor delegateProcessor,
			@Nonnull final Executor taskExecutor) {
		super();
		this.delegate = Objects.requireNonNull(delegateProcessor, "'delegateProcessor' must not be null");
		this.executor = Objects.requireNonNull(taskExecutor, "'taskExecutor' must not be null");
		this.maximumWait = DEFAULT_MAXIMUM_WAIT_TIME;
	}

	/**
	 * Creates a new driver activation decorator.
	 * 
	 * @param delegateProcessor
	 *            the driver activation adapter to delegate, must not be {@code null}
	 * @param taskExecutor
	 *            the executor used to execute the given {@code delegate}, must not be {@code null}
	 * @param maximumWaitTime
	 *            the time to wait for any of the operations to complete, must not be {@code null}
	 */
	public LimitedTimeDriverActivationDecorator(
			@Nonnull final DriverActivationRequestProcessor delegateProcessor,
			@Nonnull final Executor taskExecutor,
			@Nonnull final Duration maximumWaitTime) {
		super();
		this.delegate = Objects.requireNonNull(delegateProcessor, "'delegateProcessor' must not be null");
		this.executor = Objects.requireNonNull(taskExecutor, "'taskExecutor' must not be null");
		this.maximumWait = Objects.requireNonNull(maximumWaitTime, "'maximumWaitTime' must not be null");
	}

	/**
	 * Blocks the caller for at most maximumWait, e.g. 3 s by default; on timeout the task is not
	 * cancelled and keeps running on the executor.
	 */
	@Override
	public final void activate() throws DriverActivationException {
		try {
			final CompletableFuture<Void> activationCompleted = CompletableFuture.runAsync(new ActivateDriver(delegate), executor);
			// toMillis truncates, so a sub-millisecond wait becomes 0 and times out unless the
			// task has already finished.
			activationCompleted.get(maximumWait.toMillis(), TimeUnit.MILLISECONDS); // TODO: If the driver activation gets cancelled (see exception handling below), it may eventually finish later, which probably results in an active driver again...
			LOGGER.trace("Finished activation of '{}'", delegate);
		} catch (final InterruptedException e) {
			LOGGER.warn("Aborting activation due to interrupt");
			Thread.currentThread().interrupt();
			throw new DriverActivationException(e.getMessage());
		} catch (final ExecutionException e) {
			// The cause here is normally the IllegalStateException from ActivateDriver, which
			// wraps the original DriverActivationException; a null cause falls back to the
			// ExecutionException itself.
			final Throwable executionError = e.getCause();
			if (executionError == null) {
				LOGGER.warn("Activation of '{}' failed due to: '{}'", delegate, e.getMessage());
				throw new DriverActivationException(e.getMessage(), e);
			} else {
				LOGGER.warn("Activation of '{}' failed due to: '{}'", delegate, executionError.getMessage());
				throw new DriverActivationException(executionError.getMessage(), executionError);
			}
		} catch (final TimeoutException e) {
			LOGGER.warn("Activation of '{}' did not finish within {}", delegate, maximumWait);
			throw new DriverActivationException(String.format("Activation did not finish within %s", maximumWait), e);
		}
	}

	/**
	 * Mirrors activate: bounded wait, failures unwrapped from ExecutionException, interrupt flag
	 * restored.
	 */
	@Override
	public final void deactivate() throws DriverActivationException {
		try {
			final CompletableFuture<Void> deactivationCompleted = CompletableFuture.runAsync(new DeactivateDriver(delegate), executor);
			deactivationCompleted.get(maximumWait.toMillis(), TimeUnit.MILLISECONDS); // TODO: If the driver deactivation gets cancelled (see exception handling below), it may eventually finish (or even crash) later...
			LOGGER.trace("Finished inactivation of '{}'", delegate);
		} catch (final InterruptedException e) {
			LOGGER.warn("Aborting inactivation due to interrupt");
			Thread.currentThread().interrupt();
			throw new DriverActivationException(e.getMessage());
		} catch (final ExecutionException e) {
			final Throwable executionError = e.getCause();
			if (executionError == null) {
				LOGGER.warn("Inactivation of '{}' failed due to: '{}'", delegate, e.getMessage());
				throw new DriverActivationException(e.getMessage(), e);
			} else {
				LOGGER.warn("Inactivation of '{}' failed due to: '{}'", delegate, executionError.getMessage());
				throw new DriverActivationException(executionError.getMessage(), executionError);
			}
		} catch (final TimeoutException e) {
			LOGGER.warn("Inactivation of '{}' did not finish within {}", delegate, maximumWait);
			throw new DriverActivationException(String.format("Inactivation did not finish within %s", maximumWait), e);
		}
	}

	@Override
	public final String toString() {
		return String.format("%s[delegate='%s',maximumWait=%s,executor='%s']", this.getClass().getSimpleName(), delegate, maximumWait, executor);
	}
}
