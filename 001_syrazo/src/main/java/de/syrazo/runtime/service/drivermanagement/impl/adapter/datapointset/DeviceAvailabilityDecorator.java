package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapointset;

import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A simple functional decorator for converting {@link DataPointAvailabilitySubject} instances to {@link DeviceAvailabilitySubject} instances.
 *
 * This class is thread-safe regarding concurrent access from multiple threads.
 */
public final class DeviceAvailabilityDecorator implements DeviceAvailabilitySubject {

    /**
     * The subject for the actual data point availability events.
     */
    @Nonnull
    private final DataPointAvailabilitySubject delegate;

    /**
     * Access to the identifiers of the required data points of a device.
     */
    @Nonnull
    private final Function<String, Set<String>> getRequiredDataPoints;

    /**
     * Creates a new instance.
     * @param dataPointSet The data point availability subject to decorate (must not be <code>null</code>).
     * @param requiredDataPointsSupplier Access to the identifiers of the required data points of a device. Must not return <code>null</code>.
     * @throws NullPointerException One of the parameters is <code>null</code>.
     */
    public DeviceAvailabilityDecorator(@Nonnull final DataPointAvailabilitySubject dataPointSet, @Nonnull final Function<String, Set<String>> requiredDataPointsSupplier) {
        // Validate.notNull returns its argument, so the check and the assignment are one step.
        delegate = Validate.notNull(dataPointSet, "'dataPointSet' must not be null");
        getRequiredDataPoints = Validate.notNull(requiredDataPointsSupplier, "'requiredDataPointsSupplier' must not be null");
    }

    @Override
    public boolean attach(@Nonnull final Set<String> requiredDataPointIdentifiers, @Nonnull final DataPointAvailabilityObserver callback) {
        // Delegated unchanged; this decorator keeps no registrations of its own.
        return delegate.attach(requiredDataPointIdentifiers, callback);
    }

    @Override
    public boolean attach(@Nonnull final String deviceIdentifier, @Nonnull final DataPointAvailabilityObserver callback) {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        Validate.notNull(callback, "'callback' must not be null");

        // The function is applied once at attach time; later changes to a device's required data
        // points do not affect an already attached callback.
        final Set<String> requiredDataPoints = getRequiredDataPoints.apply(deviceIdentifier);
        // A function returning null fails here with a NullPointerException naming the device,
        // before anything is registered.
        Validate.notNull(requiredDataPoints, "Got null from function retrieving required data point identifiers of device '%s'", deviceIdentifier);

        // The return value means the callback was new, even across the two attach variants, since
        // the delegate's registrations are keyed by callback alone.
        return delegate.attach(requiredDataPoints, callback);
    }

    @Override
    public boolean detach(@Nonnull final DataPointAvailabilityObserver callback) {
        return delegate.detach(callback);
    }

}
