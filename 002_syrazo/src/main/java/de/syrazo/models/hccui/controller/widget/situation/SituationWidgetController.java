/*
 * Keeps a situation widget in step with a situation facade's current situation until the
 * controller is closed, using a small state pattern. The constructor starts in Running, which
 * attaches itself as an observer and fills the widget at once. Each later situation change
 * rewrites the widget's identifier, icon path and timestamp. close detaches the observer and
 * switches to Closed, after which getWidget throws and further close calls only log a warning. The
 * public methods synchronize on the controller and delegate to the current state.
 */
package de.syrazo.models.hccui.controller.widget.situation;

import de.syrazo.models.environment.facade.Situation;
import de.syrazo.models.environment.facade.SituationFacade;
import de.syrazo.models.environment.facade.SituationObserver;
import de.syrazo.models.hccui.SituationWidget;
import de.syrazo.models.hccui.WidgetResource;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SituationWidgetController implements WidgetResource<SituationWidget> {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SituationWidgetController.class);

	/**
	 * Running until the first close, then Closed for good, since Closed never replaces itself.
	 */
	@Nonnull
	private State state;

	public SituationWidgetController(
			@Nonnull SituationFacade situationFacade,
			@Nonnull SituationWidget widget) {
		Objects.requireNonNull(situationFacade, "'situationFacade' must not be null");
		Objects.requireNonNull(widget, "'widget' must not be null");
		this.state = new Running(situationFacade, widget);
	}

	@Override
	public final synchronized void close() {
		this.state.close(this);
	}

	@Override
	@Nonnull
	public final synchronized SituationWidget getWidget() {
		return this.state.getWidget(this);
	}

	private synchronized void setState(@Nonnull State newState) {
		this.state = newState;
		LOGGER.trace("Changed state '{}'", this);
	}

	@Nonnull
	@Override
	public final String toString() {
		return String.format(
				"%s[state='%s']",
				getClass().getSimpleName(),
				this.state);
	}

	private interface State {

		void close(@Nonnull SituationWidgetController context);

		@Nonnull
		SituationWidget getWidget(@Nonnull SituationWidgetController context);

	}

	private enum Closed implements State {

		INSTANCE;

		@Override
		public void close(@Nonnull SituationWidgetController context) {
			LOGGER.warn("Already closed '{}'", context);
		}

		@Nonnull
		@Override
		public SituationWidget getWidget(@Nonnull SituationWidgetController context) {
			throw new IllegalStateException(String.format("Already closed '%s'", context));
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

	}

	private static final class Running implements State, SituationObserver {

		@Nonnull
		private final SituationFacade situationFacade;

		@Nonnull
		private final SituationWidget widget;

		private Running(
				@Nonnull SituationFacade situationFacade,
				@Nonnull SituationWidget widget) {
			this.situationFacade = situationFacade;
			this.situationFacade.attach(this);
			this.widget = widget;

			// Filling the widget here means it shows the current situation before the first change
			// notice arrives.
			onNewCurrentSituation(situationFacade.getCurrentSituation());
		}

		@Override
		public synchronized void onNewCurrentSituation(@Nonnull Situation newSituation) {
			Objects.requireNonNull(newSituation, "'newSituation' must not be null");
			this.widget.setSituationIdentifier(newSituation.getIdentifier());
			this.widget.setIconPath(newSituation.getSymbolPath());
			// The timestamp records when the widget learned of the situation, taken from the clock
			// rather than from the situation itself.
			this.widget.setSituationTimestamp(Instant.now().toEpochMilli());
			LOGGER.trace("Updated situation widget to situation '{}'", newSituation);
		}

		@Override
		public void close(@Nonnull SituationWidgetController context) {
			// Detaching first stops the facade from writing to the widget once the controller
			// reports itself closed.
			this.situationFacade.detach(this);
			context.setState(Closed.INSTANCE);
		}

		@Nonnull
		@Override
		public SituationWidget getWidget(@Nonnull SituationWidgetController context) {
			return this.widget;
		}

	}

}
