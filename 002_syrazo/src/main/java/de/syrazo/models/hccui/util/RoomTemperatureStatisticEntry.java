/*
 * Manages one coldest-room or warmest-room statistic entry of a TemperatureWidget through three
 * states: NotInitialized, Hidden and Visible. The first setNameAndValue creates the entry through
 * RoomTemperatureStatistics and moves to Hidden. After that, show and hide move between Visible
 * and Hidden, and each of those states' constructors adds the entry to, or removes it from, the
 * widget's statistics. Public calls lock the instance and delegate to the current state, which
 * replaces itself through setState. Calling show before any name and value have been set throws
 * IllegalStateException.
 */
package de.syrazo.models.hccui.util;

import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.TemperatureWidget;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the name and value of a widget statistic entry and controls its manifestation
 * within a widget.
 */
public class RoomTemperatureStatisticEntry {

    /**
     * Holds a created entry that is kept out of the widget's statistics. Constructing this state
     * is what performs the removal.
     */
    private static final class Hidden implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final IdentifiedAndNamedValueEntry entry;

        private Hidden(@Nonnull final TemperatureWidget temperatureWidget,
                       @Nonnull final IdentifiedAndNamedValueEntry statisticsEntry) {
            widget = temperatureWidget;
            entry = statisticsEntry;
            // Runs on every transition into Hidden, including the first one from NotInitialized,
            // where the entry has only just been created.
            widget.getStatistics().remove(entry);
        }

        @Override
        public void hide(@Nonnull final RoomTemperatureStatisticEntry context) {
            LOGGER.trace("Ignoring hide request in state '{}'", this);
        }

        @Override
        public void setNameAndValue(@Nonnull final RoomTemperatureStatisticEntry context,
                                    @Nonnull final String newName, final double value) {
            // Updates go to the detached entry, so a later show displays the latest name and
            // value.
            entry.setName(newName);
            entry.setValue(value);
        }

        @Override
        public void show(@Nonnull final RoomTemperatureStatisticEntry context) {
            // The new Visible instance adds this same entry to the widget's statistics in its
            // constructor.
            context.setState(new Visible(widget, entry));
        }

        @Override
        public String toString() {
            return String.format("%s[entry='%s']", getClass().getSimpleName(), entry);
        }
    }

    /**
     * Initial state. It keeps only the widget and the statistic type until the first name and
     * value arrive.
     */
    private static final class NotInitialized implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final RoomTemperatureStatistics statistic;

        private NotInitialized(@Nonnull final TemperatureWidget temperatureWidget,
                               @Nonnull final RoomTemperatureStatistics statisticType) {
            widget = Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
            statistic = Objects.requireNonNull(statisticType, "'statisticType' must not be null");
        }

        @Override
        public void hide(@Nonnull final RoomTemperatureStatisticEntry context) {
            LOGGER.trace("Ignoring hide request in state '{}'", this);
        }

        @Override
        public void setNameAndValue(@Nonnull final RoomTemperatureStatisticEntry context,
                                    @Nonnull final String newName, final double value) {
            // Creates the entry and goes straight to Hidden, so a first update never makes the
            // entry visible; show must follow.
            context.setState(new Hidden(widget, statistic.create(newName, value)));
        }

        @Override
        public void show(@Nonnull final RoomTemperatureStatisticEntry context) {
            // There is no entry to display yet, so show before setNameAndValue fails with this
            // state's description.
            throw new IllegalStateException(toString());
        }

        @Override
        public String toString() {
            return String.format("%s['%s']", getClass().getSimpleName(), statistic);
        }
    }

    /**
     * The entry is in the widget's statistics here. The constructor adds it, and hide hands the
     * same entry to a new Hidden.
     */
    private static final class Visible implements State {

        @Nonnull
        private final TemperatureWidget widget;

        @Nonnull
        private final IdentifiedAndNamedValueEntry entry;

        private Visible(@Nonnull final TemperatureWidget temperatureWidget,
                        @Nonnull final IdentifiedAndNamedValueEntry statisticsEntry) {
            widget = temperatureWidget;
            entry = statisticsEntry;
            // Adds the entry on each transition into Visible. Because Visible.show only logs,
            // repeated show calls do not add it twice.
            widget.getStatistics().add(entry);
        }

        @Override
        public void hide(@Nonnull final RoomTemperatureStatisticEntry context) {
            context.setState(new Hidden(widget, entry));
        }

        @Override
        public void setNameAndValue(@Nonnull final RoomTemperatureStatisticEntry context,
                                    @Nonnull final String newName, final double value) {
            // Changes the entry in place, so the object already in the widget's list carries the
            // new name and value without being added again.
            entry.setName(newName);
            entry.setValue(value);
        }

        @Override
        public void show(@Nonnull final RoomTemperatureStatisticEntry context) {
            LOGGER.trace("Ignoring show request in state '{}'", this);
        }

        @Override
        public String toString() {
            return String.format("%s[entry='%s']", getClass().getSimpleName(), entry);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomTemperatureStatisticEntry.class);

    @Nonnull
    private State state;

    /**
     * The constructor does not touch the widget; only setNameAndValue followed by show puts an
     * entry there.
     */
    public RoomTemperatureStatisticEntry(@Nonnull final TemperatureWidget temperatureWidget,
                                         @Nonnull final RoomTemperatureStatistics statisticType) {
        Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
        Objects.requireNonNull(statisticType, "'statisticType' must not be null");
        state = new NotInitialized(temperatureWidget, statisticType);
    }

    @Nonnull
    public static RoomTemperatureStatisticEntry createColdestRoom(@Nonnull final TemperatureWidget widget) {
        Objects.requireNonNull(widget, "'widget' must not be null");
        return new RoomTemperatureStatisticEntry(widget, RoomTemperatureStatistics.COLDEST_ROOM);
    }

    @Nonnull
    public static RoomTemperatureStatisticEntry createWarmestRoom(@Nonnull final TemperatureWidget widget) {
        Objects.requireNonNull(widget, "'widget' must not be null");
        return new RoomTemperatureStatisticEntry(widget, RoomTemperatureStatistics.WARMEST_ROOM);
    }

    public final synchronized void hide() {
        state.hide(this);
    }

    /**
     * A null name is rejected before any state sees it, so no entry gets a null name through this
     * method.
     */
    public final synchronized void setNameAndValue(@Nonnull final String newName, final double value) {
        Objects.requireNonNull(newName, "'newName' must not be null");
        state.setNameAndValue(this, newName, value);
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
     * Each operation receives the owning context, so a state can swap itself without keeping a
     * back reference.
     */
    private interface State {

        void hide(@Nonnull final RoomTemperatureStatisticEntry context);

        void setNameAndValue(@Nonnull final RoomTemperatureStatisticEntry context,
                             @Nonnull final String newName, double value);

        void show(@Nonnull final RoomTemperatureStatisticEntry context);
    }
}
