/*
 * Wraps an apartment model room with heating control: a comfort temperature, a frost-protection
 * temperature, a sorted set of time intervals, and a small state machine of stopped, manual and
 * automatic states. Calls to start, stop and the mode switches go to the current state object,
 * which swaps itself through setState and starts or stops the intervals. In automatic mode each
 * running interval calls back through one shared observer. That observer raises the target to the
 * comfort temperature when the interval begins and lowers it to the frost-protection temperature
 * when it passes. Target changes are written to the model room and reported, with the other
 * changes, to the attached room observers.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.service.heating.model.apartment.OperationFailedException;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Room implements HeatingComponent {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(Room.class);

    private static final double DEFAULT_FROST_PROTECTION_TEMPERATURE = 12.0d;
    private static final double DEFAULT_COMFORT_TEMPERATURE = 21.0d;

    /**
     * Turns interval events into target changes for its room; one instance is shared by all
     * intervals of the room, so detaching this same object later removes it from an interval
     * again.
     */
    private final static class HeatingIntervalObserver implements IntervalObserver {

        @Nonnull
        private final Room room;

        private HeatingIntervalObserver(@Nonnull final Room roomToHeat) {
            this.room = roomToHeat;
        }

        @Override
        public void onBegin() {
            room.enforceComfortTemperature();
        }

        @Override
        public void onPassed() {
            room.enforceIdleTemperature();
        }

        @Override
        public String toString() {
            return String.format("%s{room=%s}", getClass().getSimpleName(), room);
        }
    }

    @Nonnull
    private final IntervalObserver heatingIntervalObserver = new HeatingIntervalObserver(this);
    @Nonnull
    private final Collection<RoomObserver> observers = new CopyOnWriteArraySet<>();
    @Nonnull
    private final NavigableSet<Interval> intervals = new TreeSet<>(IntervalComparator.INSTANCE);
    @Nonnull
    private final de.syrazo.runtime.service.heating.model.apartment.Room modelRoom;
    /**
     * Target applied whenever no interval is active; fixed at construction and 12.0 unless given.
     */
    private final double frostProtectionTemperature;
    private double comfortTemperature = DEFAULT_COMFORT_TEMPERATURE;
    @Nonnull
    private RoomState state;

    public Room(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room modelRoom) {
        this(modelRoom, HeatingMode.AUTOMATIC);
    }

    public Room(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room modelRoom, @Nonnull final HeatingMode heatingMode) {
        this(modelRoom, heatingMode, DEFAULT_FROST_PROTECTION_TEMPERATURE);
    }
    /**
     * The third argument becomes the frost-protection temperature; the room begins stopped, and
     * the heating mode given here only takes effect on the first start.
     */
    public Room(@Nonnull final de.syrazo.runtime.service.heating.model.apartment.Room modelRoom, @Nonnull final HeatingMode heatingMode, final double idleTemperature) {
        this.modelRoom = Objects.requireNonNull(modelRoom, "'modelRoom' must not be null");
        this.state = new StoppedState(Objects.requireNonNull(heatingMode, "'heatingMode' must not be null"));
        this.frostProtectionTemperature = idleTemperature;
    }

    public final boolean attach(@Nonnull final RoomObserver observer) {
        final boolean attached = this.observers.add(observer);
        LOGGER.debug("Observer '{}' {} attached.", observer, (attached)? "successfully" : "already");
        return attached;
    }

    public final boolean detach(@Nonnull final RoomObserver observer) {
        final boolean detached = this.observers.remove(observer);
        LOGGER.debug("Observer '{}' {}.", observer, (detached)? "detached" : "is unknown");
        return detached;
    }

    /**
     * Callers already hold the room's lock; Java monitors are re-entrant, so locking again here
     * does not block.
     */
    private synchronized void setState(@Nonnull final RoomState newState) {
        LOGGER.debug("Switching from state '{}' to '{}' in room '{}'", this.state, newState, getName());
        this.state = newState;
    }

    @Nonnull
    public final String getName() {
        return modelRoom.getName();
    }

    @Override
    public final synchronized boolean start(@Nonnull final Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        return state.start(this, scheduler);
    }

    @Override
    public final synchronized boolean stop() {
        // Returns false when the room is already stopped.
        return state.stop(this);
    }

    @Override
    public final void accept(@Nonnull HeatingComponentVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        visitor.visit(this);
    }

    @Nonnull
    public final synchronized Interval addInterval(@Nonnull final Interval interval) {
        Objects.requireNonNull(interval, "'interval' must not be null");

        // The descending tail set yields the stored intervals at or below the new one, nearest
        // first; it is copied because merging removes entries from the set being walked.
        final Interval mergedHead = mergeIntervals(interval, new ArrayList<>(intervals.descendingSet().tailSet(interval)));
        // A second pass starts from the merged head and walks upward to absorb neighbours that
        // follow it.
        final Interval mergedOverall = mergeIntervals(mergedHead, new ArrayList<>(intervals.tailSet(mergedHead)));

        // Attached even when the set already held an equal interval, and before the interval is started, so that an
        // interval which is active right now heats the room at once.
        if (!mergedOverall.attach(heatingIntervalObserver)) {
            LOGGER.warn("Failed to attach heating interval observer '{}' to interval '{}'.", heatingIntervalObserver, mergedOverall);
        }
        // add returns false when the comparator already finds an equal interval; then neither the
        // state nor the observers are told of it.
        final boolean intervalAdded = intervals.add(mergedOverall);
        if (intervalAdded) {
            state.onIntervalAdded(mergedOverall);
            observers.forEach(observer -> observer.onIntervalAdded(mergedOverall));
        }
        return mergedOverall;
    }

    @Nonnull
    private Interval mergeIntervals(@Nonnull final Interval current, @Nonnull final Iterable<Interval> others) {
        Interval mergedInterval = current;
        for (final Interval other : others) {
            // Intervals that meet at midnight are kept apart, and the walk ends there.
            if(mergedInterval.startsAtMidnight() && other.endsAtMidnight()) {
                return mergedInterval;
            }
            if(other.startsAtMidnight() && mergedInterval.endsAtMidnight()) {
                return mergedInterval;
            }
            // An empty result means the pair does not merge, which ends the walk.
            final Optional<Interval> optionalMergedInterval = current.merge(other);
            if (!optionalMergedInterval.isPresent()) {
                return mergedInterval;
            }
            removeInterval(other);
            mergedInterval = optionalMergedInterval.get();
        }
        return mergedInterval;
    }

    /**
     * Returns false, and does nothing else, when no equal interval is stored.
     */
    public final synchronized boolean removeInterval(@Nonnull final Interval interval) {
        Objects.requireNonNull(interval, "'interval' must not be null");
        final boolean intervalRemoved = intervals.remove(interval);
        if (intervalRemoved) {
            // The interval is already out of the set here, so the automatic state's check for an
            // active interval no longer counts it and may fall back to the idle temperature.
            state.onIntervalRemoved(this, interval);
            if (!interval.detach(heatingIntervalObserver)) {
                LOGGER.warn("Failed to detach heating interval observer '{}' from interval '{}'.", heatingIntervalObserver, interval);
            }
            observers.forEach(observer -> observer.onIntervalRemoved(interval));
        }
        return intervalRemoved;
    }

    public final synchronized NavigableSet<Interval> getIntervals() {
        // A copy built with the same comparator; changing it does not touch the room's intervals.
        return new TreeSet<>(intervals);
    }

    @Nonnull
    public final String getIdentifier() {
        return modelRoom.getIdentifier();
    }

    public final synchronized boolean isAutomaticMode() {
        return state.isAutomaticMode();
    }

    @Nonnull
    public final Optional<Double> getCurrentTemperature() {
        return modelRoom.getCurrentTemperature();
    }

    @Nonnull
    public final Optional<Double> getTargetTemperature() {
        return modelRoom.getTargetTemperature();
    }

    /**
     * If the model room throws, nothing is logged and no observer is notified.
     */
    public final synchronized void setTargetTemperature(final double temperature) throws OperationFailedException {
        modelRoom.setTargetTemperature(temperature);
        LOGGER.debug("Set new target temperature '{}' in room '{}'", temperature, getName());
        observers.forEach(observer -> observer.onTargetTemperatureChanged(temperature));
    }

    public final double getComfortTemperature() {
        return comfortTemperature;
    }

    public final synchronized void setComfortTemperature(final double temperature) {
        comfortTemperature = temperature;
        LOGGER.debug("Set new comfort temperature '{}' in room '{}'", temperature, getName());
        // In automatic mode the new value takes effect at once while an interval is active:
        // raising it to 22.0 in the middle of an interval sets the target to 22.0. Outside every
        // interval the target stays at the idle value.
        state.onComfortTemperatureChanged(this);
        observers.forEach(observer -> observer.onComfortTemperatureChanged(temperature));
    }

    public final boolean isWindowOpen() {
        // An unknown window state counts as closed.
        return modelRoom.isAnyWindowOpen().orElse(Boolean.FALSE);
    }

    /**
     * Throws IllegalStateException while the room is stopped; in automatic mode it does nothing.
     */
    public final synchronized void enableAutomaticMode() {
        state.enableAutomaticMode(this);
    }

    /**
     * Throws IllegalStateException while the room is stopped; in manual mode it does nothing.
     */
    public final synchronized void disableAutomaticMode() {
        state.disableAutomaticMode(this);
    }

    /**
     * Failures are logged and swallowed, so an interval callback or state change does not fail
     * when the model room rejects the value.
     */
    private synchronized void enforceComfortTemperature() {
        try {
            setTargetTemperature(comfortTemperature);
        } catch (final OperationFailedException e) {
            LOGGER.warn("Unable to enforce comfort temperature: {}", e.getMessage(), e);
        }
    }

    /**
     * Failures are logged and swallowed, as for the comfort temperature.
     */
    private synchronized void enforceIdleTemperature() {
        try {
            setTargetTemperature(frostProtectionTemperature);
        } catch (final OperationFailedException e) {
            LOGGER.warn("Unable to enforce idle temperature: {}", e.getMessage(), e);
        }
    }

    @Nonnull
    public final String getType() {
        return modelRoom.getRoomType().name();
    }

    /**
     * Reads the clock once and asks each interval whether it is active at that moment; with no
     * intervals the result is false.
     */
    private boolean isIntervalActive() {
        final LocalDateTime time = LocalDateTime.now();
        return intervals.stream().anyMatch(interval -> interval.isActive(time));
    }

    @Override
    public final String toString() {
        return String.format("%s{observers=%s, intervals=%s, modelRoom=%s, comfortTemperature=%s, state=%s}",
            getClass().getSimpleName(),
            observers.size(),
            intervals.size(),
            modelRoom,
            comfortTemperature,
            state
        );
    }

    /**
     * Start and stop return whether a transition happened; the on-methods let a state react to
     * changes made on the room.
     */
    private interface RoomState {
        void enableAutomaticMode(@Nonnull Room context);
        void disableAutomaticMode(@Nonnull Room context);
        boolean start(@Nonnull Room context, @Nonnull Scheduler scheduler);
        boolean stop(@Nonnull Room context);
        void onIntervalAdded(@Nonnull Interval interval);
        void onIntervalRemoved(@Nonnull Room context, @Nonnull Interval interval);
        void onComfortTemperatureChanged(@Nonnull Room context);
        boolean isAutomaticMode();
    }

    /**
     * Remembers which running state to enter on start; mode switches throw here, and interval and
     * comfort events are ignored.
     */
    private static final class StoppedState implements RoomState {

        @Nonnull
        private final HeatingMode initialMode;

        private StoppedState(@Nonnull final HeatingMode heatingMode) {
            this.initialMode = heatingMode;
        }

        @Override
        public void enableAutomaticMode(@Nonnull final Room context) {
            throw new IllegalStateException(String.format("Cannot enable automation mode while in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public String toString() {
            return "STOPPED";
        }

        @Override
        public void disableAutomaticMode(@Nonnull final Room context) {
            throw new IllegalStateException(String.format("Cannot disable automation mode while in state '%s'.", toString()));
        }

        @Override
        public boolean start(@Nonnull final Room context, @Nonnull final Scheduler scheduler) {
            // Manual start leaves all intervals stopped and the target unchanged.
            if (initialMode == HeatingMode.MANUAL) {
                context.setState(new ManualMode(scheduler));
            }
            else {
                context.setState(new AutomaticMode(scheduler));
                context.intervals.forEach(interval -> interval.start(scheduler));

                /* apply the idle temperature when no interval is currently active */
                if (!context.isIntervalActive()) {
                    context.enforceIdleTemperature();
                }
            }
            return true;
        }

        @Override
        public boolean stop(@Nonnull final Room context) {
            return false;
        }

        @Override
        public void onIntervalAdded(@Nonnull final Interval interval) {
        }

        @Override
        public void onIntervalRemoved(@Nonnull final Room context, @Nonnull final Interval interval) {
        }

        @Override
        public void onComfortTemperatureChanged(@Nonnull Room context) {
        }

        @Override
        public boolean isAutomaticMode() {
            return false;
        }
    }

    /**
     * Running without schedules: intervals may still be added and removed, but they are not
     * started. The scheduler is kept for a later switch to automatic mode.
     */
    private static final class ManualMode implements RoomState {

        @Nonnull
        private final Scheduler sharedScheduler;

        private ManualMode(@Nonnull final Scheduler scheduler) {
            this.sharedScheduler = scheduler;
        }

        @Override
        public void enableAutomaticMode(@Nonnull final Room context) {
            // Switches state, starts every stored interval with the kept scheduler, and then tells
            // the observers about the new mode.
            context.setState(new AutomaticMode(sharedScheduler));
            context.intervals.forEach(interval -> interval.start(sharedScheduler));
            context.observers.forEach(observer -> observer.onHeatingModeChanged(HeatingMode.AUTOMATIC));
        }

        @Override
        public void disableAutomaticMode(@Nonnull final Room context) {
        }

        @Override
        public boolean start(@Nonnull final Room context, @Nonnull final Scheduler scheduler) {
            return false;
        }

        @Override
        public boolean stop(@Nonnull final Room context) {
            // Stopping records MANUAL, so the next start resumes manual mode.
            context.setState(new StoppedState(HeatingMode.MANUAL));
            return true;
        }

        @Override
        public void onIntervalAdded(@Nonnull final Interval interval) {
        }

        @Override
        public void onIntervalRemoved(@Nonnull final Room context, @Nonnull final Interval interval) {
        }

        @Override
        public void onComfortTemperatureChanged(@Nonnull Room context) {
        }

        @Override
        public boolean isAutomaticMode() {
            return false;
        }

        @Nonnull
        @Override
        public String toString() {
            return "MANUAL_MODE";
        }
    }

    /**
     * Running with schedules: every stored interval runs on the shared scheduler, and removal or
     * comfort changes are applied to the target at once.
     */
    private static final class AutomaticMode implements RoomState {

        @Nonnull
        private final Scheduler scheduler;

        private AutomaticMode(@Nonnull final Scheduler sharedScheduler) {
            this.scheduler = sharedScheduler;
        }

        @Override
        public void enableAutomaticMode(@Nonnull final Room context) {
        }

        @Override
        public void disableAutomaticMode(@Nonnull final Room context) {
            // Stopping the intervals ends their callbacks; the current target is left as it is.
            context.setState(new ManualMode(scheduler));
            context.intervals.forEach(Interval::stop);
            context.observers.forEach(observer -> observer.onHeatingModeChanged(HeatingMode.MANUAL));
        }

        @Override
        public boolean start(@Nonnull final Room context, @Nonnull final Scheduler sharedScheduler) {
            return false;
        }

        @Override
        public boolean stop(@Nonnull final Room context) {
            // Intervals are stopped here and started again on the next start in automatic mode.
            context.setState(new StoppedState(HeatingMode.AUTOMATIC));
            context.intervals.forEach(Interval::stop);
            return true;
        }

        @Override
        public void onIntervalAdded(@Nonnull final Interval interval) {
            // New intervals run at once on the shared scheduler.
            interval.start(scheduler);
        }

        @Override
        public void onIntervalRemoved(@Nonnull final Room context, @Nonnull final Interval interval) {
            // The removed interval is stopped first; the target then drops to idle only if no
            // remaining interval is active.
            interval.stop();
            if (!context.isIntervalActive()) {
                context.enforceIdleTemperature();
            }
        }

        @Override
        public void onComfortTemperatureChanged(@Nonnull Room context) {
            if (context.isIntervalActive()) {
                context.enforceComfortTemperature();
            }
        }

        @Override
        public boolean isAutomaticMode() {
            return true;
        }

        @Nonnull
        @Override
        public String toString() {
            return "AUTOMATIC_MODE";
        }
    }
}
