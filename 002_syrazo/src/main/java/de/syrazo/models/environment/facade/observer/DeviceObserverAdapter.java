package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Adaptor implementing a {@link DeviceObserver} as {@link FieldVisitor}.
 */
public final class DeviceObserverAdapter implements FieldVisitor {
    @Nonnull
    private final DeviceElement device;
    @Nonnull
    private final DeviceObserver adaptee;

    /**
     * Creates a new instance adapting the given {@code deviceObserver} considering the given {@code deviceElement}.
     *
     * @param deviceElement
     *            the device for which updates should be collected, must not be {@code null}
     * @param deviceObserver
     *            encapsulated implementation, must not be {@code null}
     */
    public DeviceObserverAdapter(@Nonnull DeviceElement deviceElement, @Nonnull DeviceObserver deviceObserver) {
        super();

        // Validate.notNull returns its argument, which lets the check and the assignment share one
        // line.
        device = Validate.notNull(deviceElement, "'deviceElement' must not be null");
        adaptee = Validate.notNull(deviceObserver, "'deviceObserver' must not be null");
    }

    /**
     * Each visit overload forwards to the onNewValue of the same value type, adding the device
     * this adapter was created for.
     */
    @Override
    public void visit(@Nonnull String fieldIdentifier, boolean value) {
        adaptee.onNewValue(device, fieldIdentifier, value);
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, double value) {
        adaptee.onNewValue(device, fieldIdentifier, value);
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, int value) {
        adaptee.onNewValue(device, fieldIdentifier, value);
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, @Nonnull String value) {
        adaptee.onNewValue(device, fieldIdentifier, value);
    }
}
