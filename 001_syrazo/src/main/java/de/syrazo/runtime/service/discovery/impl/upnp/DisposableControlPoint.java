/*
 * Exposes a Cling control point as a disposable UPnP discovery source using two states.
 * StartedState owns a ConvertingRegistryListener registered with Cling's registry and answers
 * queries from it. DisposedState throws DisposedException for every operation except isDisposed
 * and toString. All public methods synchronize on this instance and delegate to the current state.
 * Disposal moves from started to disposed once, and a second dispose throws.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposedException;
import de.syrazo.utilities.observer.Observer;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

public class DisposableControlPoint implements UPnPControlPoint, Disposeable {

    private static final class StartedState implements ControlPointState {

        @Nonnull
        private final ConvertingRegistryListener listener;
        @Nonnull
        private final DisposableControlPointAdapter controlPoint;

        /**
         * The listener is registered before the registry's existing devices are replayed through
         * remoteDeviceAdded, so devices Cling already knew are recorded too. No observer can be
         * attached during this replay, so it only fills the device map and sends no events.
         */
        private StartedState(@Nonnull final org.fourthline.cling.controlpoint.ControlPoint controlPoint) {
            this.controlPoint = new DisposableControlPointAdapter(controlPoint);
            final Registry registry = Validate.notNull(controlPoint.getRegistry(), "cling's registry must not be null");
            listener = new ConvertingRegistryListener(this.controlPoint);
            registry.addListener(listener);

            // Iterate over remote devices which already exist in the Cling framework and add them
            final Collection<RemoteDevice> devices = registry.getRemoteDevices();
            if (devices == null) {
                return;
            }

            for (RemoteDevice device : devices) {
                if (device == null) {
                    continue;
                }

                listener.remoteDeviceAdded(registry, device);
            }
        }

        @Override
        public void dispose(@Nonnull final DisposableControlPoint context) {
            controlPoint.dispose();
            context.setState(new DisposedState());
        }

        @Nonnull
        @Override
        public Set<UPnPDevice> getDiscoveredElements() {
            return listener.getDevices();
        }

        @Nonnull
        @Override
        public Set<UPnPDevice> addObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
            // Attaches before taking the snapshot, so a device discovered in between may appear
            // both in the returned set and as an event to the observer.
            listener.attachObserver(observer);
            return getDiscoveredElements();
        }

        @Override
        public void removeObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
            listener.detachObserver(observer);
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public String toString() {
            return "STARTED";
        }
    }

    private static final class DisposedState implements ControlPointState {

        @Override
        public void dispose(@Nonnull final DisposableControlPoint context) {
            throw new DisposedException("Already disposed");
        }

        @Nonnull
        @Override
        public Set<UPnPDevice> getDiscoveredElements() {
            throw new DisposedException("Unable to retrieve discovered elements: Already disposed");
        }

        @Nonnull
        @Override
        public Set<UPnPDevice> addObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
            throw new DisposedException("Unable add observer: Already disposed");
        }

        @Override
        public void removeObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
            throw new DisposedException("Unable to remove observer: Already disposed");
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public String toString() {
            return "STOPPED";
        }
    }

    @Nonnull
    private ControlPointState state;

    /**
     * The started state is built eagerly, so constructing this object registers the listener and
     * replays known devices immediately.
     */
    public DisposableControlPoint(@Nonnull final org.fourthline.cling.controlpoint.ControlPoint controlPoint) {
        state = new StartedState(Validate.notNull(controlPoint, "controlPoint must not be null"));
    }

    private synchronized void setState(@Nonnull final ControlPointState newState) {
        this.state = newState;
    }

    @Nonnull
    @Override
    public final synchronized Set<UPnPDevice> getDiscoveredElements() {
        return state.getDiscoveredElements();
    }

    @Nonnull
    @Override
    public final synchronized Set<UPnPDevice> addObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
        // A null observer is rejected before the state is consulted, so it fails validation even
        // after disposal.
        return state.addObserver(Validate.notNull(observer, "observer must not be null"));
    }

    @Override
    public final synchronized void removeObserver(@Nonnull final Observer<DiscoveryEvent<UPnPDevice>> observer) {
        state.removeObserver(Validate.notNull(observer, "observer must not be null"));
    }

    @Override
    public final synchronized void dispose() {
        // The state decides the outcome: the started state disposes and replaces itself, and the
        // disposed state throws.
        state.dispose(this);
    }

    @Override
    public final synchronized boolean isDisposed() {
        return state.isDisposed();
    }

    @Override
    public final synchronized String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    private interface ControlPointState {

        void dispose(@Nonnull DisposableControlPoint caller);

        @Nonnull
        Set<UPnPDevice> getDiscoveredElements();

        @Nonnull
        Set<UPnPDevice> addObserver(@Nonnull Observer<DiscoveryEvent<UPnPDevice>> observer);

        void removeObserver(@Nonnull Observer<DiscoveryEvent<UPnPDevice>> observer);

        boolean isDisposed();
    }
}
