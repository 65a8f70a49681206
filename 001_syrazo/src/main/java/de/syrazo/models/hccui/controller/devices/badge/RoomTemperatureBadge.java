/*
 * Averages the current environment temperature readings of the applicable elements and shows the
 * mean on a temperature badge, or "--" when no reading is available. isApplicable admits elements
 * that carry the temperature property. applicableElementsUpdated rebuilds a cached set of those
 * properties. updateHook averages their present non-null values. The cache is guarded by the
 * instance lock, which both the rebuild and the update take.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomTemperatureBadge extends AbstractBadgeManager<ElementWithProperties> {

    @Nonnull
    private static final String NAME = "sensor-temp-white";
    /**
     * Appended directly after the number, so the space separates value and unit.
     */
    private static final String UNIT_DEGREE_CELSIUS = " \u00B0C";

    @Nonnull
    private static final DecimalFormat DECIMAL_FORMAT_TEMPERATURE;

    static {
        // The decimal separator is fixed to '.' whatever the default locale is, so the text looks
        // the same on every system.
        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        // The pattern "0.#" keeps at most one fraction digit and drops a zero fraction: 21.0
        // becomes "21" and 21.125 becomes "21.1".
        DECIMAL_FORMAT_TEMPERATURE = new DecimalFormat("0.#", decimalFormatSymbols);
    }

    /**
     * A set, so equal properties found through several elements are averaged only once.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> temperatureProperties = new HashSet<>();

    protected RoomTemperatureBadge() {
        super(NAME, false);
    }

    /**
     * @param deviceProperty property with types to check for compatibility
     * @return Whether the given property is a current environment temperature
     */
    private static boolean isCurrentEnvironmentTemperature(@Nonnull final Property<?> deviceProperty) {
        return deviceProperty.hasTypeIdentifier("http://syrazo.de#currentEnvironmentTemperature");
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Cleared first so that elements that are no longer applicable stop contributing to the
        // average.
        temperatureProperties.clear();
        for (final ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }
            for (final Property<?> property : applicableElement.getProperties()) {
                if (property == null || !isCurrentEnvironmentTemperature(property)) {
                    continue;
                }
                // Any property with the temperature type identifier is taken as a DoubleProperty
                // here, with no instanceof check.
                temperatureProperties.add((DoubleProperty) property);
            }
        }
    }

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#currentEnvironmentTemperature");
    }

    @Override
    protected synchronized void updateHook() {
        double temperatureSum = 0;
        int numberOfTemperatureValues = 0;
        for (final Property<Double> temperatureProperty : temperatureProperties) {
            final Double value = temperatureProperty.getValue();
            if (value != null) {
                temperatureSum += value;
                numberOfTemperatureValues++;
            }
        }

        // Only non-null readings are counted, so missing values do not pull the mean down. For
        // example, 20.5, null and 21.75 give a sum of 42.25 over 2 values, which is 21.125 and
        // shows as "21.1 °C".
        if (numberOfTemperatureValues < 1) {
            getBadge().setText("--");
        } else {
            getBadge().setText(DECIMAL_FORMAT_TEMPERATURE
                    .format(temperatureSum / numberOfTemperatureValues) + UNIT_DEGREE_CELSIUS);
        }
    }
}
