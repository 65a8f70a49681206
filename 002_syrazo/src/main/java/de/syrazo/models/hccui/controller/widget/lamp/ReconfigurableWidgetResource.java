package de.syrazo.models.hccui.controller.widget.lamp;

import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;

import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread safe {@code WidgetResource} that allows to reconfigure (close current
 * and create new {@code WidgetContext}) or close the resource (close the
 * current {@code WidgetContext}). Closing does not make a resource reusable,
 * but instead results in an {@code IllegalStateException} when
 * {@link #reconfigure()} or {@link #getWidget()} is tried. Closing an already
 * closed resource again results in a warning.
 * <p>
 * The resource does not allow to get access to the {@code WidgetContext}
 * directly. From the outside it only allows to trigger reconfiguration and
 * get the current {@code Widget}.
 *
 */
public class ReconfigurableWidgetResource<W extends Widget> implements WidgetResource<W> {

	/**
	 * State pattern: every call is delegated to the current state, which may swap itself via
	 * setState.
	 */
	private interface State<W extends Widget> {

		void close(@Nonnull ReconfigurableWidgetResource<W> context) throws Exception;

		@Nonnull
		W getWidget();

		void reconfigure(@Nonnull ReconfigurableWidgetResource<W> context);

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ReconfigurableWidgetResource.class);

	@Nonnull
	private State<W> state;

	/**
	 * Creates a thread safe {@code WidgetResource} that allows to reconfigure and
	 * close the resource while rejecting operations after closing.
	 *
	 * @param widget         provided by this resource
	 * @param contextFactory to create new {@code WidgetContext} when necessary
	 */
	public ReconfigurableWidgetResource(
			@Nonnull final W widget,
			@Nonnull final Supplier<CloseableWidgetContext> contextFactory) {
		Objects.requireNonNull(widget, "'widget' must not be null");
		Objects.requireNonNull(contextFactory, "'contextFactory' must not be null");

		this.state = new NotClosed<>(widget, contextFactory);
	}

	/**
	 * All public methods synchronize on this, so state changes and calls never interleave.
	 */
	@Override
	public final synchronized void close() throws Exception {
		this.state.close(this);
	}

	@Override
	@Nonnull
	public final synchronized W getWidget() {
		return this.state.getWidget();
	}

	/**
	 * Closes old and creates new internal {@code WidgetContext}. Throws an
	 * {@code IllegalStateException} if the resource is already closed.
	 */
	public final synchronized void reconfigure() {
		this.state.reconfigure(this);
	}

	private void setState(@Nonnull final State<W> newState) {
		this.state = newState;
		LOGGER.trace("Changed to state '{}'", newState);
	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
	}

	private static final class Closed<W extends Widget> implements State<W> {

		@Override
		public void close(@Nonnull final ReconfigurableWidgetResource<W> context) throws Exception {
			// A second close only logs a warning and does not throw.
			LOGGER.warn(toString());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

		@Override
		@Nonnull
		public W getWidget() {
			throw new IllegalStateException(toString());
		}

		@Override
		public void reconfigure(@Nonnull final ReconfigurableWidgetResource<W> context) {
			throw new IllegalStateException(toString());
		}

	}

	private static final class NotClosed<W extends Widget> implements State<W> {

		@Nonnull
		private final Supplier<CloseableWidgetContext> factory;
		@Nonnull
		private final CloseableWidgetContext currentContext;
		@Nonnull
		private final W widget;

		private NotClosed(
				@Nonnull final W resourceWidget,
				@Nonnull final Supplier<CloseableWidgetContext> contextFactory) {
			this.widget = resourceWidget;
			this.factory = contextFactory;
			// Building the state builds the context, so a new NotClosed always means a live
			// context; a failing factory leaves the previous state in place.
			this.currentContext = Objects.requireNonNull(this.factory.get(),
					"widget context factory returned null");
		}

		@Override
		public void close(@Nonnull final ReconfigurableWidgetResource<W> context) throws Exception {
			// The state is switched before closing so that if close throws, the resource still
			// counts as closed.
			context.setState(new Closed<>());
			this.currentContext.close();
		}

		@Override
		@Nonnull
		public W getWidget() {
			return this.widget;
		}

		@Override
		public void reconfigure(@Nonnull final ReconfigurableWidgetResource<W> context) {
			try {
				// A failing close of the old context is logged and ignored so reconfiguration
				// always proceeds to a new context.
				this.currentContext.close();
			} catch (Exception exception) {
				LOGGER.warn("Ignoring failure of close in last widget context, error was: '{}'",
						exception.getMessage());
			}
			context.setState(new NotClosed<>(this.widget, this.factory));
		}

		@Override
		public String toString() {
			return String.format("%s[currentContext='%s']", getClass().getSimpleName(),
					this.currentContext);
		}

	}

}
