/*
 * Drives a Component through start and stop cycles using two state objects held in a volatile
 * field. Stopped keeps the component, ApiMultiton and Scheduler. Starting it builds a Started,
 * whose constructor creates a fresh DisposableComponentContext and calls component.start with it.
 * Stopping a Started switches back to Stopped, calls component.stop and then disposes that
 * context. A call made in the state already reached returns false and changes nothing, and each
 * restart gets a new context.
 */
package de.syrazo.common.component.startable;

import de.syrazo.common.component.ApiMultiton;
import de.syrazo.common.component.Component;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartableComponentAdapter implements Startable {

	private static final class Started implements State {

		@Nonnull
		private final ApiMultiton apis;
		@Nonnull
		private final Scheduler scheduler;
		@Nonnull
		private final Component component;
		@Nonnull
		private final DisposableComponentContext componentContext;

		private Started(
				@Nonnull final Component componentToStart,
				@Nonnull final ApiMultiton apiMultiton,
				@Nonnull final Scheduler schedulerForComponent) {
			this.component = componentToStart;
			this.apis = apiMultiton;
			this.scheduler = schedulerForComponent;
			// A new context is made per start, so a context disposed in an earlier run is never
			// handed out again.
			this.componentContext = new DisposableComponentContext(apiMultiton, schedulerForComponent);

			LOGGER.trace("Starting '{}'", component);
			// This runs inside the constructor: if component.start throws, no Started object
			// exists, the adapter stays Stopped and the exception reaches the caller of start().
			component.start(componentContext);
			LOGGER.trace("Started '{}'", component);
		}

		@Override
		public boolean start(@Nonnull final StartableComponentAdapter context) {
			LOGGER.debug("Already started");
			return false;
		}

		@Override
		public boolean stop(@Nonnull final StartableComponentAdapter context) {
			// Switching to Stopped first means a start() arriving while the component is still
			// stopping builds a new Started rather than returning false.
			context.setState(new Stopped(component, apis, scheduler));
			try {
				LOGGER.trace("Stopping '{}'", component);
				component.stop();
				LOGGER.trace("Stopped '{}'", component);
			} catch (RuntimeException e) {
				LOGGER.warn("'{}' failed to stop due to unexpected error: {}", component, e.getMessage());
				// A failing stop still counts as stopped and returns true; only the message is
				// logged, and the finally block still disposes the context.
				return true;
			} finally {
				// Dispose runs whether component.stop returned or threw, so tasks registered
				// through executeOnStop run after every stop attempt.
				componentContext.dispose();
			}
			return true;
		}

		@Override
		public String toString() {
			return String.format("%s['%s']", Started.class.getSimpleName(), component);
		}

	}

	private static final class Stopped implements State {

		@Nonnull
		private final ApiMultiton apis;
		@Nonnull
		private final Scheduler scheduler;
		@Nonnull
		private final Component component;

		private Stopped(
				@Nonnull final Component startedComponent,
				@Nonnull final ApiMultiton apiMultiton,
				@Nonnull final Scheduler schedulerForComponent) {
			this.component = startedComponent;
			this.apis = apiMultiton;
			this.scheduler = schedulerForComponent;
		}

		@Override
		public boolean start(@Nonnull final StartableComponentAdapter context) {
			// The state changes only after the Started constructor, and with it component.start,
			// has returned.
			context.setState(new Started(component, apis, scheduler));
			return true;
		}

		@Override
		public boolean stop(@Nonnull final StartableComponentAdapter context) {
			LOGGER.debug("Already stopped");
			return false;
		}

		@Override
		public String toString() {
			return String.format("%s['%s']", Stopped.class.getSimpleName(), component);
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StartableComponentAdapter.class);
	@Nonnull
	private volatile State state;

	public StartableComponentAdapter(
			@Nonnull final Component component,
			@Nonnull final ApiMultiton apiMultiton,
			@Nonnull final Scheduler scheduler) {
		Objects.requireNonNull(component, "'component' must not be null");
		Objects.requireNonNull(apiMultiton, "'apiMultiton' must not be null");
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		this.state = new Stopped(component, apiMultiton, scheduler);
	}

	/**
	 * Start component.
	 *
	 * @return true if component was started, false if it already is running
	 * @see Startable#start()
	 */
	@Override
	public final boolean start() {
		return state.start(this);
	}

	/**
	 * Stop component.
	 *
	 * @return true if component was stopped, false if it already is stopped
	 * @see Startable#stop()
	 */
	@Override
	public final boolean stop() {
		return state.stop(this);
	}

	@Override
	public final String toString() {
		return String.format("%s[%s]", getClass().getSimpleName(), state);
	}

	private void setState(@Nonnull final State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	private interface State {
		boolean start(@Nonnull final StartableComponentAdapter context);
		boolean stop(@Nonnull final StartableComponentAdapter context);
	}

}
