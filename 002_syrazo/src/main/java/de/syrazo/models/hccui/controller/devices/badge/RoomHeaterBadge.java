/*
 * Shows the mean valve opening of the heaters as a whole-number percentage. For each heater
 * element the rebuild keeps either its valve-position property or, when it has none, its boolean
 * valve status. updateHook adds up the positions, counts each open status as 100, and divides by
 * the number of applicable elements. Both methods hold this object's monitor while they touch the
 * two shared sets.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomHeaterBadge extends AbstractBadgeManager<ElementWithProperties> {

	private final static String BADGE_NAME_HEATER = "heater-white";
	/**
	 * Yields text such as "70 %"; the doubled percent sign prints a literal percent sign.
	 */
	private final static String VALVE_POSITION_PERCENTAGE = "%d %%"; //$NON-NLS-1$

	@Nonnull @GuardedBy("this") private final Collection<Property<Double, TimeSeries.DoubleTimeSeries>> valvePositionProperties = new HashSet<>();
	@Nonnull @GuardedBy("this") private final Collection<Property<Boolean, TimeSeries.BooleanTimeSeries>> valveStatusProperties = new HashSet<>();

	protected RoomHeaterBadge() {
		super(BADGE_NAME_HEATER, false);
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		valvePositionProperties.clear();
		valveStatusProperties.clear();

		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				updateValvePropertyCollections(elementWithProperties);
			}
		}
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		PropertyProfile elementWithPropertiesProfile = elementWithProperties.getProfile();
		return elementWithPropertiesProfile != null && "http://syrazo.de#Heater".equals(elementWithPropertiesProfile.getIdentifier());
	}

	@Override
	protected synchronized void updateHook() {
		double valvePositionSum = 0f;

		for (Property<Double, TimeSeries.DoubleTimeSeries> valvePositionProperty : valvePositionProperties) {
			Double valvePositionValue = valvePositionProperty.getValue();
			if (valvePositionValue != null) {
				valvePositionSum += valvePositionValue;
			}
		}

		// an open valve without position counts as fully open
		for (Property<Boolean, TimeSeries.BooleanTimeSeries> valveStatusProperty : valveStatusProperties) {
			Boolean valveStatusValue = valveStatusProperty.getValue();
			if (valveStatusValue != null && valveStatusValue) {
				valvePositionSum += 100f;
			}
		}

		// Dividing by all applicable elements means a heater with no value or a closed valve
		// lowers the mean as 0. Example: position 40 on one heater and status true on another give
		// 140 / 2 = 70, shown as "70 %"; the cast truncates, so 50.9 becomes 50.
		if (valvePositionSum > 0f) {
			getBadge().setText(String.format(VALVE_POSITION_PERCENTAGE, (int) (valvePositionSum / this.getApplicableElements().size())));
		} else {
			// A sum of zero or less shows "0 %" without dividing.
			getBadge().setText(String.format(VALVE_POSITION_PERCENTAGE, 0));
		}
	}

	private void updateValvePropertyCollections(ElementWithProperties elementWithProperties) {
		// the valve status is only used when the element has no valve position
		BooleanProperty fallbackBooleanValueProperty = null;
		for (Property<?, ?> property : elementWithProperties.getProperties()) {
			if (property != null) {
				if (property.hasTypeIdentifier("http://syrazo.de#valvePosition")) {
					if (property instanceof DoubleProperty) {
						valvePositionProperties.add((DoubleProperty) property);
						// Returning at the first double valve position skips the fallback, so a
						// status seen before it is dropped and one after it is never read.
						return;
					}
				} else if (property.hasTypeIdentifier("http://syrazo.de#valveStatus")) {
					if (property instanceof BooleanProperty) {
						fallbackBooleanValueProperty = (BooleanProperty) property;
					}
				}
			}
		}
		// Only the last boolean valve status found is kept, and only when no valve position was
		// found.
		if (fallbackBooleanValueProperty != null) {
			valveStatusProperties.add(fallbackBooleanValueProperty);
		}
	}
}
