/*
 * Shows the total power use of the applicable elements in watts. The rebuild caches every double
 * power-usage property. updateHook adds up their current values under this object's monitor and
 * then sets the text outside it.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomOverallPowerUsageBadge extends AbstractBadgeManager<ElementWithProperties> {

	private static final String BADGE_NAME_SOCKET = "socket-white";

	/**
	 * Format for a whole number of watts, such as "43 W".
	 */
	private static final String UNIT_WATT = "%d W";

	@Nonnull @GuardedBy("this") private final Collection<Property<Double, TimeSeries.DoubleTimeSeries>> powerUsageProperties = new HashSet<>();

	protected RoomOverallPowerUsageBadge() {
		super(BADGE_NAME_SOCKET, false);
	}

	private static boolean isPowerUsage(Property<?, ?> property) {
		return property.hasTypeIdentifier("http://syrazo.de#powerUsage");
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		this.powerUsageProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					// Properties of any other class are skipped without logging.
					if (property != null && isPowerUsage(property) && property instanceof DoubleProperty) {
						this.powerUsageProperties.add((DoubleProperty) property);
					}
				}
			}
		}
	}

	@Override
	protected synchronized boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		return BadgeUtils.hasProperty(elementWithProperties, "http://syrazo.de#powerUsage");
	}

	@Override
	protected void updateHook() {
		double powerUsageSum = 0f;

		synchronized (this) {
			for (Property<Double, TimeSeries.DoubleTimeSeries> powerUsageProperty : powerUsageProperties) {
				Double powerUsageValue = powerUsageProperty.getValue();
				// A null value adds nothing, so a device without a reading counts as 0 W.
				if (powerUsageValue != null) {
					powerUsageSum += powerUsageValue;
				}
			}
		}

		// The cast truncates toward zero: 12.7 and 30.6 sum to 43.3 and show as "43 W", and an
		// empty set shows "0 W".
		getBadge().setText(String.format(UNIT_WATT, (int) powerUsageSum));
	}
}
