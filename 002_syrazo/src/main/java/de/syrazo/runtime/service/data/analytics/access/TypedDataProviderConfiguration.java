package de.syrazo.runtime.service.data.analytics.access;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Description of data provider configuration that
 * has a {@link DataSeriesType} to be provided.
 */
public interface TypedDataProviderConfiguration {

    /**
     * Query configuration of device attribute that is needed to filter devices.
     *
     * @return attribute configuration wrapped in an Optional if it exists, an empty optional otherwise
     */
    @Nonnull
    Optional<AttributeConfiguration> getAttributeConfiguration();

    /**
     * Query requested {@link DataSeriesType} for this provider.
     *
     * @return {@link DataSeriesType}
     */
    @Nonnull
    DataSeriesType getType();

    /**
     * Query identifier of property that is needed to retrieve needed data for provider.
     *
     * @return information about the Property to request data from
     */
    @Nonnull
    PropertyConfiguration getPropertyConfiguration();

    /**
     * @return all Places from where devices are to be included
     */
    @Nonnull
    Set<String> getPlaces();

    /**
     * Filters devices by testing the value of one attribute, scoped to one device profile, against
     * a predicate.
     */
    interface AttributeConfiguration {
        /**
         * Returns identifier of device attribute that filters devices.
         *
         * @return identifier of device attribute the filtering works with.
         */
        @Nonnull
        String getAttributeIdentifier();

        /**
         * Returns predicate, that returns true, if a certain string matches certain conditions.
         *
         * @return {@link Predicate<String>}, that returns boolean.
         */
        @Nonnull
        Predicate<String> getValuePredicate();

        /**
         * Returns identifier of {@link DeviceProfile}.
         *
         * @return an identifier from a {@link DeviceProfile}.
         */
        @Nonnull
        String getDeviceProfileIdentifier();
    }


    /**
     * Configuration of property and its property value.
     */
    interface PropertyConfiguration {

        /**
         * Returns identifier of property that is needed to retrieve needed data for provider.
         *
         * @return identifier of property
         */
        @Nonnull
        String getIdentifier();

        /**
         * Returns property value that is needed to retrieve needed data for provider.
         *
         * @return property value
         */
        @Nonnull
        String getValue();

        /**
         * Returns an alternative configuration that is an alternative to this one.
         *
         * @return optional alternative {@link PropertyConfiguration}
         */
        @Nonnull
        Optional<PropertyConfiguration> getAlternative();
    }

}
