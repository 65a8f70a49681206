/*
 * Observes an environment's device list and, for each added device, starts three label managers:
 * needs friendly name, needs place and configuration incomplete. All devices of that environment
 * share these managers. The handles they return are combined into one disposable per device, so
 * removing the device, or disposing the whole observation, stops all three.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@linkplain GroupsManager Groups manager} initialising different groups for
 * labeling devices.
 */
public final class DevicesConfigurationGroupsManager implements GroupsManager<Environment> {
    /**
     * Created once per observed environment; the manager constructors find or create their groups
     * in that environment up front.
     */
    private static final class DeviceObserver implements ListAdapterUtility.ListObserver<Device> {
        private final Set<GroupsManager<Device>> groupManagers;

        private DeviceObserver(@Nonnull final Environment environment) {
            // A HashSet gives no iteration order, so the managers start observing a device in no
            // fixed order.
            groupManagers = new HashSet<>();
            groupManagers.add(new NeedsFriendlyNameChangeManager(environment));
            groupManagers.add(new NeedsPlaceManager(environment));
            groupManagers.add(new ConfigurationIncompleteManager(environment));
        }

        private final Map<Device, Disposeable> deviceDisposables = new HashMap<>();

        @Override
        public void added(@Nonnull final Device element) {
            Validate.notNull(element, "'element' must not be null");

            final Collection<Disposeable> disposables = new ArrayList<>(groupManagers.size());
            for (final GroupsManager<Device> manager : groupManagers) {
                disposables.add(manager.observe(element));
            }

            synchronized (deviceDisposables) {
                // Keyed by the device object, so removed must receive the same instance to find
                // its handle.
                deviceDisposables.put(element, SetOfDisposeables.create(disposables));
            }
            LOGGER.trace("Set up label managers for device '{}'", element.getId());
        }

        @Override
        public void disposed() {
            final Collection<Disposeable> allDisposables;

            synchronized (deviceDisposables) {
                // Takes and clears the handles under the lock, then disposes them outside it so
                // the managers' work runs without holding the map.
                allDisposables = new HashSet<>(deviceDisposables.values());
                deviceDisposables.clear();
            }

            allDisposables.forEach(Disposeable::dispose);
        }

        @Override
        public void removed(@Nonnull final Device element) {
            Validate.notNull(element, "'element' must not be null");

            final Disposeable managerDisposable;
            synchronized (deviceDisposables) {
                managerDisposable = deviceDisposables.remove(element);
            }

            // A device not recorded by added, or already removed, is only logged and otherwise
            // ignored.
            if (null == managerDisposable) {
                LOGGER.warn("No label manager found for device '{}'", element.getId());
                return;
            }

            managerDisposable.dispose();
            LOGGER.trace("Disposed label managers of device '{}'", element.getId());
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesConfigurationGroupsManager.class);

    @Override
    @Nonnull
    public Disposeable observe(@Nonnull final Environment element) {
        Validate.notNull(element, "'element' must not be null");

        // Returns the handle from ListAdapterUtility; the observer it receives is bound to this
        // environment.
        return ListAdapterUtility.observe(element, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, new DeviceObserver(element));
    }
}
