/*
 * Sums the power-usage readings of the elements that the inherited badge manager accepts, and
 * shows the total as whole watts on a socket badge. isApplicable admits an element when it has a
 * power-usage property. applicableElementsUpdated rebuilds a cached set of those properties from
 * the current applicable elements. updateHook reads the cached properties' current values and
 * writes the badge text. The cache is shared between the rebuild and the sum, and both run under
 * this instance's lock.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomOverallPowerUsageBadge extends AbstractBadgeManager<ElementWithProperties> {

    private static final String BADGE_NAME_SOCKET = "socket-white";
    /**
     * The sum is cast to int before formatting, so fractions are cut toward zero: 12.9 + 30.4 =
     * 43.3 shows as "43 W".
     */
    private static final String UNIT_WATT = "%d W";

    /**
     * A set, so equal properties reached through several elements are added only once.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> powerUsageProperties = new HashSet<>();

    protected RoomOverallPowerUsageBadge() {
        super(BADGE_NAME_SOCKET, false);
    }

    private static boolean isPowerUsage(final Property<?> property) {
        return property.hasTypeIdentifier("http://syrazo.de#powerUsage");
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Cleared first so that properties of elements that are no longer applicable drop out of
        // the next sum.
        powerUsageProperties.clear();
        for (final ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }
            for (final Property<?> property : applicableElement.getProperties()) {
                if (property == null || !isPowerUsage(property)) {
                    continue;
                }
                // Power-usage properties that are not DoubleProperty instances are skipped rather
                // than cast, so they add nothing to the total.
                if (!(property instanceof DoubleProperty)) {
                    continue;
                }
                powerUsageProperties.add((DoubleProperty) property);
            }
        }
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull final ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#powerUsage");
    }

    @Override
    protected void updateHook() {
        // Only the summing holds the lock; the badge text is set after it is released. Null
        // readings are skipped, and an empty set yields "0 W".
        double powerUsageSum = 0;
        synchronized (this) {
            for (final Property<Double> property : powerUsageProperties) {
                final Double value = property.getValue();
                if (value != null) {
                    powerUsageSum += value;
                }
            }
        }
        getBadge().setText(String.format(UNIT_WATT, (int) powerUsageSum));
    }
}
