/*
 * Builds DataProviders from the data analytics service by chaining its fluent builder: an
 * aggregation (average, amount, max, min), a device set, optionally a place, then a property and
 * the value it is set to. Instances only come from the four static of... methods, which fix the
 * property identifier used by createAverage, createMax and createMin. The remaining create methods
 * always query their own fixed property, whatever factory they are called on. For example,
 * ofHumidity(service).createMax(place) yields the maximum humidity in that place, while
 * createCurrentTemperature(place) on the same instance still averages temperature.
 */
package de.syrazo.models.hccui.controller.widget.util;

import static java.util.Objects.requireNonNull;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder.DeviceConfigurationBuilder;
import de.syrazo.drivers.basic.DriverConstants.ContactSensorMountingType;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

public final class ServiceBasedPlaceDataProviderFactory implements PlaceDataProviderFactory {
	/**
	 * Shared setTo argument for every provider here except the window one, which sets concrete
	 * values instead.
	 */
	@Nonnull
	private static final String ANY_VALUE = "";
	/**
	 * Accepts a mounting-type value unless it equals the name of the InnerDoor or Other constant.
	 * For example "InnerDoor" gives false and any other string gives true; null also gives true,
	 * because equals(null) is false.
	 */
	@Nonnull
	private static final Predicate<String> WINDOW_MOUNTING_TYPE_PREDICATE =
			e -> !ContactSensorMountingType.InnerDoor.name().equals(e) && !ContactSensorMountingType.Other.name().equals(e);

	@Nonnull
	private final DataAnalyticsServiceAccess service;
	@Nonnull
	private final String propertyIdentifier;

	/**
	 * Private so the property identifier is set only through the static factories, which
	 * null-check the service before calling it.
	 */
	private ServiceBasedPlaceDataProviderFactory(@Nonnull final DataAnalyticsServiceAccess dataAnalyticsService,
			@Nonnull final String propertyToCalculate) {
		this.service = dataAnalyticsService;
		this.propertyIdentifier = propertyToCalculate;
	}

	@Nonnull
	public static PlaceDataProviderFactory ofCurrentTemperature(@Nonnull final DataAnalyticsServiceAccess dataAnalyticsService) {
		requireNonNull(dataAnalyticsService, "'dataAnalyticsService' must not be null");
		return new ServiceBasedPlaceDataProviderFactory(dataAnalyticsService, "http://syrazo.de#currentEnvironmentTemperature");
	}

	@Nonnull
	public static PlaceDataProviderFactory ofCarbonDioxide(@Nonnull final DataAnalyticsServiceAccess dataAnalyticsService) {
		requireNonNull(dataAnalyticsService, "'dataAnalyticsService' must not be null");
		return new ServiceBasedPlaceDataProviderFactory(dataAnalyticsService, "http://syrazo.de#carbonDioxidePPM");
	}

	@Nonnull
	public static PlaceDataProviderFactory ofHumidity(@Nonnull final DataAnalyticsServiceAccess dataAnalyticsService) {
		requireNonNull(dataAnalyticsService, "'dataAnalyticsService' must not be null");
		return new ServiceBasedPlaceDataProviderFactory(dataAnalyticsService, "http://syrazo.de#humidityLevel");
	}

	@Nonnull
	public static PlaceDataProviderFactory ofWindowOpen(@Nonnull final DataAnalyticsServiceAccess dataAnalyticsService) {
		requireNonNull(dataAnalyticsService, "'dataAnalyticsService' must not be null");
		return new ServiceBasedPlaceDataProviderFactory(dataAnalyticsService, "http://syrazo.de#open");
	}

	@Nonnull
	@Override
	public DataProvider createCurrentTemperature(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		DeviceConfigurationBuilder providerBuilder = service.average().ofAllDevices().inPlace(place);
		return providerBuilder.withProperty("http://syrazo.de#currentEnvironmentTemperature").setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createTargetTemperature(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		DeviceConfigurationBuilder providerBuilder = service.average().ofAllDevices().inPlace(place);
		return providerBuilder.withProperty("http://syrazo.de#heatingTemperatureSetting").setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createOutsideTemperature() {
		// There is no inPlace step here, so the average covers all devices with the outside
		// temperature property rather than one place.
		DeviceConfigurationBuilder providerBuilder = service.average().ofAllDevices();
		return providerBuilder.withProperty("http://syrazo.de#outsideEnvironmentTemperature").setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createWindowsOpen(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		// Counts devices of the window profile in the place rather than averaging them. It keeps
		// only devices whose contact sensor mounting-type attribute passes the window predicate.
		// It then chains the open property set to "true" through setToOr with the contact detected
		// property set to "false".
		DeviceConfigurationBuilder openWindowsProvider = service.amount().ofAllDevicesOfProfile("http://syrazo.de#Window");
		openWindowsProvider = openWindowsProvider.inPlace(place);
		return openWindowsProvider
				.withAttribute("http://syrazo.de#ContactSensor", "http://syrazo.de#contactSensorMountingType",
						WINDOW_MOUNTING_TYPE_PREDICATE)
				.withProperty("http://syrazo.de#open").setToOr("true").withProperty("http://syrazo.de#contactDetected").setTo("false");
	}

	@Nonnull
	@Override
	public DataProvider createHumidity(@Nonnull final String place) {
		// Unlike the other averages, this one includes only devices of the humidity, carbon
		// dioxide and multi sensor profiles.
		DeviceConfigurationBuilder providerBuilder = service.average().ofAllDevicesOfProfile("http://syrazo.de#HumiditySensor",
				"http://syrazo.de#CarbonDioxideSensor", "http://syrazo.de#MultiSensor").inPlace(place);
		return providerBuilder.withProperty("http://syrazo.de#humidityLevel").setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createCarbonDioxide(@Nonnull final String place) {
		DeviceConfigurationBuilder providerBuilder = service.average().ofAllDevices().inPlace(place);
		return providerBuilder.withProperty("http://syrazo.de#carbonDioxidePPM").setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createAverage(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		// Uses the property fixed by the static factory; createMax and createMin below differ only
		// in the aggregation they choose.
		return service.average().ofAllDevices().inPlace(place).withProperty(this.propertyIdentifier).setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createMax(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		return service.max().ofAllDevices().inPlace(place).withProperty(this.propertyIdentifier).setTo(ANY_VALUE);
	}

	@Nonnull
	@Override
	public DataProvider createMin(@Nonnull final String place) {
		requireNonNull(place, "'placeIdentifier' must not be null");
		return service.min().ofAllDevices().inPlace(place).withProperty(this.propertyIdentifier).setTo(ANY_VALUE);
	}

	@Override
	public String toString() {
		// Prints the class simple name and the property identifier, which tells apart instances
		// built by different static factories.
		return String.format("%s[propertyIdentifier='%s']", this.getClass().getSimpleName(), this.propertyIdentifier);
	}
}
