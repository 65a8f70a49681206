/*
 * Wraps another place-container factory so that each created container also gets badges that
 * follow the devices of its place. create lets the delegate build the container and initializes a
 * badge manager for it from a shared factory, starting with no elements. It then attaches an
 * observer to the place element, and the observer turns device added and removed events into
 * elementAdded and elementRemoved calls on the manager. Device identifiers are resolved to Device
 * objects through the supplied lookup function. The returned reference bundles the delegate's
 * reference, the manager and a disposeable that detaches the observer.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.controller.badges.BadgesManager;
import de.syrazo.models.hccui.controller.badges.BadgesManagerFactory;
import de.syrazo.models.hccui.controller.devices.badge.PlaceContainerBadgesManagerFactory;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AddPlaceBadges<M extends PlaceElement, E extends Container> implements UIElementFactory<M, E> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AddPlaceBadges.class);

    @Nonnull
    private static final BadgesManagerFactory<ElementWithProperties> FACTORY = PlaceContainerBadgesManagerFactory.getInstance();

    @Nonnull
    private final UIElementFactory<M, E> delegate;

    @Nonnull
    private final Function<String, Optional<Device>> deviceRetriever;

    /**
     * Both arguments are checked with Validate.notNull, which throws NullPointerException when one
     * is null.
     */
    AddPlaceBadges(@Nonnull final UIElementFactory<M, E> delegateFactory, @Nonnull final Function<String, Optional<Device>> deviceSupplier) {
        this.deviceRetriever = Validate.notNull(deviceSupplier, "'deviceSupplier' must not be null");
        this.delegate = Validate.notNull(delegateFactory, "'delegateFactory' must not be null");
    }

    @Nonnull
    @Override
    public DisposeableReference<E> create(@Nonnull final M modelElement) {
        Validate.notNull(modelElement, "'modelElement' must not be null");
        final DisposeableReference<E> uiElement = delegate.create(modelElement);

        // The manager starts empty and is filled only through later observer callbacks.
        final BadgesManager<ElementWithProperties> manager = FACTORY.initialize(uiElement.getValue(), Collections.emptyList());

        final PlaceElementBadgeUpdater placeElementBadgeUpdater = new PlaceElementBadgeUpdater(manager, deviceRetriever);
        modelElement.attach(placeElementBadgeUpdater);
        LOGGER.trace("Initialized badge manager for place '{}'", modelElement.getName());
        // The UI element is exposed as the value, and the delegate's reference, the manager and
        // the detaching disposeable are passed along so that disposing the result also disposes
        // them.
        return new DisposeableReference<>(uiElement.getValue(), uiElement, manager, new AbstractDisposeable() {

            @Override
            protected void disposeHook() {
                modelElement.detach(placeElementBadgeUpdater);
            }
        });
    }

    /**
     * Observer of one place that forwards its device membership changes to that place's badge
     * manager.
     */
    private static final class PlaceElementBadgeUpdater implements PlaceObserver {

        @Nonnull
        private final BadgesManager<ElementWithProperties> manager;

        @Nonnull
        private final Function<String, Optional<Device>> deviceRetriever;

        /**
         * Caches devices by identifier. Entries are kept after a device is removed, so a later
         * re-add reuses the cached Device.
         */
        @Nonnull
        private final Map<String, Device> devices = new HashMap<>();

        private PlaceElementBadgeUpdater(@Nonnull final BadgesManager<ElementWithProperties> badgesManager,
                @Nonnull final Function<String, Optional<Device>> deviceSupplier) {
            this.manager = badgesManager;
            this.deviceRetriever = deviceSupplier;
        }

        @Override
        public void onDeviceAdded(@Nonnull final DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            // If the identifier cannot be resolved, the event is dropped after getDevice logs a
            // warning.
            getDevice(element.getIdentifier()).ifPresent(manager::elementAdded);
        }

        @Override
        public void onDeviceRemoved(@Nonnull final DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            getDevice(element.getIdentifier()).ifPresent(manager::elementRemoved);
        }

        @Override
        public void onRenamed(@Nonnull final String newName) {
            // Unused on purpose.
        }

        /**
         * Lookups run while holding the map's lock, so a concurrent request for the same
         * identifier waits and then finds the cached Device. Failed lookups are not cached, so
         * they are retried on the next event.
         */
        private Optional<Device> getDevice(@Nonnull final String identifier) {
            synchronized (devices) {
                final Device device = devices.get(identifier);
                if (device != null) {
                    return Optional.of(device);
                }
                final Optional<Device> retrievedDevice = deviceRetriever.apply(identifier);
                if (retrievedDevice.isPresent()) {
                    devices.put(identifier, retrievedDevice.get());
                } else {
                    LOGGER.warn("Failed to retrieve device for identifier '{}'", identifier);
                }
                return retrievedDevice;
            }
        }
    }
}
