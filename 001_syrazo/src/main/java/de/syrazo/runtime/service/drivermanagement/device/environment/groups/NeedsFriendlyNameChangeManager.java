/*
 * Keeps a device in the NeedsName group while its friendly name is null or empty and out of it
 * otherwise. For each observed device an adapter registers itself on the device, sets the initial
 * membership, and re-evaluates it whenever the friendly name changes. The adapter is also the
 * returned disposable: disposing it unregisters it and switches it into a state that only logs
 * later notifications and repeated disposal.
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

final class NeedsFriendlyNameChangeManager extends EnvironmentGroupManager<Device> {
    NeedsFriendlyNameChangeManager(@Nonnull final Environment environment) {
        super(environment, ConfigurationGroupType.NEEDS_NAME);
    }

    /**
     * Holds the device and the group operations handed in by observe; every public call is
     * forwarded to the current state object.
     */
    private static final class NeedsFriedlyNameChangeAdapter extends AdapterImpl implements Disposeable {
        @Nonnull
        private volatile State state;
        @Nonnull
        private final Device device;
        @Nonnull
        private final Consumer<? super Device> remove, add;

        /**
         * Terminal state: disposal and notifications only log a warning, and isDisposed reports
         * true.
         */
        private enum Disposed implements State {
            INSTANCE;

            @Override
            public void dispose(@Nonnull final NeedsFriedlyNameChangeAdapter context) {
                LOGGER.warn("Already disposed");
            }

            @Override
            public boolean isDisposed(@Nonnull final NeedsFriedlyNameChangeAdapter context) {
                return true;
            }

            @Override
            public void notifyChanged(@Nonnull final NeedsFriedlyNameChangeAdapter context, @Nonnull final Notification msg) {
                // Ignore
                LOGGER.warn("Already disposed");
            }

            @Override
            public String toString() {
                return getClass().getSimpleName();
            }
        }

        private enum AwaitingFriendlyNameChange implements State {
            INSTANCE;

            @Override
            public void dispose(@Nonnull final NeedsFriedlyNameChangeAdapter context) {
                // The adapter is unregistered before the state changes, and nothing leads back out
                // of Disposed.
                context.removeAdapter();
                context.setState(Disposed.INSTANCE);
            }

            @Override
            public boolean isDisposed(@Nonnull final NeedsFriedlyNameChangeAdapter context) {
                return false;
            }

            @Override
            public void notifyChanged(@Nonnull final NeedsFriedlyNameChangeAdapter context, @Nonnull final Notification msg) {
                // Any other feature change on the device, such as its place, is ignored here.
                if (msg.getFeature() != EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME) {
                    return;
                }

                context.nameChanged();
            }

            @Override
            public String toString() {
                return getClass().getSimpleName();
            }
        }

        private NeedsFriedlyNameChangeAdapter(
                @Nonnull final Device deviceToObserve, @Nonnull final Consumer<? super Device> addToGroup, @Nonnull final Consumer<? super Device> removeFromGroup
        ) {
            add = addToGroup;
            remove = removeFromGroup;
            device = deviceToObserve;
            // The state is set before the adapter is registered on the device, so any notification
            // delivered after registration finds a state to dispatch to.
            state = AwaitingFriendlyNameChange.INSTANCE;

            device.eAdapters().add(this);
            // Establishes the initial membership at once, since a notification only arrives on a
            // later change.
            nameChanged();
        }

        private void nameChanged() {
            final String friendlyName = device.getFriendlyName();
            // Example: a name of null or "" adds the device's ID to NeedsName; a name such as
            // "Lamp" removes it.
            if (friendlyName == null || friendlyName.isEmpty()) {
                add.accept(device);
                return;
            }

            remove.accept(device);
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

        private interface State {
            void dispose(@Nonnull NeedsFriedlyNameChangeAdapter context);

            boolean isDisposed(@Nonnull NeedsFriedlyNameChangeAdapter context);

            void notifyChanged(@Nonnull NeedsFriedlyNameChangeAdapter context, @Nonnull Notification msg);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NeedsFriendlyNameChangeManager.class);

    @Override
    @Nonnull
    public Disposeable observe(@Nonnull final Device element) {
        Validate.notNull(element, "'element' must not be null");

        // addToGroup and removeFromGroup are passed as consumers; their boolean results are
        // discarded.
        return new NeedsFriedlyNameChangeAdapter(element, this::addToGroup, this::removeFromGroup);
    }
}
