/*
 * Polls the local network interfaces on a shared scheduler and reports address additions and
 * removals to attached observers. The monitor is a two-state machine. The stopped state only holds
 * observers. Start creates a started state that copies those observers, schedules a poll that runs
 * immediately and then every three seconds, and remembers which filtered addresses each interface
 * had. Each poll compares the current interfaces with that memory and sends each observer its
 * removals before its additions. Stop cancels the task and returns to a stopped state with the
 * same observers but no address memory. Every public method except toString synchronizes on the
 * monitor, and calling start or stop in the wrong state throws IllegalStateException.
 */
package de.syrazo.runtime.service.discovery.impl;

import de.syrazo.runtime.service.discovery.DiscoveryObserver;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Periodically scans the local IP stack and keeps the given observers updated.
 */
class ScheduledNetworkInterfaceMonitor implements ObservableNetworkInterfaceMonitor {

    /**
     * Holds the scheduled poll task and the address memory. Its own lock serializes polls,
     * notifications and the replay done in attach.
     */
    private static final class StartedState implements ObservationState {

        private static final int POLL_INTERVAL = 3;
        @Nonnull
        private static final TimeUnit POLL_INTERVAL_UNIT = TimeUnit.SECONDS;
        @Nonnull
        private final Collection<DiscoveryObserver> observers = new CopyOnWriteArraySet<>();
        /**
         * The outer key is the per-interface hash and the inner key is the hash of the raw address
         * bytes. The map is only read or changed under this state's lock.
         */
        @Nonnull
        private final Map<Integer, Map<Integer, InetAddress>> interfaceAddressMap = new HashMap<>();
        @Nonnull
        private final Scheduler scheduler;
        @Nonnull
        private final ScheduledFuture<?> scheduledFuture;
        @Nonnull
        private final Predicate<InetAddress> filter;

        private StartedState(
                @Nonnull final Scheduler sharedScheduler,
                @Nonnull final Collection<DiscoveryObserver> initialObservers,
                @Nonnull final Predicate<InetAddress> addressFilter) {

            scheduler = sharedScheduler;
            filter = addressFilter;
            observers.addAll(initialObservers);
            // An initial delay of 0 makes the first poll run at once and then every POLL_INTERVAL
            // seconds. The future is kept so that stop can cancel it.
            scheduledFuture = scheduler.scheduleAtFixedRate(
                    this::pollInterfaces,
                    0,
                    POLL_INTERVAL,
                    POLL_INTERVAL_UNIT);
        }

        @Nonnull
        private static Optional<Integer> computeInterfaceHashCode(@Nonnull final NetworkInterface iFace) {
            try {
                // Interfaces without a hardware address are keyed by name, so each keeps its own
                // inner map.
                final byte[] hardwareAddress = iFace.getHardwareAddress();
                // Hardware addresses are hashed by content, so a given interface gets the same key
                // on every poll even though the NetworkInterface instances are new each time.
                return Optional.of(hardwareAddress != null ? Arrays.hashCode(hardwareAddress) : iFace.getName().hashCode());
            } catch (final SocketException e) {
                LOGGER.error("Unable to get hardware address of interface '{}': {}", iFace, e.getMessage(), e);
                // An empty result tells pollInterfaces to skip this interface and to skip
                // vanished-interface detection for this poll.
                return Optional.empty();
            }
        }

        @Nonnull
        private static Set<InetAddress> filterAddresses(
                @Nonnull final NetworkInterface iFace,
                @Nonnull final Predicate<InetAddress> filter) {

            // Only addresses accepted by the filter are tracked, so filtered addresses are never
            // reported either way.
            return Collections.list(iFace.getInetAddresses())
                    .stream()
                    .filter(filter)
                    .collect(Collectors.toSet());
        }

        private static Map<Integer, InetAddress> getAddresses(@Nonnull final Collection<? extends InetAddress> availableAddresses) {
            // Keys are content hashes, so the same address read in a later poll matches the stored
            // entry.
            return availableAddresses.stream().collect(Collectors.toMap(
                    address -> Arrays.hashCode(address.getAddress()),
                    Function.identity()));
        }

        @Nonnull
        private static Set<NetworkInterface> getExternalInterfaces() throws IOException {
            final Set<NetworkInterface> interfaces = new HashSet<>();

            final List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final NetworkInterface iFace : list) {
                // Loopback interfaces are never polled.
                if (iFace.isLoopback()) {
                    continue;
                }

                interfaces.add(iFace);

                // On interrupt, the set gathered so far (at least one interface) is returned.
                // pollInterfaces then sees the interrupt on its first loop step and returns before
                // changing anything.
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
            }

            return interfaces;
        }

        @Override
        public synchronized boolean attach(@Nonnull final DiscoveryObserver observer) {
            // The replay runs under the state's lock, so it cannot interleave with a poll, and the
            // new observer receives every known address as added.
            final boolean wasNew = observers.add(observer);
            if (wasNew) {
                // maybe we've to redispatch our state..
                interfaceAddressMap.values()
                        .stream()
                        .flatMap(map -> map.values().stream())
                        .forEach(observer::interfaceAdded);
            }
            return wasNew;
        }

        @Override
        public boolean detach(@Nonnull final DiscoveryObserver observer) {
            // Not synchronized. A notification loop already running iterates its own copy-on-write
            // snapshot, so a just-detached observer may still get that round.
            return observers.remove(observer);
        }

        @Override
        public void start(@Nonnull final ScheduledNetworkInterfaceMonitor context) {
            throw new IllegalStateException("already started");
        }

        @Override
        public void stop(@Nonnull final ScheduledNetworkInterfaceMonitor context) {
            // Passing true may interrupt a poll in progress; the poll checks the interrupt flag
            // and stops early.
            scheduledFuture.cancel(true);
            // The new stopped state keeps the observers but no known addresses, so a later
            // start sends everything again as new.
            context.setState(new StoppedState(scheduler, observers));
        }

        @Override
        @Nonnull
        public String toString() {
            return "STARTED";
        }

        private synchronized void notifyObservers(
                @Nonnull final Iterable<InetAddress> removedAddresses,
                @Nonnull final Iterable<InetAddress> newAddresses) {

            // Each observer receives all removals and then all additions before the next observer
            // is served. An interrupt ends the loop, and the remaining observers miss this round.
            for (final DiscoveryObserver observer : observers) {
                if (Thread.interrupted()) {
                    break;
                }

                removedAddresses.forEach(observer::interfaceRemoved);
                newAddresses.forEach(observer::interfaceAdded);
            }
        }

        /**
         * Worked example: memory is {eth: {a1, a2}}; eth now has {a2, a3} and wlan, which held
         * {b1}, is gone. a1 is dropped from eth's map and a3 is stored, then wlan's entry is
         * removed. Observers get removals {a1, b1} and addition {a3}.
         */
        private synchronized void pollInterfaces() {
            Set<NetworkInterface> interfaces;
            try {
                interfaces = getExternalInterfaces();
            } catch (final IOException e) {
                LOGGER.error("Unable to query network interfaces: {}", e.getMessage(), e);
                return;
            }

            final Collection<InetAddress> removedAddresses = new HashSet<>();
            final Collection<InetAddress> newAddresses = new HashSet<>();
            final Set<Integer> seenInterfaces = new HashSet<>();
            boolean allInterfacesSeen = true;

            for (final NetworkInterface iFace : interfaces) {
                // Stop cancels with interruption, so a poll interrupted here returns without
                // notifying anyone.
                if (Thread.interrupted()) {
                    return;
                }

                final Optional<Integer> optionalHashCode = computeInterfaceHashCode(iFace);

                if (!optionalHashCode.isPresent()) {
                    allInterfacesSeen = false;
                    continue; // error already logged in internal method call above
                }

                final int iFaceHashCode = optionalHashCode.get();
                seenInterfaces.add(iFaceHashCode);
                // A first-seen interface gets an empty inner map, so all of its addresses count as
                // new.
                final Map<Integer, InetAddress> knownAddresses = interfaceAddressMap
                        .computeIfAbsent(iFaceHashCode, hashCode -> new HashMap<>());

                Validate.notNull(knownAddresses, "'knownAddresses' must not be null");

                final Map<Integer, InetAddress> availableAddresses = getAddresses(filterAddresses(iFace, filter));

                // detect changes..(removed addresses)
                final Collection<Integer> removedAddressKeys = new HashSet<>(knownAddresses.keySet());
                removedAddressKeys.removeAll(availableAddresses.keySet());
                // knownAddresses::remove both drops each stale entry and returns the address to
                // report as removed.
                removedAddresses.addAll(removedAddressKeys.stream().map(knownAddresses::remove).collect(Collectors.toList()));

                // detect changes.. (new addresses)
                for (Map.Entry<Integer, InetAddress> entry : availableAddresses.entrySet()) {
                    // putIfAbsent keeps the stored instance for an address that is already known,
                    // so only keys not seen before are reported.
                    if (knownAddresses.putIfAbsent(entry.getKey(), entry.getValue()) == null) {
                        newAddresses.add(entry.getValue());
                    }
                }
            }

            // Interfaces no longer present have all their known addresses reported as removed.
            if (allInterfacesSeen) {
                // This only runs when every interface produced a key; otherwise an interface that
                // failed to produce a key could be mistaken for a vanished one.
                final Collection<Integer> vanishedInterfaces = new HashSet<>(interfaceAddressMap.keySet());
                vanishedInterfaces.removeAll(seenInterfaces);
                vanishedInterfaces.forEach(key -> removedAddresses.addAll(interfaceAddressMap.remove(key).values()));
            }

            // Empty sets are passed through as well; observers then receive no calls.
            notifyObservers(removedAddresses, newAddresses);
        }
    }

    /**
     * Holds observers only. Attaching here sends nothing, because no addresses are known in this
     * state.
     */
    private static final class StoppedState implements ObservationState {

        @Nonnull
        private final Collection<DiscoveryObserver> observers = new CopyOnWriteArraySet<>();
        @Nonnull
        private final Scheduler scheduler;

        private StoppedState(@Nonnull final Scheduler sharedScheduler) {
            // Initial state created by the monitor's constructor, with no observers.
            this(sharedScheduler, Collections.emptyList());
        }

        private StoppedState(
                @Nonnull final Scheduler sharedScheduler,
                @Nonnull final Collection<DiscoveryObserver> initialObservers) {

            scheduler = sharedScheduler;
            observers.addAll(initialObservers);
        }

        @Override
        public boolean attach(@Nonnull final DiscoveryObserver observer) {
            return observers.add(observer);
        }

        @Override
        public boolean detach(@Nonnull final DiscoveryObserver observer) {
            return observers.remove(observer);
        }

        @Override
        public void start(@Nonnull final ScheduledNetworkInterfaceMonitor context) {
            // The filter comes from the outer monitor, so every started state uses the filter
            // given at construction.
            context.setState(new StartedState(
                    scheduler,
                    observers,
                    context.getAddressFilter()
            ));
        }

        @Override
        public void stop(@Nonnull final ScheduledNetworkInterfaceMonitor context) {
            throw new IllegalStateException("Already stopped.");
        }

        @Override
        @Nonnull
        public String toString() {
            return "STOPPED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ScheduledNetworkInterfaceMonitor.class);
    @Nonnull
    private ObservationState state;
    @Nonnull
    private final Predicate<InetAddress> filter;

    /**
     * Constructor
     *
     * @param sharedScheduler shared scheduler used for periodic scanning of the local IP stack
     * @param addressFilter filter to filter out addresses that should not be signalled to the observers
     */
    ScheduledNetworkInterfaceMonitor(
            @Nonnull final Scheduler sharedScheduler,
            @Nonnull final Predicate<InetAddress> addressFilter) {

        // The monitor starts stopped. Observers may be attached before start and will receive the
        // first poll's addresses as additions.
        state = new StoppedState(Validate.notNull(sharedScheduler, "'sharedScheduler' must not be null"));
        filter = Validate.notNull(addressFilter, "'addressFilter' must not be null");
    }

    @Override
    public final synchronized boolean attach(@Nonnull final DiscoveryObserver observer) {
        return state.attach(observer);
    }

    @Override
    public final synchronized boolean detach(@Nonnull final DiscoveryObserver observer) {
        return state.detach(observer);
    }

    @Override
    public final synchronized void start() {
        // A second start throws from the started state; likewise, a second stop throws from the
        // stopped state.
        state.start(this);
    }

    @Override
    public final synchronized void stop() {
        state.stop(this);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    @Nonnull
    private Predicate<InetAddress> getAddressFilter() {
        return filter;
    }

    /**
     * Called from within the synchronized start or stop, so it re-enters the lock that is already
     * held.
     */
    private synchronized void setState(@Nonnull final ObservationState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    private interface ObservationState {

        boolean attach(@Nonnull final DiscoveryObserver observer);

        boolean detach(@Nonnull final DiscoveryObserver observer);

        void start(@Nonnull final ScheduledNetworkInterfaceMonitor context);

        void stop(@Nonnull final ScheduledNetworkInterfaceMonitor context);

    }
}
