/*
 * Manages one min, max or average temperature entry of a TemperatureWidget through three states:
 * NotInitialized, Hidden and Visible. The first setValue builds the entry through
 * TemperatureValueStatistics and enters Hidden. After that, show and hide move between Visible and
 * Hidden, whose constructors add the entry to, or remove it from, the widget's statistics. Public
 * methods lock the instance and delegate to the current state, which swaps itself through
 * setState. Calling show before setValue throws IllegalStateException.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.TemperatureWidget;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the value of a widget statistic entry and controls its manifestation
 * within a widget.
 */
public class TemperatureValueStatisticEntry {

    /**
     * Holds a created entry kept out of the widget's statistics. Constructing this state performs
     * the removal.
     */
    private static final class Hidden implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final IdentifiedValueEntry entry;

        private Hidden(@Nonnull final TemperatureWidget temperatureWidget,
                       @Nonnull final IdentifiedValueEntry statisticsEntry) {
            widget = temperatureWidget;
            entry = statisticsEntry;
            // Runs on every transition into Hidden, including the first from NotInitialized, where
            // the entry is brand new.
            widget.getStatistics().remove(entry);
        }

        @Override
        public void hide(@Nonnull final TemperatureValueStatisticEntry context) {
            LOGGER.trace("Ignoring hide request in state '{}'", this);
        }

        @Override
        public void setValue(@Nonnull final TemperatureValueStatisticEntry context, final double value) {
            // Updates the detached entry, so a later show displays the latest value.
            entry.setValue(value);
        }

        @Override
        public void show(@Nonnull final TemperatureValueStatisticEntry context) {
            // The new Visible instance adds this same entry to the widget in its constructor.
            context.setState(new Visible(widget, entry));
        }

        @Override
        public String toString() {
            return String.format("%s[entry='%s']", getClass().getSimpleName(), entry);
        }
    }

    /**
     * Initial state holding just the widget and statistic type until the first value arrives.
     */
    private static final class NotInitialized implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final TemperatureValueStatistics statistic;

        private NotInitialized(@Nonnull final TemperatureWidget temperatureWidget,
                               @Nonnull final TemperatureValueStatistics statisticType) {
            widget = Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
            statistic = Objects.requireNonNull(statisticType, "'statisticType' must not be null");
        }

        @Override
        public void hide(@Nonnull final TemperatureValueStatisticEntry context) {
            LOGGER.trace("Ignoring hide request in state '{}'", this);
        }

        @Override
        public void setValue(@Nonnull final TemperatureValueStatisticEntry context, final double value) {
            // Builds the entry and enters Hidden, so the first value stays invisible until show is
            // called.
            context.setState(new Hidden(widget, statistic.create(value)));
        }

        @Override
        public void show(@Nonnull final TemperatureValueStatisticEntry context) {
            // With no entry created yet there is nothing to show, so this fails with the state's
            // description.
            throw new IllegalStateException(toString());
        }

        @Override
        public String toString() {
            return String.format("%s['%s']", getClass().getSimpleName(), statistic);
        }
    }

    /**
     * The entry is in the widget's statistics. hide passes the same entry to a new Hidden, which
     * removes it.
     */
    private static final class Visible implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final IdentifiedValueEntry entry;

        private Visible(@Nonnull final TemperatureWidget temperatureWidget,
                        @Nonnull final IdentifiedValueEntry statisticsEntry) {
            widget = temperatureWidget;
            entry = statisticsEntry;
            // Adds the entry on each transition into Visible. Visible.show only logs, so repeated
            // show calls do not add duplicates.
            widget.getStatistics().add(entry);
        }

        @Override
        public void hide(@Nonnull final TemperatureValueStatisticEntry context) {
            context.setState(new Hidden(widget, entry));
        }

        @Override
        public void setValue(@Nonnull final TemperatureValueStatisticEntry context, final double value) {
            // Changes the entry in place, so the widget's list shows the new value without being
            // added to again.
            entry.setValue(value);
        }

        @Override
        public void show(@Nonnull final TemperatureValueStatisticEntry context) {
            LOGGER.trace("Ignoring show request in state '{}'", this);
        }

        @Override
        public String toString() {
            return String.format("%s[entry='%s']", getClass().getSimpleName(), entry);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TemperatureValueStatisticEntry.class);

    @Nonnull
    private State state;

    /**
     * Nothing is added to the widget until setValue and then show are called.
     */
    public TemperatureValueStatisticEntry(@Nonnull final TemperatureWidget temperatureWidget,
                                          @Nonnull final TemperatureValueStatistics statisticType) {
        Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
        Objects.requireNonNull(statisticType, "'statisticType' must not be null");
        state = new NotInitialized(temperatureWidget, statisticType);
    }

    public final synchronized void hide() {
        state.hide(this);
    }

    /**
     * The value is a primitive, so it needs no null check; NaN or infinite values pass through
     * unchanged.
     */
    public final synchronized void setValue(final double value) {
        state.setValue(this, value);
    }

    public final synchronized void show() {
        state.show(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * States call this while the public method already holds the lock. Java monitors are
     * reentrant, so this nested synchronized call does not block.
     */
    private synchronized void setState(@Nonnull final State newState) {
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    /**
     * Each operation takes the owning context, so a state can replace itself without storing a
     * back reference.
     */
    private interface State {

        void hide(@Nonnull final TemperatureValueStatisticEntry context);

        void setValue(@Nonnull final TemperatureValueStatisticEntry context, double value);

        void show(@Nonnull final TemperatureValueStatisticEntry context);
    }
}
