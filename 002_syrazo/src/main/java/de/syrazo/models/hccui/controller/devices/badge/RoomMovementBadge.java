/*
 * Shows how many motion sensors currently detect movement. The rebuild caches the boolean
 * movement-detected properties of the applicable elements, and updateHook counts those that are
 * true; each step runs under this object's monitor.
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

public final class RoomMovementBadge extends AbstractBadgeManager<ElementWithProperties> {

	private final static String BADGE_NAME_MOVEMENT = "sensor-movement-white";

	/**
	 * Rebuilt from scratch by applicableElementsUpdated; as a set it holds each property object
	 * once.
	 */
	@GuardedBy("this") private final Collection<Property<Boolean, TimeSeries.BooleanTimeSeries>> movementProperties = new HashSet<>();

	protected RoomMovementBadge() {
		super(BADGE_NAME_MOVEMENT, false);
	}

	private static boolean isMovementDetected(Property<?, ?> property) {
		return property.hasTypeIdentifier("http://syrazo.de#movementDetected");
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		this.movementProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					// The null check comes first because isMovementDetected calls a method on the
					// property; properties of any other class are skipped without logging.
					if (property != null && isMovementDetected(property) && property instanceof BooleanProperty) {
						this.movementProperties.add((BooleanProperty) property);
					}
				}
			}
		}
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		return BadgeUtils.hasProperty(elementWithProperties, "http://syrazo.de#movementDetected");
	}

	@Override
	protected synchronized void updateHook() {
		int numberOfMovementDetectedValues = 0;

		for (Property<Boolean, TimeSeries.BooleanTimeSeries> movementDetectedProperty : movementProperties) {
			Boolean movementDetectedStatus = movementDetectedProperty.getValue();
			// Null means no reading yet and is not counted, so the values true, true and false
			// give "2".
			if (movementDetectedStatus != null && movementDetectedStatus) {
				numberOfMovementDetectedValues++;
			}
		}

		getBadge().setText(Integer.toString(numberOfMovementDetectedValues));
	}
}
