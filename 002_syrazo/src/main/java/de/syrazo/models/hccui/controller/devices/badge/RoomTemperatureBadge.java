/*
 * Shows the average current environment temperature of the applicable elements in degrees Celsius.
 * The rebuild caches their temperature properties, and updateHook averages the values that are
 * present, showing "--" when none are. Both steps run under this object's monitor.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomTemperatureBadge extends AbstractBadgeManager<ElementWithProperties> {

	@Nonnull private static final String NAME = "sensor-temp-white";

	private static final String UNIT_DEGREE_CELSIUS = " \u00B0C";
	/**
	 * "0.#" keeps at most one decimal and drops a zero decimal, and the symbols force a dot as the
	 * separator whatever the default locale, so 20.5 prints "20.5" and 21.0 prints "21".
	 */
	@Nonnull private static final DecimalFormat DECIMAL_FORMAT_TEMPERATURE;
	static {
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator('.');
		DECIMAL_FORMAT_TEMPERATURE = new DecimalFormat("0.#", decimalFormatSymbols); //$NON-NLS-1$
	}

	@Nonnull @GuardedBy("this") private final Collection<Property<Double, TimeSeries.DoubleTimeSeries>> temperatureProperties = new HashSet<>();

	protected RoomTemperatureBadge() {
		super(NAME, false);
	}

	private static boolean isCurrentEnvironmentTemperature(@Nonnull Property<?, ?> property) {
		return property.hasTypeIdentifier("http://syrazo.de#currentEnvironmentTemperature");
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		// Clearing first drops the sensors that are no longer applicable.
		this.temperatureProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					if (property != null && isCurrentEnvironmentTemperature(property)) {
						this.temperatureProperties.add((DoubleProperty) property);
					}
				}
			}
		}
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		return BadgeUtils.hasProperty(elementWithProperties, "http://syrazo.de#currentEnvironmentTemperature");
	}

	@Override
	protected synchronized void updateHook() {
		double temperaturesSum = 0f;
		// Only non-null values are counted, so the mean leaves out sensors without a reading
		// instead of treating them as 0.
		int numberOfTemperatureValues = 0;

		for (Property<Double, TimeSeries.DoubleTimeSeries> temperatureProperty : temperatureProperties) {
			Double temperatureValue = temperatureProperty.getValue();
			if (temperatureValue != null) {
				temperaturesSum += temperatureValue;
				numberOfTemperatureValues++;
			}
		}
		// With no values at all the badge shows "--" and the division is never reached.
		if (numberOfTemperatureValues < 1) {
			getBadge().setText("--");
		} else {
			// Example: 20.0, 22.0 and a null give 42.0 / 2 = 21, shown as "21 °C".
			getBadge().setText(DECIMAL_FORMAT_TEMPERATURE.format(temperaturesSum / numberOfTemperatureValues) + UNIT_DEGREE_CELSIUS);
		}
	}
}
