/*
 * Wraps another place-container factory so that every container it creates also gets a badges
 * manager which follows the devices added to and removed from the place. create lets the delegate
 * build the UI element first, initializes a manager on that element, and attaches to the place
 * element an updater that turns device events into manager calls. The updater resolves each device
 * identifier through the supplied retriever function and caches the result. The returned reference
 * bundles the delegate's reference, the manager and the detaching of the updater into one
 * disposeable.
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
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This {@link UIElementFactory} creates a {@link BadgesManager} for the created UI element and attaches
 * a {@link PlaceElementBadgeUpdater} to the {@link PlaceElement} it was created from.
 *
 * @param <M> Type of model element
 * @param <E> Type of UI item
 */
final class AddPlaceBadges<M extends PlaceElement, E extends Container> implements UIElementFactory<M, E> {

    /**
     * Forwards one place's device add and remove events to a single badges manager, after
     * resolving the event's device identifier to a Device. An event whose identifier cannot be
     * resolved is dropped after a warning.
     */
    private static final class PlaceElementBadgeUpdater implements PlaceObserver {

        @Nonnull
        private final BadgesManager<ElementWithProperties> manager;

        @Nonnull
        private final Function<String, Optional<Device>> deviceRetriever;

        /**
         * Identifiers already resolved, kept for the updater's lifetime; a device found once is
         * reused for its later removal without asking the retriever again.
         */
        @Nonnull
        private final Map<String, Device> devices = new HashMap<>();

        private PlaceElementBadgeUpdater(@Nonnull BadgesManager<ElementWithProperties> badgesManager, @Nonnull Function<String, Optional<Device>> deviceSupplier) {
            this.manager = badgesManager;
            this.deviceRetriever = deviceSupplier;
        }

        @Override
        public void onDeviceAdded(@Nonnull DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            // When the lookup yields nothing, the manager is not called.
            getDevice(element.getIdentifier()).ifPresent(manager::elementAdded);
        }

        @Override
        public void onDeviceRemoved(@Nonnull DeviceElement element) {
            Validate.notNull(element, "'element' must not be null");
            getDevice(element.getIdentifier()).ifPresent(manager::elementRemoved);
        }

        /**
         * Returns the cached device when there is one. Otherwise it asks the retriever and caches
         * only a present result, so a failed lookup is retried on the next event for that
         * identifier. The map's monitor is held across the retriever call, so concurrent events
         * for one identifier do not both run the lookup.
         */
        private Optional<Device> getDevice(@Nonnull String identifier) {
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

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AddPlaceBadges.class);

    @Nonnull
    private static final BadgesManagerFactory<ElementWithProperties> FACTORY = PlaceContainerBadgesManagerFactory.getInstance();

    @Nonnull
    private final UIElementFactory<M, E> delegate;

    @Nonnull
    private final Function<String, Optional<Device>> deviceRetriever;

    AddPlaceBadges(@Nonnull UIElementFactory<M, E> delegateFactory, @Nonnull Function<String, Optional<Device>> deviceSupplier) {
        this.deviceRetriever = Validate.notNull(deviceSupplier, "'deviceSupplier' must not be null");
        this.delegate = Validate.notNull(delegateFactory, "'delegateFactory' must not be null");
    }

    @Override
    @Nonnull
    public DisposeableReference<E> create(@Nonnull M modelElement) {
        Validate.notNull(modelElement, "'modelElement' must not be null");

        // The delegate runs first because the manager is initialized on the value of the
        // delegate's reference.
        final DisposeableReference<E> uiElement = delegate.create(modelElement);
        // No elements are passed here; devices reach the manager through later onDeviceAdded calls
        // of the updater.
        final BadgesManager<ElementWithProperties> manager = FACTORY.initialize(uiElement.getValue(), Collections.emptyList());

        final PlaceElementBadgeUpdater placeElementBadgeUpdater = new PlaceElementBadgeUpdater(manager, deviceRetriever);
        modelElement.attach(placeElementBadgeUpdater);
        LOGGER.trace("Initialized badge manager for place '{}'", modelElement.getName());

        // The returned reference exposes the same value as the delegate's. Disposing it disposes
        // the delegate reference and the manager, and runs a hook that detaches the updater so the
        // place no longer sends events to it.
        return new DisposeableReference<>(uiElement.getValue(), SetOfDisposeables.create(uiElement, manager, new AbstractDisposeable() {

            @Override
            protected void disposeHook() {
                modelElement.detach(placeElementBadgeUpdater);
            }
        }));
    }
}
