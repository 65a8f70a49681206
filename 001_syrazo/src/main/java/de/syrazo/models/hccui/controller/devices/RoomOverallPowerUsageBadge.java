/*
 * Sums the power usage reported by the devices of a room and shows it in whole watts as the badge
 * text. applicableElementsUpdated gathers the powerUsage double properties of the applicable
 * elements, and updateHook adds up their current values under the same lock.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Badge, which sums the power usage of a room in W and outputs it in the text area.
 *
 */
public final class RoomOverallPowerUsageBadge extends AbstractBadgeManager<ElementWithProperties>
{

    private static final String BADGE_NAME_SOCKET = "socket-white";
    /**
     * The sum is cast to int before formatting because %d rejects a double.
     */
    private static final String UNIT_WATT = "%d W";

    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> powerUsageProperties = new HashSet<>();

    protected RoomOverallPowerUsageBadge()
    {
        super(BADGE_NAME_SOCKET, false);
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull final ElementWithProperties element)
    {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#powerUsage");
    }

    @Override
    protected synchronized void applicableElementsUpdated()
    {
        // Cleared first, so properties of elements that have left the applicable set stop
        // contributing.
        this.powerUsageProperties.clear();
        for (final ElementWithProperties applicableElement : getApplicableElements())
        {
            if (applicableElement == null)
            {
                continue;
            }

            for (final Property<?> property : applicableElement.getProperties())
            {
                if (property == null)
                {
                    continue;
                }

                if (!isPowerUsage(property))
                {
                    continue;
                }

                if (property instanceof DoubleProperty)
                {
                    this.powerUsageProperties.add((Property<Double>) property);
                }
            }
        }
    }

    private static boolean isPowerUsage(final Property<?> property)
    {
        // The constant comes first, so a null identifier yields false rather than an exception.
        return "http://syrazo.de#powerUsage".equals(property.getType().getIdentifier());
    }

    /**
     * Reads the set under the same lock as the synchronized update of the set.
     */
    @Override
    protected synchronized void updateHook()
    {
        double powerUsageSum = 0;
        for (final Property<Double> property : this.powerUsageProperties)
        {
            final Double value = property.getValue();
            // Properties without a value yet are skipped, which adds the same as counting them as
            // zero.
            if (value != null)
            {
                powerUsageSum += value;
            }
        }
        // The cast truncates toward zero: 12.7 W plus 30.6 W is 43.3 and shows as "43 W"; an empty
        // set shows "0 W".
        getBadge().setText(String.format(UNIT_WATT, (int) powerUsageSum));
    }
}
