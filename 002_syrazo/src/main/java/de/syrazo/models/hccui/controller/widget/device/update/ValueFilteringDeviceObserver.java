package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A {@link DeviceObserver} that only passes though a value update for a field identifier if
 * {@link DeviceWidgetPredicates#isFieldRelevantForUpdate(String)} returns {@code true} for the incoming field identifier.
 * The object for which the {@code value} updates will be passed through is denoted by the {@code delegate} parameter on
 * object creation.
 */
public class ValueFilteringDeviceObserver implements DeviceObserver
{
    @Nonnull
    private final DeviceWidgetPredicates deviceWidgetPredicates;
    @Nonnull
    private final DeviceObserver delegate;

    /**
     * Constructor.
     *
     * @param predicates       strategy to decide if specific update has an effect on widget.
     * @param delegateObserver the delegate to inform about relevant updates.
     */
    public ValueFilteringDeviceObserver(@Nonnull final DeviceWidgetPredicates predicates, @Nonnull final DeviceObserver delegateObserver)
    {
        // A null argument fails here at construction rather than later, on the first value update.
        deviceWidgetPredicates = Objects.requireNonNull(predicates, "'predicates' must not be null");
        delegate = Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");
    }

    /**
     * All four overloads follow the same check-then-forward pattern, so a change to the filtering
     * rule has to be made in each one.
     */
    @Override
    public final void onNewValue(@Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final boolean value)
    {
        // Only the field identifier is checked; the device is handed to the delegate as it is, so
        // a null device is not rejected here.
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        // Updates for fields that the predicates do not mark as relevant are dropped silently, and
        // the delegate never sees them.
        if (deviceWidgetPredicates.isFieldRelevantForUpdate(fieldIdentifier))
        {
            delegate.onNewValue(device, fieldIdentifier, value);
        }
    }

    @Override
    public final void onNewValue(@Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final double value)
    {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (deviceWidgetPredicates.isFieldRelevantForUpdate(fieldIdentifier))
        {
            delegate.onNewValue(device, fieldIdentifier, value);
        }
    }

    @Override
    public final void onNewValue(@Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final int value)
    {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (deviceWidgetPredicates.isFieldRelevantForUpdate(fieldIdentifier))
        {
            delegate.onNewValue(device, fieldIdentifier, value);
        }
    }

    @Override
    public final void onNewValue(@Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, @Nonnull final String value)
    {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        if (deviceWidgetPredicates.isFieldRelevantForUpdate(fieldIdentifier))
        {
            delegate.onNewValue(device, fieldIdentifier, value);
        }
    }

    @Override
    public final String toString()
    {
        // The output relies on the toString of the predicates and of the delegate.
        return String.format("%s{deviceWidgetPredicates=%s, delegate=%s}", getClass().getSimpleName(), deviceWidgetPredicates, delegate);
    }
}
