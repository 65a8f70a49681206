package de.syrazo.api.analytics;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Fluent chain: pick an aggregation, then a device scope, then optional filters, then a property;
 * the chain ends in setTo, which returns the DataProvider.
 */
public interface DataProviderConfigurationBuilder {

    /**
     * Reached through setToOr; it forces a further withProperty, so every fallback chain still
     * ends in setTo.
     */
    interface AlternativePropertyConfigurationBuilder {

        @Nonnull
        PropertyConfigurationBuilder withProperty(@Nonnull String pointId);
    }


    /**
     * setTo ends the chain, while setToOr adds a fallback point that is used when the first target
     * cannot be found.
     */
    interface PropertyConfigurationBuilder {

        /**
         *  Sets the target measuring point for devices of the selected DeviceType
         *
         *  @param pointId - the String identifier of target point
         *
         *  @return the configured data provider
         */
        @Nonnull
        DataProvider setTo(@Nonnull String pointId);


        /**
         *  Sets the alternative target measuring point for devices of the selected DeviceType in case the target was not found
         *
         *  @param pointId - the String identifier of target point
         *
         *  @return a builder to select the alternative property
         */
        @Nonnull
        AlternativePropertyConfigurationBuilder setToOr(@Nonnull String pointId);
    }


    /**
     * inPlace and withAttribute return this same builder type, so several constraints can be
     * chained before withProperty.
     */
    interface DeviceConfigurationBuilder {

        /**
         *  Sets room constraint for this report
         *
         *  @param roomIdentifier - the String identifier of the current room
         *
         *  @return the device configuration builder
         */
        @Nonnull
        DeviceConfigurationBuilder inPlace(@Nonnull String roomIdentifier);


        /**
         *  Sets target aggregation property for devices of selected DeviceType
         *
         *  @param pointId - the String identifier of target measuring point
         *
         *  @return a builder to set the target point
         */
        @Nonnull
        PropertyConfigurationBuilder withProperty(@Nonnull String pointId);


        /**
         *  Sets constraint by attribute for devices of selected DeviceType
         *
         *  @param name - the attribute name
         *  @param value - the attribute value
         *
         *  @param condition - when the condition is fulfilled, the current attribute will be added
         *
         *  @return the device configuration builder
         */
        @Nonnull
        DeviceConfigurationBuilder withAttribute(
                @Nonnull String name,
                @Nonnull String value,
                @Nonnull Predicate<String> condition);
    }


    /**
     * Chooses which devices the aggregation covers; each choice then continues with a
     * DeviceConfigurationBuilder.
     */
    interface DataProviderBuilder {

        /**
         *  This refers to all device of one DeviceType in the system
         *
         *  @param profileIdentifier - device profile identifier
         *  @param deviceIdentifier - optional device identifiers to filter
         *
         *  @return the device configuration builder
         */
        @Nonnull
        DeviceConfigurationBuilder ofAllDevicesOfProfile(
                @Nonnull String profileIdentifier,
                @Nonnull String... deviceIdentifier);


        /**
         *  This refers to all devices in the system regardless of its DeviceType
         *
         *  @return the device configuration builder
         */
        @Nonnull
        DeviceConfigurationBuilder ofAllDevices();


        /**
         *  This refers to a single device in the system
         *
         *  @param deviceIdentifier - device identifier
         *
         *  @return the device configuration builder
         */
        @Nonnull
        DeviceConfigurationBuilder ofDevice(@Nonnull String deviceIdentifier);
    }


    /**
     *  Start the configuration of the report.
     */
    @Nonnull
    DataProviderBuilder amount();


    /**
     * Like amount, each aggregation method starts a new chain that differs only in the calculation
     * chosen.
     */
    @Nonnull
    DataProviderBuilder average();


    @Nonnull
    DataProviderBuilder duration();


    @Nonnull
    DataProviderBuilder integral();


    @Nonnull
    DataProviderBuilder max();


    @Nonnull
    DataProviderBuilder min();
}
