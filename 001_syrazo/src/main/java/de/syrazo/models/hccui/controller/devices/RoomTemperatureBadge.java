/*
 * Averages the current environment temperatures measured in a room and shows the mean in degrees
 * Celsius as the badge text. applicableElementsUpdated collects the matching double properties of
 * the applicable elements, and updateHook averages their present values under the instance lock.
 * When no property has a value, it shows "--" instead.
 */
package de.syrazo.models.hccui.controller.devices;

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

/**
 * Badge, which averages the current environment temperature of a room in degree Celsius.
 */
public final class RoomTemperatureBadge extends AbstractBadgeManager<ElementWithProperties>
{

    @Nonnull
    private static final String NAME = "sensor-temp-white";

    /**
     * A space, the degree sign and C, appended after the number.
     */
    private static final String UNIT_DEGREE_CELSIUS = " \u00B0C";

    @Nonnull
    private static final DecimalFormat DECIMAL_FORMAT_TEMPERATURE;

    /**
     * The other symbols come from the default locale; only the decimal separator is fixed to a
     * dot. The pattern "0.#" keeps at most one fractional digit and drops a zero one, so 21.0
     * prints as "21" and 21.75 as "21.8".
     */
    static
    {
        // create decimal format, which uses dot as decimal separator
        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        DECIMAL_FORMAT_TEMPERATURE = new DecimalFormat("0.#", decimalFormatSymbols);
    }

    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> temperatureProperties = new HashSet<>();

    protected RoomTemperatureBadge()
    {
        super(NAME, false);
    }

    @Override
    protected synchronized void applicableElementsUpdated()
    {
        // Cleared first, so temperatures from elements that are no longer applicable drop out of
        // the average.
        this.temperatureProperties.clear();
        for (final ElementWithProperties applicableElement : getApplicableElements())
        {
            if (applicableElement == null)
            {
                continue;
            }

            for (final Property<?> property : applicableElement.getProperties())
            {
                if (property != null && isCurrentEnvironmentTemperature(property))
                {
                    // The instanceof check in isCurrentEnvironmentTemperature guarantees that this
                    // cast succeeds.
                    this.temperatureProperties.add((DoubleProperty) property);
                }
            }
        }
    }

    private static boolean isCurrentEnvironmentTemperature(@Nonnull final Property<?> property)
    {
        return property instanceof DoubleProperty && "http://syrazo.de#currentEnvironmentTemperature".equals(property.getType().getIdentifier());
    }

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element)
    {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#currentEnvironmentTemperature");
    }

    @Override
    protected synchronized void updateHook()
    {
        double temperatureSum = 0;
        int numberOfTemperatureValues = 0;
        for (final Property<Double> temperatureProperty : this.temperatureProperties)
        {
            final Double value = temperatureProperty.getValue();
            // Null values are left out of both the sum and the count, so they do not pull the mean
            // toward zero; for example, 20.0, null and 22.0 average to 21.
            if (value == null)
            {
                continue;
            }
            temperatureSum += value;
            ++numberOfTemperatureValues;
        }

        // Also covers an empty set, and keeps the division below from dividing by zero.
        if (numberOfTemperatureValues < 1)
        {
            // no temperature values available
            getBadge().setText("--");
        }
        else
        {
            getBadge().setText(DECIMAL_FORMAT_TEMPERATURE.format(temperatureSum / numberOfTemperatureValues) + UNIT_DEGREE_CELSIUS);
        }
    }
}
