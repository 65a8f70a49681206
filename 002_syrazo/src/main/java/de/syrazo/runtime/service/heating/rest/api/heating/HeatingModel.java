package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link HeatingModel} maintains all information of the apartment which is necessary for heating.
 */
public class HeatingModel implements HeatingComponent {

    /**
     * Represents a state for the {@link HeatingModel}.
     */
    private interface ModelState {

        /**
         * Starts the {@link HeatingModel}. The {@link HeatingModel} must be stopped later on using {@link #stop()}.
         *
         * @param context   The context (model) for which the state starts.
         * @param scheduler The {@link Scheduler} to periodically update the {@link HeatingModel}-subclasses.
         * @return Returns {@code true}, if the {@link HeatingModel} was not started before.
         */
        boolean start(@Nonnull HeatingModel context, @Nonnull Scheduler scheduler);

        /**
         * Stops a started {@link HeatingModel}. If the {@link HeatingModel} was not started before, the call has no effect
         * and returns {@code false} eventually.
         *
         * @param context The context (model) for which the state stops.
         * @return Returns {@code true}, if the {@link HeatingModel} was started before.
         */
        boolean stop(@Nonnull HeatingModel context);

        /**
         * Adds another room to the heating model.
         *
         * @param context   The context (model) for which both the operation is executed.
         * @param roomToAdd {@link Room} that should be added to the heating model.
         * @return Returns {@code true}, if the {@link Room} was not registered before.
         */
        boolean addRoom(@Nonnull HeatingModel context, @Nonnull Room roomToAdd);

    }

    /**
     * Represents the {@link #INSTANCE default}, stopped state of the {@link HeatingModel}. Rooms added in this state
     * are stopped.
     */
    private enum StoppedState implements ModelState {

        /**
         * The singleton {@link StoppedState}-instance.
         */
        INSTANCE;

        /**
         * The state is switched here, but the caller starts the existing rooms afterwards.
         */
        @Override
        public boolean start(@Nonnull HeatingModel context, @Nonnull Scheduler scheduler) {
            context.setState(new StartedState(scheduler));
            return true;
        }

        @Override
        public boolean stop(@Nonnull HeatingModel context) {
            return false;
        }

        @Override
        public @Nonnull String toString() {
            return "STOPPED";
        }

        /**
         * A room added while stopped is forced into a stopped state, keeping every child
         * consistent with the model.
         */
        @Override
        public boolean addRoom(@Nonnull HeatingModel context, @Nonnull Room room) {
            // Duplicates are rejected without notifying observers.
            if (!context.children.add(room)) {
                return false;
            }

            if (room.stop()) {
                LOGGER.warn("Room '{}' was already started.", room);
            }

            // Observers are notified only after the room is in children and stopped, so they see
            // the final state.
            context.observers.forEach(observer -> observer.onRoomAdded(room));
            return true;
        }
    }

    /**
     * Represents an internal {@link #state} for the {@link HeatingModel}. Added rooms are started
     * with the specified {@link #scheduler}.
     */
    private static final class StartedState implements ModelState {

        /**
         * The {@link Scheduler} to periodically updates the {@link HeatingModel heating model} subclasses.
         */
        @Nonnull
        private final Scheduler scheduler;

        private StartedState(@Nonnull Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public boolean start(@Nonnull HeatingModel context, @Nonnull Scheduler scheduler) {
            return false;
        }

        @Override
        public boolean stop(@Nonnull HeatingModel context) {
            context.setState(StoppedState.INSTANCE);
            return true;
        }

        @Override
        public boolean addRoom(@Nonnull HeatingModel context, @Nonnull Room room) {
            if (!context.children.add(room)) {

                return false;
            }

            // A room that was already running keeps its own scheduler; this case is only logged.
            if (!room.start(this.scheduler)) {
                LOGGER.debug("Added room '{}' already started.", room);
            }

            context.observers.forEach(observer -> observer.onRoomAdded(room));
            return true;
        }

        @Override
        public @Nonnull String toString() {
            return "STARTED";
        }
    }

    /**
     * The logger for {@link HeatingModel}.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingModel.class);

    /**
     * The current {@link #setState(ModelState) state} of the {@link HeatingModel}.
     */
    @Nonnull
    private ModelState state;

    /**
     * All {@link Room rooms} which are heatable by this service.
     */
    @Nonnull
    private final Set<Room> children;

    /**
     * The {@link HeatingModelObserver}s that are notified about any (child) changes of the {@link HeatingModel}.
     */
    @Nonnull
    private final Collection<HeatingModelObserver> observers;

    /**
     * Sets the {@link #state} of the {@link HeatingComponent} to the specified {@link HeatingComponent state}.
     *
     * @param newState The new {@link #state}.
     */
    private synchronized void setState(@Nonnull ModelState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    public HeatingModel() {
        // A CopyOnWriteArraySet lets observers attach or detach during notification without a
        // ConcurrentModificationException, and it rejects duplicates.
        this.observers = new CopyOnWriteArraySet<>();
        // A plain HashSet: it is guarded only where start, stop and addRoom are synchronized, and
        // removeRoom is not synchronized.
        this.children = new HashSet<>();
        this.state = StoppedState.INSTANCE;
    }

    /**
     * Attaches a {@link HeatingModelObserver observer} to the {@link HeatingModel}.
     * The {@link HeatingModelObserver} is notified when rooms are added to or removed from the {@link HeatingModel}.
     *
     * @param observer The {@link HeatingModelObserver observer} notifying about any (child) changes.
     */
    public final boolean attach(@Nonnull HeatingModelObserver observer) {
        final boolean attached = this.observers.add(observer);
        LOGGER.debug("Observer '{}' {} attached.", observer, attached ? "successfully" : "already");
        return attached;
    }

    /**
     * Detaches a {@link HeatingModelObserver observer} from the {@link HeatingModel}.
     *
     * @param observer The {@link HeatingModelObserver observer} to be detached.
     */
    public final boolean detach(@Nonnull HeatingModelObserver observer) {
        final boolean detached = this.observers.remove(observer);
        LOGGER.debug("Observer '{}' {}.", observer, detached ? "detached" : "is unknown");
        return detached;
    }

    @Override
    public final synchronized boolean start(@Nonnull Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");

        // The state decides whether this is a real transition, so children are started at most
        // once per cycle.
        final boolean started =  this.state.start(this, scheduler);

        if (started) {
            this.children.forEach(child -> child.start(scheduler));
            return true;
        }

        return false;
    }

    @Override
    public final synchronized boolean stop() {
        final boolean stopped = this.state.stop(this);

        if (stopped) {
            this.children.forEach(HeatingComponent::stop);
            return true;
        }

        return false;
    }

    @Override
    public final synchronized void accept(@Nonnull HeatingComponentVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Gets a {@link Set} of all (child) {@link Room}s, which are managed by the {@link HeatingModel}.
     *
     * @return Returns a {@link Set} of all rooms.
     */
    @Nonnull
    public final Set<Room> getRooms() {
        // This is a read-only view, not a copy; it reflects later additions, and iterating it
        // while rooms change is unsafe.
        return Collections.unmodifiableSet(this.children);
    }

    /**
     * Retrieves the current offset of the default time zone from UTC.
     *
     * @return The time zone offset.
     */
    @Nonnull
    public final Duration getTimeZoneOffset() {
        // The offset includes daylight saving time at the current instant, for example one hour
        // gives PT1H and two hours in summer gives PT2H.
        return Duration.ofMillis(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    }

    /**
     * Adds a {@link Room} to the {@link HeatingModel}.
     * If the {@link HeatingModel} was already started, the {@link Room} is also started.
     *
     * @param room {@link Room} to be added.
     * @return Returns {@code true}, if the {@link Room} was not added before, else returns {@code false}.
     */
    public final synchronized boolean addRoom(@Nonnull Room room) {
        Objects.requireNonNull(room, "'room' must not be null");
        return this.state.addRoom(this, room);
    }

    /**
     * Removes a {@link Room} from the heating model.
     *
     * @param room The {@link Room} to be removed from the heating service.
     * @return Returns {@code true} if the given room was registered before, else it returns {@code false}.
     */
    public final boolean removeRoom(@Nonnull Room room) {
        Objects.requireNonNull(room, "'room' must not be null");

        // Removing a room does not stop it; only observers are notified.
        if (!this.children.remove(room))  {
            return false;
        }

        this.observers.forEach(observer -> observer.onRoomRemoved(room));
        return true;
    }

    @Override
    public final String toString() {
        return String.format("%s{children=%s}", getClass().getSimpleName(), this.children.size());
    }
}
