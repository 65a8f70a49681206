/*
 * Keeps a set of devices drawn from a supplier and announces the difference as device events
 * whenever it is re-read. The group owns a DeviceNotifier: observers attached to the group are
 * attached to the notifier, and each device the group learns of is handed to it so the notifier
 * subscribes to that device. Iteration and streaming use whichever set is current at call time.
 * updateDevices must be called explicitly to refresh the set.
 */
package de.syrazo.api.device.client.util;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.DeviceGroup;
import de.syrazo.api.device.client.DeviceObserver;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

public class MutableDeviceGroup implements DeviceGroup {

    @Nonnull
    private final Supplier< Set< Device > > deviceSupplier;

    @Nonnull
    private volatile Set< Device > devices;

    @Nonnull
    private final DeviceNotifier notifier;

    public MutableDeviceGroup( @Nonnull final Supplier< Set< Device > > devicesSupplier ) {
        notifier = new DeviceNotifier();
        deviceSupplier = devicesSupplier;
        devices = devicesSupplier.get();
        // No observers exist yet, so this only makes the notifier subscribe to each initial
        // device.
        devices.forEach( notifier::onDeviceAdded );
    }

    @Override
    public final boolean attach( @Nonnull final DeviceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );
        return notifier.attach( observer );
    }

    @Override
    public final boolean detach( @Nonnull final DeviceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );
        return notifier.detach( observer );
    }

    @Nonnull
    @Override
    public final DeviceGroup filter( @Nonnull final Predicate< ? super Device > filter ) {
        Objects.requireNonNull( filter, "'filter' must not be null" );

        // The filter runs on every call of the base supplier, not on this group's snapshot, so the
        // new group follows the same source. The new group has its own notifier and needs its own
        // updateDevices calls.
        final Supplier< Set< Device > > filteredSupplier = () -> {
            return deviceSupplier.get().stream().filter( filter ).collect( Collectors.toSet() );
        };

        return new MutableDeviceGroup( filteredSupplier );
    }

    @Nonnull
    @Override
    public final Iterator< Device > iterator() {
        return devices.iterator();
    }

    @Nonnull
    @Override
    public final Stream< Device > stream() {
        return devices.stream();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[deviceSupplier=" ).append( deviceSupplier ).append(
                ",devices=" ).append( devices ).append( "]" );

        return builder.toString();
    }

    public final void updateDevices() {
        final Set< Device > oldDevices = devices;
        final Set< Device > newDevices = deviceSupplier.get();

        // The new set is published before any event fires. Example: old {A, B} and new {B, C} give
        // onDeviceRemoved(A) then onDeviceAdded(C), and B gets no event. Membership is decided by
        // the devices' equals and hashCode.
        devices = Collections.unmodifiableSet( newDevices );

        // Generate removed device events
        for ( final Device oldDevice : oldDevices ) {
            if ( !newDevices.contains( oldDevice ) ) {
                notifier.onDeviceRemoved( oldDevice );
            }
        }

        // Generate added device events
        for ( final Device newDevice : newDevices ) {
            if ( !oldDevices.contains( newDevice ) ) {
                notifier.onDeviceAdded( newDevice );
            }
        }
    }

}
