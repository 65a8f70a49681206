/*
 * Keeps a live map from place identifier to a wrapper place whose device set holds only devices
 * that pass the configured filters. The constructor combines an accepted-property check with an
 * optional profile check. It seeds the map from the environment's current devices, then starts an
 * AllPlacesObserver over the configured places with a proxy built from the same predicate and this
 * object, so later changes arrive through onDeviceAdded and onDeviceRemoved. Those callbacks and
 * get() synchronize on this instance around the map. A place is in the map only while its wrapper
 * holds at least one device, and close() ends the observation.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.DeviceCollectionObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.environment.facade.predicate.HasOneOfIdentifiers;
import de.syrazo.runtime.service.data.analytics.access.ProfileDataProviderConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ConfigurationBasedFilteringPlacesSupplier implements DataProviderPlacesSupplier, PlaceObserver {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationBasedFilteringPlacesSupplier.class);
    @Nonnull
    private final EnvironmentElement environment;
    @Nonnull
    private final Map<String, ConfigurationBasedFilteringPlacesSupplier.MutablePlaceElement> places = new HashMap<>();
    @Nonnull
    private final AllPlacesObserver allPlacesObserver;

    /**
     * Forwards identity, observer registration and disposal to the wrapped place, but getDevices
     * reports only the devices this supplier added, not the delegate's own devices.
     */
    private static final class MutablePlaceElement implements PlaceElement {

        /**
         * Changes happen under the supplier's lock, but getDevices can be called without it, for
         * example while a computation walks the places. A copy-on-write set lets that copy iterate
         * a consistent snapshot during concurrent changes.
         */
        @Nonnull
        private final Set<DeviceElement> filteredElements = new CopyOnWriteArraySet<>();
        @Nonnull
        private final PlaceElement delegate;

        private MutablePlaceElement(@Nonnull final PlaceElement placeElement) {
            this.delegate = placeElement;
        }

        @Override
        public boolean attach(@Nonnull final DeviceCollectionObserver observer) {
            Objects.requireNonNull(observer, "'observer' must not be null");
            return this.delegate.attach(observer);
        }

        @Override
        public boolean attach(@Nonnull final PlaceObserver observer) {
            Objects.requireNonNull(observer, "'observer' must not be null");
            return this.delegate.attach(observer);
        }

        @Override
        public boolean detach(@Nonnull final DeviceCollectionObserver observer) {
            Objects.requireNonNull(observer, "'observer' must not be null");
            return this.delegate.detach(observer);
        }

        @Override
        public boolean detach(@Nonnull final PlaceObserver observer) {
            Objects.requireNonNull(observer, "'observer' must not be null");
            return this.delegate.detach(observer);
        }

        @Override
        @Nonnull
        public Set<DeviceElement> getDevices() {
            // Returns a fresh copy, so callers can neither change the filtered set nor see later
            // additions through the returned set.
            return new HashSet<>(this.filteredElements);
        }

        @Override
        @Nonnull
        public String getIdentifier() {
            return this.delegate.getIdentifier();
        }

        @Override
        @Nonnull
        public String getModelIdentifier() {
            return this.delegate.getModelIdentifier();
        }

        @Override
        @Nonnull
        public String getName() {
            return this.delegate.getName();
        }

        @Override
        @Nonnull
        public String getQuery() {
            return this.delegate.getQuery();
        }

        /**
         * Disposes the underlying place itself, not just this wrapper.
         */
        @Override
        public void dispose() {
            this.delegate.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.delegate.isDisposed();
        }

        /**
         * Returns false when an equal device is already present, so a repeated add event leaves
         * the set unchanged.
         */
        private boolean addDevice(@Nonnull final DeviceElement device) {
            return this.filteredElements.add(device);
        }

        private boolean removeDevice(@Nonnull final DeviceElement device) {
            return this.filteredElements.remove(device);
        }

        private boolean hasDevices() {
            return !this.filteredElements.isEmpty();
        }

    }

    /**
     * Building the instance already reads the environment and registers an observer, so every
     * instance must be closed to stop observing.
     */
    ConfigurationBasedFilteringPlacesSupplier(@Nonnull final ProfileDataProviderConfiguration configuration,
                                              @Nonnull final EnvironmentElement environmentAdapter) {
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        Objects.requireNonNull(environmentAdapter, "'environmentAdapter' must not be null");

        this.environment = Objects.requireNonNull(environmentAdapter, "'environmentAdapter' must not be null");

        // The property check always applies; for example, with an empty profile set a device only
        // needs an accepted property.
        Predicate<DeviceElement> deviceFilter = new HasProperty(ComputationResultUtil.getAcceptedProperties(configuration.getPropertyConfiguration()));
        final Set<String> deviceProfiles = configuration.getDeviceProfiles();
        // An empty profile set means no profile restriction rather than rejecting every device.
        if (!deviceProfiles.isEmpty()) {
            deviceFilter = deviceFilter.and(new IsOfProfile(deviceProfiles));
        }

        // Existing devices are loaded before the observer is created, so the first get() already
        // reflects the current environment; configured places restrict them as they restrict
        // the observer.
        final Set<String> placeIdentifiers = configuration.getPlaces();
        final HasOneOfIdentifiers inConfiguredPlace = new HasOneOfIdentifiers(placeIdentifiers);
        // When no places are configured, every device passing the filter is offered, and devices
        // without a place are then logged and dropped by onDeviceAdded. When places are
        // configured, a device without a place fails the place check.
        this.environment.getDevices().stream()
                .filter(deviceFilter)
                .filter(device -> placeIdentifiers.isEmpty() || device.getPlace().filter(inConfiguredPlace).isPresent())
                .forEach(this::onDeviceAdded);

        // The observer gets the same configured places and a proxy over the same predicate, so
        // seeding and live updates use one rule.
        this.allPlacesObserver = new AllPlacesObserver(this.environment, configuration.getPlaces(),
                new FilteringPlaceObserverProxy(deviceFilter, this));
    }

    @Override
    public final void close() {
        this.allPlacesObserver.close();
    }

    /**
     * Copies the values under the lock. The wrappers themselves stay live, so their device sets
     * keep changing after this returns.
     */
    @Nonnull
    @Override
    public final synchronized Set<PlaceElement> get() {
        return new HashSet<>(this.places.values());
    }

    /**
     * Places are matched by identifier. The first device for an identifier creates the wrapper
     * around that device's place object, and later devices with the same identifier join that
     * wrapper even if their place object differs.
     */
    @Override
    public final void onDeviceAdded(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        final Optional<PlaceElement> placeOptional = element.getPlace();
        if (!placeOptional.isPresent()) {
            LOGGER.debug("Addition of device element '{}' ignored: No place configured.", element);
            return;
        }
        final PlaceElement originalPlace = placeOptional.get();
        final String placeIdentifier = originalPlace.getIdentifier();

        // The lookup-or-create and the add run as one step under the lock, so two concurrent
        // additions to a new place share a single wrapper.
        synchronized (this) {
            final ConfigurationBasedFilteringPlacesSupplier.MutablePlaceElement
                    mutablePlaceElement = this.places.computeIfAbsent(placeIdentifier, ignored -> new ConfigurationBasedFilteringPlacesSupplier.MutablePlaceElement(originalPlace));
            Objects.requireNonNull(mutablePlaceElement, "'mutablePlaceElement' must not be null");
            mutablePlaceElement.addDevice(element);
        }
    }

    /**
     * Works in reverse of onDeviceAdded. Example: a place holding two devices keeps its entry
     * after the first removal and loses it after the second, so the next get() omits it.
     */
    @Override
    public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        final Optional<PlaceElement> placeOptional = element.getPlace();
        if (!placeOptional.isPresent()) {
            LOGGER.debug("Removal of device element '{}' ignored: No place configured.", element);
            return;
        }
        final PlaceElement originalPlace = placeOptional.get();
        final String placeIdentifier = originalPlace.getIdentifier();

        synchronized (this) {
            final ConfigurationBasedFilteringPlacesSupplier.MutablePlaceElement
                    mutablePlaceElement = this.places.get(placeIdentifier);
            // A removal for a place never seen here is ignored without logging.
            if (mutablePlaceElement == null) {
                return;
            }

            // An unknown device is only logged; the emptiness check below still runs.
            if (!mutablePlaceElement.removeDevice(element)) {
                LOGGER.warn("Failed to remove device '{}': The device is unknown.", element);
            }

            if (mutablePlaceElement.hasDevices()) {
                return;
            }

            // The wrapper's identifier equals the map key it was stored under, so this removes
            // exactly the emptied entry.
            this.places.remove(mutablePlaceElement.getIdentifier());
        }
    }

    @Override
    public final String toString() {
        // Reports the number of places, not their contents.
        return String.format("%s{environment=%s, places=%s}", this.getClass().getSimpleName(),
                this.environment, this.places.size());
    }

}
