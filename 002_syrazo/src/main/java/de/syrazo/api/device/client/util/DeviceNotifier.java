/*
 * Fans device events out to every attached observer while itself observing the devices it is told
 * about. Each DeviceObserver method rejects a null argument and then forwards the same call to all
 * observers. onDeviceAdded and onDeviceRemoved also attach or detach this notifier on the device,
 * so that device's later attribute, property, name, place, status and symbol events pass through
 * here until it is removed. Observers live in one copy-on-write set shared by attach, detach and
 * every dispatch.
 */
package de.syrazo.api.device.client.util;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.DeviceObserver;
import de.syrazo.api.device.client.DeviceSubject;
import de.syrazo.api.device.client.Field;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Thread-safe reusable implementation of the {@link DeviceObserver} and {@link DeviceSubject}.
 * <p>
 * Observers attached to this notifier are forwarded all device events the notifier receives. On a device being added
 * the notifier attaches itself to that device, and on a device being removed it detaches itself again.
 */
@ThreadSafe
public class DeviceNotifier implements DeviceObserver, DeviceSubject {

    /**
     * Each dispatch iterates a snapshot of this copy-on-write set, so an observer attaching or
     * detaching during a callback affects only later events. Adding an observer that is already
     * present keeps a single entry and returns false.
     */
    @Nonnull
    private final Set< DeviceObserver > observers;

    public DeviceNotifier() {
        observers = new CopyOnWriteArraySet<>();
    }

    @Override
    public final boolean attach( @Nonnull final DeviceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );

        return observers.add( observer );
    }

    @Override
    public final boolean detach( @Nonnull final DeviceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );

        return observers.remove( observer );
    }

    @Override
    public final void onAttributeChanged( @Nonnull final Field attribute ) {
        Objects.requireNonNull( attribute, "'attribute' must not be null" );

        observers.forEach( observer -> observer.onAttributeChanged( attribute ) );
    }

    @Override
    public final void onDeviceAdded( @Nonnull final Device device ) {
        Objects.requireNonNull( device, "'device' must not be null" );

        // Observers hear of the addition before this notifier subscribes to the device, so they
        // have seen the device added before any of its events reach them.
        observers.forEach( observer -> observer.onDeviceAdded( device ) );
        device.attach( this );
    }

    @Override
    public final void onDeviceRemoved( @Nonnull final Device device ) {
        Objects.requireNonNull( device, "'device' must not be null" );

        // Observers are told of the removal first, and only then does this notifier unsubscribe,
        // so no later events from this device are relayed.
        observers.forEach( observer -> observer.onDeviceRemoved( device ) );
        device.detach( this );
    }

    @Override
    public final void onNameChanged( @Nonnull final Device element ) {
        Objects.requireNonNull( element, "'element' must not be null" );

        observers.forEach( observer -> observer.onNameChanged( element ) );
    }

    @Override
    public final void onPlaceChanged( @Nonnull final Device device ) {
        Objects.requireNonNull( device, "'device' must not be null" );

        observers.forEach( observer -> observer.onPlaceChanged( device ) );
    }

    @Override
    public final void onPropertyChanged( @Nonnull final Field property ) {
        Objects.requireNonNull( property, "'property' must not be null" );

        observers.forEach( observer -> observer.onPropertyChanged( property ) );
    }

    @Override
    public final void onStatusChanged( @Nonnull final Device device ) {
        Objects.requireNonNull( device, "'device' must not be null" );

        observers.forEach( observer -> observer.onStatusChanged( device ) );
    }

    @Override
    public final void onSymbolChanged( @Nonnull final Device device ) {
        Objects.requireNonNull( device, "'device' must not be null" );

        observers.forEach( observer -> observer.onSymbolChanged( device ) );
    }

    @Override
    public final String toString() {
        return String.format( "%s[observers='%s']", getClass().getSimpleName(), observers.size() );
    }

}
