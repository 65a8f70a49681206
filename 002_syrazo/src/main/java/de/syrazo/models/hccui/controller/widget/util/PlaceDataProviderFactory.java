/*
 * Declares the factory methods that turn a place identifier into a DataProvider for one room
 * measurement: temperatures, open windows, humidity, carbon dioxide, and the average, maximum and
 * minimum of a property. Outside temperature takes no place.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.api.analytics.DataProvider;

import javax.annotation.Nonnull;

public interface PlaceDataProviderFactory {
	@Nonnull
	DataProvider createCurrentTemperature(@Nonnull final String place);

	@Nonnull
	DataProvider createTargetTemperature(@Nonnull final String place);

	@Nonnull
	DataProvider createOutsideTemperature();

	@Nonnull
	DataProvider createWindowsOpen(@Nonnull final String place);

	@Nonnull
	DataProvider createHumidity(@Nonnull final String place);

	@Nonnull
	DataProvider createCarbonDioxide(@Nonnull final String place);

	@Nonnull
	DataProvider createAverage(@Nonnull final String place);

	@Nonnull
	DataProvider createMax(@Nonnull final String place);

	@Nonnull
	DataProvider createMin(@Nonnull final String place);
}
