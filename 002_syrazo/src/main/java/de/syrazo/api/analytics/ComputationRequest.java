/*
 * Read-only description of a computation: start and end instants, an integer resolution, and sets
 * of room and device identifiers.
 */
package de.syrazo.api.analytics;

import java.time.Instant;
import java.util.Set;

import javax.annotation.Nonnull;

public interface ComputationRequest {

    @Nonnull
    Instant getStart();


    @Nonnull
    Instant getEnd();


    int getResolution();


    @Nonnull
    Set<String> getRoomIdentifier();


    @Nonnull
    Set<String> getDeviceIdentifier();
}
