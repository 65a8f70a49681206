/*
 * Keeps a device in the NeedsPlace group while it belongs to an environment but has no place, and
 * out of it otherwise. Each observed device gets an adapter that registers on the device, sets the
 * initial membership, and re-evaluates it when the place identifier or the device's environment
 * changes. The adapter doubles as the returned disposable, with a running state and a terminal
 * disposed state that only logs.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class NeedsPlaceManager extends EnvironmentGroupManager<Device> {
    NeedsPlaceManager(@Nonnull final Environment environment) {
        super(environment, ConfigurationGroupType.NEEDS_PLACE);
    }

    /**
     * Public calls go to the current state; the add and remove operations come from observe.
     */
    private static final class NeedsPlaceAdapter extends AdapterImpl implements Disposeable {
        @Nonnull
        private volatile State state;
        @Nonnull
        private final Device device;
        @Nonnull
        private final Consumer<? super Device> add, remove;

        /**
         * Reached only through Running.dispose; from here nothing changes membership again.
         */
        private enum Disposed implements State {
            INSTANCE;

            @Override
            public void dispose(@Nonnull final NeedsPlaceAdapter context) {
                LOGGER.warn("Already disposed");
            }

            @Override
            public boolean isDisposed(@Nonnull final NeedsPlaceAdapter context) {
                return true;
            }

            @Override
            public void notifyChanged(@Nonnull final NeedsPlaceAdapter context, @Nonnull final Notification msg) {
                // Ignore
                LOGGER.warn("Already disposed");
            }

            @Override
            public String toString() {
                return getClass().getSimpleName();
            }
        }

        private enum Running implements State {
            INSTANCE;

            @Override
            public void dispose(@Nonnull final NeedsPlaceAdapter context) {
                context.removeAdapter();
                context.setState(Disposed.INSTANCE);
            }

            @Override
            public boolean isDisposed(@Nonnull final NeedsPlaceAdapter context) {
                return false;
            }

            @Override
            public void notifyChanged(@Nonnull final NeedsPlaceAdapter context, @Nonnull final Notification msg) {
                // Both features are checked because either one can change the result of
                // updateLabel.
                if (msg.getFeature() != EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER
                        && msg.getFeature() != EnvironmentPackage.Literals.DEVICE__ENVIRONMENT) {
                    return;
                }

                context.updateLabel();
            }

            @Override
            public String toString() {
                return getClass().getSimpleName();
            }
        }

        private NeedsPlaceAdapter(
                @Nonnull final Device deviceToObserve, @Nonnull final Consumer<? super Device> addToGroup, @Nonnull final Consumer<? super Device> removeFromGroup
        ) {
            add = addToGroup;
            remove = removeFromGroup;
            // Running is set before registration, so notifications that arrive once the adapter is
            // in the device's list can be dispatched.
            state = Running.INSTANCE;
            device = deviceToObserve;

            device.eAdapters().add(this);
            // Sets membership for the current values at once rather than waiting for the first
            // change.
            updateLabel();
        }

        @Override
        public void dispose() {
            state.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return state.isDisposed(this);
        }

        @Override
        public void notifyChanged(final Notification msg) {
            Validate.notNull(msg, "'msg' must not be null");

            state.notifyChanged(this, msg);
        }

        private void removeAdapter() {
            device.eAdapters().remove(this);

            LOGGER.trace("Removed adapter from device '{}'", device.getId());
        }

        private void setState(@Nonnull final State newState) {
            state = newState;
        }

        private void updateLabel() {
            // A device with no environment is never labelled, so it is removed whatever its place
            // is.
            if (device.getEnvironment() == null) {
                remove.accept(device);
                return;
            }

            // Example: a device in an environment with getPlace() null is added; once a place is
            // assigned and a change notification arrives, getPlace() is non-null and the device is
            // removed.
            if (device.getPlace() == null) {
                add.accept(device);
            } else {
                remove.accept(device);
            }
        }

        private interface State {
            void dispose(@Nonnull NeedsPlaceAdapter context);

            boolean isDisposed(@Nonnull NeedsPlaceAdapter context);

            void notifyChanged(@Nonnull NeedsPlaceAdapter context, @Nonnull Notification msg);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NeedsPlaceManager.class);

    @Override
    @Nonnull
    public Disposeable observe(@Nonnull final Device element) {
        Validate.notNull(element, "'element' must not be null");

        // Each call creates and registers a new adapter; the returned handle is the only way to
        // remove it.
        return new NeedsPlaceAdapter(element, this::addToGroup, this::removeFromGroup);
    }
}
