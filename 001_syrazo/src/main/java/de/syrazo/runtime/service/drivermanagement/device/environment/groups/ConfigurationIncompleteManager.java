/*
 * Puts an observed device into the ConfigurationIncomplete group while its ID is in any of the
 * NeedsDriverConfiguration, NeedsName or NeedsPlace groups, and takes it out once it is in none.
 * Each device has a two-state machine whose transitions call the add or remove operation, so
 * repeated signals in the same state do nothing. One adapter on the three source groups reacts to
 * any change of their elements by re-checking every observed device against the union of their
 * IDs. It is attached with the first observed device and disposed when the last one stops.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ConfigurationIncompleteManager extends EnvironmentGroupManager<Device> {
    /**
     * Start state; only a signal of incompleteness moves it on, adding the device to the group.
     */
    private enum ConfigurationComplete implements DeviceConfigurationState {
        INSTANCE;

        @Override
        public void configurationComplete(@Nonnull final DeviceConfiguration context) {
            // Ignored, already configuration complete
        }

        @Override
        public void configurationIncomplete(@Nonnull final DeviceConfiguration context) {
            context.setState(ConfigurationIncomplete.INSTANCE);
            context.reportIncomplete();
        }

        @Override
        public String toString() {
            return ConfigurationComplete.class.getSimpleName();
        }
    }

    private enum ConfigurationIncomplete implements DeviceConfigurationState {
        INSTANCE;

        @Override
        public void configurationComplete(@Nonnull final DeviceConfiguration context) {
            context.setState(ConfigurationComplete.INSTANCE);
            context.reportComplete();
        }

        @Override
        public void configurationIncomplete(@Nonnull final DeviceConfiguration context) {
            // Ignored, already configuration incomplete
        }

        @Override
        public String toString() {
            return ConfigurationIncomplete.class.getSimpleName();
        }
    }

    /**
     * Per-device context of the state machine: completion runs the remove callback and
     * incompleteness the add callback.
     */
    private static final class DeviceConfiguration {
        @Nonnull
        private volatile DeviceConfigurationState state = ConfigurationComplete.INSTANCE;
        @Nonnull
        private final Runnable completeCallback, incompleteCallback;

        private DeviceConfiguration(@Nonnull final Runnable onComplete, @Nonnull final Runnable onIncomplete) {
            completeCallback = onComplete;
            incompleteCallback = onIncomplete;
        }

        private void configurationComplete() {
            state.configurationComplete(this);
        }

        private void configurationIncomplete() {
            state.configurationIncomplete(this);
        }

        private void reportComplete() {
            completeCallback.run();
        }

        private void reportIncomplete() {
            incompleteCallback.run();
        }

        private void setState(@Nonnull final DeviceConfigurationState newState) {
            state = newState;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationIncompleteManager.class);

    @Nonnull
    private final Map<String, DeviceConfiguration> devices = new HashMap<>();

    /**
     * Field initialisers run after the super constructor has set the environment, so getOrCreate
     * works here, and the constructor body can already use this field.
     */
    @Nonnull
    private final Collection<Group> groups = getGroups();

    @Nonnull
    private final SingletonAdapterImpl groupElementsObserver = new SingletonAdapterImpl() {
        @Override
        public void notifyChanged(final Notification msg) {
            // Only changes to a group's element list trigger a re-check.
            if (msg.getFeature() == EnvironmentPackage.Literals.GROUP__ELEMENTS) {
                checkConfigurationOfAllDevices();
            }
        }
    };

    ConfigurationIncompleteManager(@Nonnull final Environment environment) {
        super(Validate.notNull(environment, "'environment' must not be null"), ConfigurationGroupType.CONFIGURATION_INCOMPLETE);

        // Use a clean device list
        getOrCreate(ConfigurationGroupType.CONFIGURATION_INCOMPLETE).getElements().retainAll(getIncompleteElementIDs());
    }

    @Override
    @Nonnull
    public Disposeable observe(@Nonnull final Device element) {
        Validate.notNull(element, "'element' must not be null");

        final String identifier = element.getId();
        final DeviceConfiguration deviceConfiguration = new DeviceConfiguration(() -> removeFromGroup(element), () -> addToGroup(element));
        // Seeds the state before the device is registered, so a device that already needs
        // configuration is added at once; a complete one stays as it is.
        if (getIncompleteElementIDs().contains(identifier)) {
            deviceConfiguration.configurationIncomplete();
        }

        synchronized (devices) {
            // For the first device, add the observer for the group
            if (devices.isEmpty())
                for (final Group group : groups) {
                    group.eAdapters().add(groupElementsObserver);
                }

            devices.put(identifier, deviceConfiguration);
        }
        LOGGER.trace("Observing device '{}' for configuration completeness", identifier);

        return new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                stopObserving(element);
            }
        };
    }

    private void checkConfigurationOfAllDevices() {
        final Collection<Map.Entry<String, DeviceConfiguration>> deviceConfigurations;
        // Entries are copied under the lock and the transitions run outside it, since their
        // callbacks write to the incomplete group.
        synchronized (devices) {
            deviceConfigurations = new ArrayList<>(devices.entrySet());
        }
        final Set<String> incompleteElementIDs = getIncompleteElementIDs();

        for (final Map.Entry<String, DeviceConfiguration> deviceConfigurationEntry : deviceConfigurations) {
            // Example: when a device's ID leaves NeedsName and no other source group lists it, an
            // incomplete device moves to complete and is removed.
            if (incompleteElementIDs.contains(deviceConfigurationEntry.getKey())) {
                deviceConfigurationEntry.getValue().configurationIncomplete();
            } else {
                deviceConfigurationEntry.getValue().configurationComplete();
            }
        }
    }

    @Nonnull
    private Collection<Group> getGroups() {
        return Arrays.asList(
                getOrCreate(ConfigurationGroupType.NEEDS_DRIVER_CONFIGURATION),
                getOrCreate(ConfigurationGroupType.NEEDS_NAME),
                getOrCreate(ConfigurationGroupType.NEEDS_PLACE)
        );
    }

    @Nonnull
    private Set<String> getIncompleteElementIDs() {
        final Set<String> incompleteElements = new HashSet<>();

        // A device listed in two source groups counts once.
        groups.stream().map(Group::getElements).forEach(incompleteElements::addAll);

        return incompleteElements;
    }

    private void stopObserving(@Nonnull final Device element) {
        synchronized (devices) {
            devices.remove(element.getId());

            // Disposing the observer here pairs with attaching it for the first device.
            if (devices.isEmpty()) {
                groupElementsObserver.dispose();
            }
        }
    }

    private interface DeviceConfigurationState {
        void configurationComplete(@Nonnull DeviceConfiguration context);

        void configurationIncomplete(@Nonnull DeviceConfiguration context);
    }
}
