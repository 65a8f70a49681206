package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.runtime.service.data.analytics.access.ProfileDataProviderConfiguration;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration;

import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A supplier which supplies all devices filtered through a {@link ProfileDataProviderConfiguration}.
 */
class ConfigurationBasedFilteringDevicesSupplier implements DataProviderDevicesSupplier, PlaceObserver {

    /**
     * Predicate to decide whether the device is in one of the given places.
     */
    private static final class IsInPlace implements Predicate<DeviceElement> {

        /**
         * Places to look for devices.
         */
        @Nonnull
        private final Set<String> places;

        /**
         * Initialize this instance with the given places.
         *
         * @param pPlaces The places to look for. Must not be {@code null}.
         */
        private IsInPlace(@Nonnull final Set<String> pPlaces) {

            super();
            // The places are copied, so later changes to the caller's set do not affect the
            // filter.
            this.places = new HashSet<>(pPlaces);
        }

        @Override
        public boolean test(final DeviceElement element) {

            Objects.requireNonNull(element, "'element' must not be null");

            // An empty place set accepts every device, including devices without a place.
            return this.places.isEmpty() || (element.getPlace().isPresent() && this.places.contains(element.getPlace().get().getIdentifier()));
        }
    }

    /**
     * The logger for this instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationBasedFilteringDevicesSupplier.class);

    /**
     * The filter configuration for this provider.
     */
    @Nonnull
    private final ProfileDataProviderConfiguration configuration;

    /**
     * Entry point to the environment model.
     */
    @Nonnull
    private final EnvironmentElement environment;

    /**
     * Collection holding the devices.
     */
    @Nonnull
    private final Set<DeviceElement> devices;

    /**
     * Observer on all places.
     */
    @Nonnull
    private final AllPlacesObserver allPlacesObserver;

    /**
     * {@link Predicate} to filters the devices based on device attribute configuration.
     */
    @Nullable
    private final Predicate<DeviceElement> attributePredicate;

    /**
     * {@link Predicate} to filters the devices based on device profile configuration.
     */
    @Nullable
    private final Predicate<DeviceElement> profilePredicate;

    /**
     * Creates a new devices supplier.
     *
     * @param providerConfiguration The filter configuration to apply. Must not be {@code null}.
     * @param environmentAdapter The EnvironmentAdapter to select the devices from. Must not be {@code null}.
     */
    ConfigurationBasedFilteringDevicesSupplier(
        @Nonnull final ProfileDataProviderConfiguration providerConfiguration,
        @Nonnull final EnvironmentElement environmentAdapter) {

        super();

        this.configuration = Objects.requireNonNull(providerConfiguration, "'providerConfiguration' must not be null");
        this.environment = Objects.requireNonNull(environmentAdapter, "'environmentAdapter' must not be null");

        final Optional<Predicate<DeviceElement>> profilePredicateOptional = ConfigurationBasedFilteringDevicesSupplier.createProfilePredicate(providerConfiguration);
        this.profilePredicate = profilePredicateOptional.isPresent()
            ? profilePredicateOptional.get() : null;

        final Predicate<DeviceElement> propertyPredicate =
            ConfigurationBasedFilteringDevicesSupplier.createPropertyPredicate(providerConfiguration);

        final Optional<Predicate<DeviceElement>> placePredicateOptional =
            ConfigurationBasedFilteringDevicesSupplier.createPlacePredicate(providerConfiguration);

        final Optional<TypedDataProviderConfiguration.AttributeConfiguration> attributeConfigOptional = providerConfiguration.getAttributeConfiguration();
        this.attributePredicate = attributeConfigOptional.isPresent()
            ? new HasAttribute(attributeConfigOptional.get()) : null;

        // Without an attribute configuration this predicate rejects everything, so only property
        // matches pass the initial filter.
        final Predicate<DeviceElement> attributeDeviceProfilePredicate = attributeConfigOptional.isPresent()
            ? device -> device.getProfileIdentifier().equals(attributeConfigOptional.get().getDeviceProfileIdentifier())
            : device -> false;

        // A device is kept if it has an accepted property or matches the attribute configuration's
        // device profile.
        this.devices = this.environment.getDevices().stream()
            .filter(propertyPredicate.or(attributeDeviceProfilePredicate))
            .collect(Collectors.toSet());

        // Devices outside the configured places are removed. An empty place configuration skips
        // this step.
        placePredicateOptional
            .map(Predicate::negate)
            .ifPresent(this.devices::removeIf);

        // Devices are removed only if they fail both the profile filter and the attribute-profile
        // match, so devices selected by attribute are kept.
        profilePredicateOptional
            .map(predicate -> predicate.negate().and(attributeDeviceProfilePredicate.negate()))
            .ifPresent(this.devices::removeIf);

        final PlaceObserver placeObserver;

        // With profiles configured, place events are filtered through the profile predicate before
        // they reach this supplier.
        if (!profilePredicateOptional.isPresent()) {

            placeObserver = new FilteringPlaceObserverProxy(propertyPredicate.or(attributeDeviceProfilePredicate), this);

        } else {

            placeObserver = new FilteringPlaceObserverProxy(profilePredicateOptional.get(), this);
        }

        // The observer is created last, after the device set is built, so its callbacks find the
        // set already initialised.
        this.allPlacesObserver = new AllPlacesObserver(this.environment, providerConfiguration.getPlaces(), placeObserver);
    }

    /**
     * Creates and returns a {@link Predicate} testing whether a  Place is one of
     * the specified ones in the ProfileDataProviderConfiguration.
     *
     * @param providerConfiguration The {@link ProfileDataProviderConfiguration} to filter with. Must not be {@code null}.
     * @return The created predicate. Never {@code null}. Returns an empty Optional if no Places are specified.
     */
    @Nonnull
    private static Optional<Predicate<DeviceElement>> createPlacePredicate(
        @Nonnull final TypedDataProviderConfiguration providerConfiguration) {

        return providerConfiguration.getPlaces().isEmpty()
            ? Optional.empty()
            : Optional.of(new IsInPlace(providerConfiguration.getPlaces()));
    }

    /**
     * Creates a {@link Predicate} that tests if a received {@link DeviceElement} contains a
     * {@link de.syrazo.models.environment.facade.elements.FieldElement} with a certain identifier in the
     * {@link ProfileDataProviderConfiguration}.
     *
     * @param providerConfiguration The {@link ProfileDataProviderConfiguration} to filter with.
     * @return A non-{@code null} {@link Predicate} for property-based filtering.
     */
    @Nonnull
    private static Predicate<DeviceElement> createPropertyPredicate(
        @Nonnull final TypedDataProviderConfiguration providerConfiguration) {

        return new HasProperty(
            ComputationResultUtil.getAcceptedProperties(providerConfiguration.getPropertyConfiguration()));
    }

    /**
     * Creates a {@link Predicate} that tests if a received {@link DeviceElement} is of one of the
     * {@link de.syrazo.models.environment.facade.elements.DeviceProfileElement}s specified
     * in the {@link ProfileDataProviderConfiguration}.
     *
     * @param providerConfiguration The {@link ProfileDataProviderConfiguration} to filter with.
     * @return A non-{@code null} {@link Predicate} for profile-based filtering.
     */
    @Nonnull
    private static Optional<Predicate<DeviceElement>> createProfilePredicate(
        @Nonnull final ProfileDataProviderConfiguration providerConfiguration) {

        return providerConfiguration.getDeviceProfiles().isEmpty()
            ? Optional.empty()
            : Optional.of(new IsOfProfile(providerConfiguration.getDeviceProfiles()));
    }

    @Override
    @Nonnull
    public final synchronized Set<DeviceElement> get() {

        // Without an attribute configuration the set is returned as a copy, so callers never see
        // later changes.
        if (this.attributePredicate == null) {

            return new HashSet<>(this.devices);
        }

        if (this.profilePredicate == null) {

            return this.devices.stream()
                .filter(this.attributePredicate)
                .collect(Collectors.toSet());
        }

        // With both filters present, a device passes if it meets either the attribute or the
        // profile predicate.
        return this.devices.stream()
            .filter(this.attributePredicate.or(this.profilePredicate))
            .collect(Collectors.toSet());
    }

    @Override
    public final synchronized void onDeviceAdded(@Nonnull final DeviceElement element) {

        // Duplicate additions and removals of unknown devices are only logged at trace level.
        if (!this.devices.add(element)) {

            LOGGER.trace("DeviceElement was not added: {}", element.getIdentifier());
        }
    }

    @Override
    public final synchronized void onDeviceRemoved(@Nonnull final DeviceElement element) {

        if (!this.devices.remove(element)) {

            LOGGER.trace("DeviceElement was not removed: {}", element.getIdentifier());
        }
    }

    @Override
    public final void close() {

        // Only the place observer is closed; the device set stays as it is.
        this.allPlacesObserver.close();
    }

    @Override
    public final String toString() {

        return String.format("%s{configuration=%s, environment=%s, devices=%s, allPlacesObserver=%s}",
            this.getClass().getSimpleName(),
            this.configuration,
            this.environment,
            this.devices.size(),
            this.allPlacesObserver);
    }
}
