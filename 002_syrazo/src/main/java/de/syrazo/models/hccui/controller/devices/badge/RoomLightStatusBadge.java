/*
 * Shows how many lights in a room are on. Each qualifying property is wrapped in a LightStatus: a
 * boolean "on" property is on when true, and a dimming level is on when above 0. The rebuild
 * collects these wrappers and updateHook counts the ones that report on, both under this object's
 * monitor.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

public final class RoomLightStatusBadge extends AbstractBadgeManager<ElementWithProperties> {

	@Nonnull private static final String BADGE_NAME = "bulb-white";

	/**
	 * Lets updateHook count both property kinds in one loop without knowing which kind each entry
	 * holds.
	 */
	private interface LightStatus {

		boolean isLightOn();
	}

	private static final class OnPropertyStatus implements LightStatus {

		@Nonnull private final Property<Boolean, TimeSeries.BooleanTimeSeries> on;

		private OnPropertyStatus(@Nonnull Property<Boolean, TimeSeries.BooleanTimeSeries> on) {
			this.on = on;
		}

		@Override
		public boolean isLightOn() {
			Boolean onValue = this.on.getValue();
			// A null value counts as off.
			return onValue != null && onValue;
		}
	}

	private static final class DimmingLevelPropertyStatus implements LightStatus {

		@Nonnull private final Property<Double, TimeSeries.DoubleTimeSeries> dimmingLevel;

		private DimmingLevelPropertyStatus(@Nonnull Property<Double, TimeSeries.DoubleTimeSeries> dimmingLevel) {
			this.dimmingLevel = dimmingLevel;
		}

		@Override
		public boolean isLightOn() {
			Double dimmingLevelValue = this.dimmingLevel.getValue();
			// Any level above 0.0 counts as on, so 0.5 is on while 0.0 or null is off.
			return dimmingLevelValue != null && dimmingLevelValue > 0.0;
		}
	}

	/**
	 * An element with both an "on" property and a dimming-level property yields two entries, and
	 * each is counted on its own.
	 */
	@Nonnull @GuardedBy("this") private final Collection<LightStatus> lightStatusProperties = new HashSet<>();

	protected RoomLightStatusBadge() {
		super(BADGE_NAME, false);
	}

	@Override
	protected synchronized void applicableElementsUpdated() {
		lightStatusProperties.clear();
		for (ElementWithProperties elementWithProperties : getApplicableElements()) {
			if (elementWithProperties != null) {
				for (Property<?, ?> property : elementWithProperties.getProperties()) {
					if (property != null) {
						// A property whose type identifier matches but whose class does not is
						// skipped without logging.
						if (property.hasTypeIdentifier("http://syrazo.de#on") && property instanceof BooleanProperty) {
							this.lightStatusProperties.add(new OnPropertyStatus((BooleanProperty) property));
						} else if (property.hasTypeIdentifier("http://syrazo.de#dimmingLevel") && property instanceof DoubleProperty) {
							this.lightStatusProperties.add(new DimmingLevelPropertyStatus((DoubleProperty) property));
						}
					}
				}
			}
		}
	}

	@Override
	protected synchronized boolean isApplicable(@Nonnull ElementWithProperties elementWithProperties) {
		// Matches either an on or a dimming-level property, the same two types
		// that the rebuild above looks at.
		return BadgeUtils.hasProperty(elementWithProperties, "http://syrazo.de#on") || BadgeUtils.hasProperty(elementWithProperties, "http://syrazo.de#dimmingLevel");
	}

	@Override
	protected synchronized void updateHook() {
		int numberOfTurnedOnLights = 0;
		// For example, one light with on=true and another with dimming level 0 give "1".
		for (LightStatus lightStatus : lightStatusProperties) {
			if (lightStatus.isLightOn()) {
				numberOfTurnedOnLights++;
			}
		}
		getBadge().setText(Integer.toString(numberOfTurnedOnLights));
	}
}
