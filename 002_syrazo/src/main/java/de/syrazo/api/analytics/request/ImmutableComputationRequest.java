/*
 * Immutable computation request, created through its nested builder. The builder's constructor
 * checks the time window and the resolution, the with-methods collect non-empty room and device
 * identifiers, and build passes the builder to the private constructor. That constructor copies
 * both identifier collections into fresh HashSets, so later additions to the same builder leave
 * requests that were already built unchanged. The getters hand out unmodifiable views. Duplicate
 * identifiers collapse to one entry because the builder and the request both store sets.
 */
package de.syrazo.api.analytics.request;

import de.syrazo.api.analytics.ComputationRequest;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

public final class ImmutableComputationRequest implements ComputationRequest {

    @Nonnull
    private final Set<String> rooms;

    @Nonnull
    private final Set<String> devices;

    @Nonnull
    private final Instant start;

    @Nonnull
    private final Instant end;

    private final int resolution;


    public static final class ImmutableComputationRequestBuilder {

        /**
         * A HashSet, so adding the same room twice keeps one copy; the builder keeps changing it
         * until build takes a snapshot.
         */
        @Nonnull
        private final Collection<String> roomIdentifiers = new HashSet<>();

        @Nonnull
        private final Collection<String> deviceIdentifiers = new HashSet<>();

        @Nonnull
        private final Instant startTime;

        @Nonnull
        private final Instant endTime;

        private final int dataResolution;


        public ImmutableComputationRequestBuilder(@Nonnull Instant computationStart, @Nonnull Instant computationEnd, final int computationResolution) {

            // requireNonNull throws NullPointerException with the given message, so a null instant
            // fails before the range checks run.
            startTime = Objects.requireNonNull(computationStart, "'computationStart' must not be null");
            endTime = Objects.requireNonNull(computationEnd, "'computationEnd' must not be null");

            // Resolution must be positive. Values of 0 or -5 fail here, so every built request has
            // a resolution of at least 1.
            if (computationResolution <= 0) {
                throw new IllegalArgumentException("'computationResolution' must be > 0, but was " + computationResolution);
            }

            // Rejects an empty or reversed window. A start and end both at 10:00 fails, as does an
            // end at 09:00; only a strictly later end passes.
            if (startTime.equals(endTime) || startTime.isAfter(endTime)) {
                throw new IllegalArgumentException("'computationStart' must be before 'computationEnd'.");
            }

            dataResolution = computationResolution;
        }


        /**
         *  The added room will be processed for this report
         *
         *  @param roomIdentifier - the room identifier
         */
        @Nonnull
        ImmutableComputationRequestBuilder withRoom(@Nonnull final String roomIdentifier) {

            // This method has package access, so only code in this package can add rooms one at a
            // time. A null fails with NullPointerException, an empty string fails with
            // IllegalArgumentException, and a whitespace-only name such as " " is accepted.
            Objects.requireNonNull(roomIdentifier, "'roomIdentifier' must not be null");

            if (roomIdentifier.isEmpty()) {
                throw new IllegalArgumentException("'roomIdentifier' must not be empty");
            }

            roomIdentifiers.add(roomIdentifier);

            return this;
        }


        /**
         *  All added rooms will be processed for this report
         *
         *  @param identifiers - a Collection of String room identifiers
         */
        @Nonnull
        ImmutableComputationRequestBuilder withRooms(@Nonnull final Collection<String> identifiers) {

            Objects.requireNonNull(identifiers, "'identifiers' must not be null");

            // Checks the whole collection before adding anything, so one empty identifier leaves
            // the builder unchanged. If the scan reaches a null element, String::isEmpty throws
            // NullPointerException.
            if (identifiers.stream().anyMatch(String::isEmpty)) {
                throw new IllegalArgumentException("'identifiers' must not contain empty values.");
            }

            roomIdentifiers.addAll(identifiers);

            return this;
        }


        /**
         *  The added device will be processed for this report
         *
         *  @param deviceIdentifier - the device identifier
         */
        @Nonnull
        ImmutableComputationRequestBuilder withDevice(@Nonnull final String deviceIdentifier) {

            Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");

            if (deviceIdentifier.isEmpty()) {
                throw new IllegalArgumentException("'deviceIdentifier' must not be empty");
            }

            deviceIdentifiers.add(deviceIdentifier);

            return this;
        }


        /**
         *  All added devices will be processed for this report
         *
         *  @param identifiers - the Collection of String device identifiers
         */
        @Nonnull
        ImmutableComputationRequestBuilder withDevices(@Nonnull final Collection<String> identifiers) {

            Objects.requireNonNull(identifiers, "'identifiers' must not be null");

            // Same all-or-nothing check as withRooms, applied to device identifiers.
            if (identifiers.stream().anyMatch(String::isEmpty)) {
                throw new IllegalArgumentException("'identifiers' must not contain empty values.");
            }

            deviceIdentifiers.addAll(identifiers);

            return this;
        }


        /**
         * Can be called repeatedly. Each call returns an independent request holding the
         * identifiers added up to that point.
         */
        @Nonnull
        public ImmutableComputationRequest build() {
            return new ImmutableComputationRequest(this);
        }
    }


    private ImmutableComputationRequest(@Nonnull final ImmutableComputationRequestBuilder builder) {
        // New sets, so the request never shares the builder's mutable collections.
        rooms = new HashSet<>(builder.roomIdentifiers);
        devices = new HashSet<>(builder.deviceIdentifiers);
        start = builder.startTime;
        end = builder.endTime;
        resolution = builder.dataResolution;
    }


    @Override
    @Nonnull
    public Instant getStart() {
        return start;
    }


    @Override
    @Nonnull
    public Instant getEnd() {
        return end;
    }


    @Override
    public int getResolution() {
        return resolution;
    }


    @Override
    @Nonnull
    public Set<String> getRoomIdentifier() {
        // Read-only view over the private set; trying to modify it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(rooms);
    }


    @Override
    @Nonnull
    public Set<String> getDeviceIdentifier() {
        return Collections.unmodifiableSet(devices);
    }


    @Override
    public String toString() {
        return String.format("%s{rooms=%s, devices=%s, start=%s, end=%s, resolution=%s}", getClass().getSimpleName(), rooms, devices, start, end, resolution);
    }
}
