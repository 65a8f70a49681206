/*
 * Counts lights that are on among elements that have an "on" or a "dimmingLevel" property.
 * applicableElementsUpdated wraps each such property in a LightStatus that knows how to read it,
 * and updateHook counts the wrappers reporting on. Both methods use the wrapper set under the
 * instance lock.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Room light status badge manager.
 */
public final class RoomLightStatusBadge extends AbstractBadgeManager<ElementWithProperties> {
    @Nonnull
	private static final String BADGE_NAME = "bulb-white";

    /**
     * Lets boolean and numeric light properties be counted by one loop.
     */
    private interface LightStatus {
    	boolean isLightOn();
    }
    
    /**
     * Reads a light as on only when its boolean value is true; null counts as off.
     */
    private static final class OnPropertyStatus implements LightStatus {
    	@Nonnull
    	private final Property<Boolean> on;
    	
    	private OnPropertyStatus(@Nonnull Property<Boolean> property) {
    		this.on = property;
		}
    	
    	@Override
    	public boolean isLightOn() {
    		Boolean value = this.on.getValue();
    		return value != null && value.booleanValue();
    	}
    }

    /**
     * Reads a light as on when its dimming level is above zero; null or 0.0 counts as off.
     */
    private static final class DimmingLevelPropertyStatus implements LightStatus {
    	@Nonnull
    	private final Property<Double> dimmingLevel;
    	
    	private DimmingLevelPropertyStatus(@Nonnull Property<Double> property) {
    		this.dimmingLevel = property;
		}
    	
    	@Override
    	public boolean isLightOn() {
    		Double value = this.dimmingLevel.getValue();
    		return value != null && value.doubleValue() > 0.0D; // NOPMD 0
    	}
    }

    /**
     * Holds one wrapper per matching property, not per element, so an element with both properties
     * adds two entries.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<LightStatus> lightStatusProperties = new HashSet<LightStatus>(); // NOPMD final field

    protected RoomLightStatusBadge() {
        super(BADGE_NAME, false);
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Rebuilt from scratch so wrappers of removed elements disappear.
        lightStatusProperties.clear();

        for (ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }

            for (Property<?> property : applicableElement.getProperties()) {
                if (property == null) {
                    continue;
                }

                // A property must have the right identifier and type; an "on" property of another
                // type is not treated as a dimming level.
                if (property.hasTypeIdentifier("http://syrazo.de#on") && property instanceof BooleanProperty) {
                    lightStatusProperties.add(new OnPropertyStatus((BooleanProperty) property));
                } else if (property.hasTypeIdentifier("http://syrazo.de#dimmingLevel") && property instanceof DoubleProperty) {
                    lightStatusProperties.add(new DimmingLevelPropertyStatus((DoubleProperty) property));
                }
            }
        }
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#on") || BadgeUtils.hasProperty(element, "http://syrazo.de#dimmingLevel");
    }

    /**
     * Example: on true, dimming level 0.0 and dimming level 25.0 give "2".
     */
    @Override
    protected synchronized void updateHook() {

        int numberOfTurnedOnLights = 0;

        // Count lights that are on: 'on' value true or dimming level > 0.
        // If there is no light property available, let result be 0.
        for (LightStatus property : lightStatusProperties) {
            if (property.isLightOn()) {
                numberOfTurnedOnLights++;
            }
        }

        getBadge().setText(Integer.toString(numberOfTurnedOnLights));
    }
}
