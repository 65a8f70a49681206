/*
 * Shows how many contact sensors currently report no contact. Elements qualify by their profile
 * identifier rather than by a property. The rebuild then caches their boolean contact-detected
 * properties, and updateHook counts those whose value is false. Both steps hold this object's
 * monitor, so updateHook never sees a half-built set.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomContactSensorBadge extends AbstractBadgeManager<ElementWithProperties> {

	private final static String BADGE_NAME_CONTACT = "sensor-close-white";

	/**
	 * Filled only with contact-detected properties that are BooleanProperty instances; properties
	 * of any other class are left out without logging.
	 */
	@Nonnull @GuardedBy("this") private final Collection<Property<Boolean, TimeSeries.BooleanTimeSeries>> contactProperties = new HashSet<>();

	protected RoomContactSensorBadge() {
		super(BADGE_NAME_CONTACT, false);
	}

	private static boolean isDetectedProperty(Property<?, ?> property) {
		return property.hasTypeIdentifier("http://syrazo.de#contactDetected");
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		// Clearing first drops the sensors that are no longer applicable.
		contactProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					if (isDetectedProperty(property) && property instanceof BooleanProperty) {
						contactProperties.add((BooleanProperty) property);
					}
				}
			}
		}
	}

	@Override
	protected boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		PropertyProfile elementWithPropertiesProfile = elementWithProperties.getProfile();
		return elementWithPropertiesProfile != null && "http://syrazo.de#ContactSensor".equals(elementWithPropertiesProfile.getIdentifier());
	}

	@Override
	protected synchronized void updateHook() {
		// counts the sensors that currently report no contact
		int numberOfNoContactValues = 0;

		for (Property<Boolean, TimeSeries.BooleanTimeSeries> booleanPropertyObject : contactProperties) {
			Boolean contactDetectedStatus = booleanPropertyObject.getValue();
			// Only an explicit false counts, while null (no value yet) and true are both skipped,
			// so the values false, true and null give "1".
			if (contactDetectedStatus != null && !contactDetectedStatus) {
				numberOfNoContactValues++;
			}
		}

		getBadge().setText(Integer.toString(numberOfNoContactValues));
	}
}
