/*
 * Keeps an environment's places in step with its device list. The constructor subscribes a list
 * observer to the environment's devices feature. Each added device is walked by a field visitor
 * which, for the location field only, puts the device into the place with that identifier,
 * creating a room when none matches. Each removal sweeps out every place left without devices.
 * Calling close disposes the subscription, after which changes to the list are no longer handled
 * here.
 */
package de.syrazo.runtime.service.setup.api;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Automatically adds newly registered devices to the place whose identifier equals the value of the device field
 * {@code http://syrazo.de#configuredLocationName}. If no place with that identifier exists, a room is created.
 * Upon removal of a device, all places without devices are removed from the environment.
 */
public class DeviceDistributingObserver implements AutoCloseable {

    private static final class DeviceDistributingFieldVisitor implements FieldVisitor {

        @Nonnull private final Device deviceElement;

        @Nonnull private final Environment environment;

        private DeviceDistributingFieldVisitor(@Nonnull final Environment environmentToChange, @Nonnull final Device newElement) {
            this.environment = environmentToChange;
            this.deviceElement = newElement;
        }

        @Override
        public void visit(@Nonnull final String fieldIdentifier, @Nonnull final String value) {
            // Any other field identifier is ignored, so a device lacking the location field is not
            // placed by this visitor.
            if (!fieldIdentifier.equals("http://syrazo.de#configuredLocationName")) {
                return;
            }

            // The field value itself serves as the place identifier to look up or create.
            final Place place = this.getOrCreateRoom(value);
            place.addElement(this.deviceElement);
            LOGGER.debug("Added device '{}' to place '{}'", this.deviceElement, place);
        }

        @Nonnull
        private Place getOrCreateRoom(@Nonnull final String roomIdentifier) {
            // A linear search over all places, using exact, case-sensitive String.equals on the
            // place id.
            final Optional<Place> roomOptional = this.environment.getPlaces().stream().filter(place -> place.getId().equals(roomIdentifier)).findFirst();
            // orElseGet defers room creation to the no-match case. The identifier is passed as
            // both of the first two arguments, with RoomType.UNDEFINED and 0 for the rest.
            return roomOptional.orElseGet(() -> this.environment.addRoom(roomIdentifier, roomIdentifier, RoomType.UNDEFINED, 0));
        }
    }

    /**
     * Upon adding a new device, invokes the field visitor to add the device to its configured place; upon removing
     * a device, removes all places without devices.
     */
    private static final class DeviceManagingDeviceListObserver implements ListAdapterUtility.ListObserver<Device> {

        @Nonnull private final Environment environment;

        private DeviceManagingDeviceListObserver(@Nonnull final Environment syrazoEnvironment) {
            this.environment = syrazoEnvironment;
        }

        @Override
        public void added(@Nonnull final Device element) {
            Objects.requireNonNull(element, "'element' must not be null");

            // The visitor is built per call and bound to this device, so each field it reports is
            // matched against the same element.
            element.accept(new DeviceDistributingFieldVisitor(this.environment, element));
        }

        /**
         * No state is held between calls, so there is nothing to release here.
         */
        @Override
        public void disposed() {
        }

        @Override
        public void removed(@Nonnull final Device element) {
            // The removed device itself is not used. Every place with an empty device list is
            // dropped, including empty places that existed before this removal.
            this.environment.getPlaces().stream().filter(place -> place.getDevices().isEmpty()).forEach(this.environment::removePlace);
        }
    }

    @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(DeviceDistributingObserver.class);

    @Nonnull private final Disposeable listObserverDisposeable;

    public DeviceDistributingObserver(@Nonnull final Environment environment) {
        Objects.requireNonNull(environment, "'environment' must not be null");

        final ListAdapterUtility.ListObserver<Device> observer = new DeviceManagingDeviceListObserver(environment);
        // Keeping the returned handle is what lets close() end the subscription later.
        this.listObserverDisposeable = ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, observer);
    }

    @Override
    public final void close() {
        // A second close only logs a warning and returns instead of disposing again.
        if (this.listObserverDisposeable.isDisposed()) {
            LOGGER.warn("Failed to dispose the observer: The observer '{}' is already disposed.", this.listObserverDisposeable);
            return;
        }

        this.listObserverDisposeable.dispose();
    }
}
