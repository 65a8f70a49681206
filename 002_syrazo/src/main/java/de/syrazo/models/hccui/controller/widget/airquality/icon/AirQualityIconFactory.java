package de.syrazo.models.hccui.controller.widget.airquality.icon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Interface responsible for retrieving {@link AirQualityIcon}.
 *
 *
 */
@FunctionalInterface
public interface AirQualityIconFactory {

	/**
	 * Returns the {@link AirQualityIcon} to show for current carbon dioxide and humidity values.
	 * <p>
	 * The input value semantics are dependant on the implementation. Both must not necessarily be provided.
	 *
	 * @param carbonDioxidePpm
	 * 		Carbon dioxide level as measured by CO2 sensor, in ppm.
	 * @param humidity
	 * 		Humidity level as measured by a humidity sensor.
	 * @return An icon that should be set on the air quality widget, based on the provided values, valid for most cases.
	 */
	@Nonnull
	AirQualityIcon getIcon(@Nullable Double carbonDioxidePpm, @Nullable Double humidity);
}
