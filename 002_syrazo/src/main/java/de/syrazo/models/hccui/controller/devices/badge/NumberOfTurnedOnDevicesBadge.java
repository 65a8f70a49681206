/*
 * Shows how many devices are switched on: it caches every boolean "on" property of the applicable
 * elements, then counts the ones currently true and writes that count as the badge text.
 * applicableElementsUpdated rebuilds the cache and updateHook reads it, both under this object's
 * monitor, so a count always uses one complete rebuild.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NumberOfTurnedOnDevicesBadge extends AbstractBadgeManager<ElementWithProperties> {

	@Nonnull private static final String BADGE_NAME = "device-small";
	@Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(NumberOfTurnedOnDevicesBadge.class);

	/**
	 * Cache of "on" properties filled by applicableElementsUpdated; as a set it keeps each
	 * property object only once.
	 */
	@Nonnull @GuardedBy("this") private final Collection<Property<Boolean, TimeSeries.BooleanTimeSeries>> onProperties = new HashSet<>();

	protected NumberOfTurnedOnDevicesBadge() {
		super(BADGE_NAME, false);
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		// Clearing first drops the properties of elements that are no longer applicable.
		onProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					if (property != null && property.hasTypeIdentifier("http://syrazo.de#on")) {
						if (property instanceof BooleanProperty) {
							onProperties.add((BooleanProperty) property);
						} else {
							// A non-boolean "on" property is logged and skipped, so it is never
							// counted.
							LOGGER.error("Ignoring 'on' property '{}' that is not instance of '{}'", property, BooleanProperty.class.getName());
						}
					}
				}
			}
		}
	}

	@Override
	protected synchronized boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		// @formatter:off
		return BadgeUtils.hasProperty(elementWithProperties,
				"http://syrazo.de#on");
		// @formatter:on
	}

	@Override
	protected void updateHook() {
		int numberOfTurnedOn = 0;

		synchronized (this) {
			for (Property<Boolean, TimeSeries.BooleanTimeSeries> booleanPropertyObject : onProperties) {
				Boolean onStatus = booleanPropertyObject.getValue();
				// Null means no value yet and counts as off; for example the values true, false
				// and null give a count of 1.
				if (onStatus != null && onStatus) {
					numberOfTurnedOn++;
				}
			}
		}

		getBadge().setText(Integer.toString(numberOfTurnedOn));
	}
}
