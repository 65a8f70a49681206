/*
 * Counts motion sensors reporting movement. An element applies when it has a "movementDetected"
 * property. applicableElementsUpdated collects those boolean properties into a shared set, and
 * updateHook counts the true values as badge text. Both methods use the set under the instance
 * lock.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Number of detected movements badge manager.
 */
public final class RoomMovementBadge extends AbstractBadgeManager<ElementWithProperties> {

    private static final String BADGE_NAME_MOVEMENT = "sensor-movement-white";

	/**
	 * Filled only when the applicable elements change and read on each update.
	 */
	@GuardedBy("this")
    private final Collection<Property<Boolean>> movementProperties = new HashSet<Property<Boolean>>();

    protected RoomMovementBadge() {
        super(BADGE_NAME_MOVEMENT, false);
    }

    private static boolean isMovementDetected(Property<?> property) {
        return property.hasTypeIdentifier("http://syrazo.de#movementDetected");
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Cleared first so sensors of removed elements are not counted.
        movementProperties.clear();

        for (ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }

            for (Property<?> property : applicableElement.getProperties()) {
                if (property == null) {
                    continue;
                }

                // A movementDetected property of a type other than BooleanProperty is not
                // collected, though its element still applies.
                if (isMovementDetected(property) && property instanceof BooleanProperty) {
                    movementProperties.add((BooleanProperty) property);
                }
            }
        }
    }

    @Override
    protected boolean isApplicable(@Nonnull ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#movementDetected");
    }

    @Override
    protected synchronized void updateHook() {
        // Example: values true, null and true give "2"; null counts as no movement.
        int numberOfMovementDetectedValues = 0;

        // Count movement detected properties with value true.
        // If there is no movement detected property available, let result be 0.
        for (Property<Boolean> property : movementProperties) {
            Boolean movementDetected = property.getValue();
            if ((movementDetected != null) && movementDetected.booleanValue()) {
                numberOfMovementDetectedValues++;
            }
        }

        getBadge().setText(Integer.toString(numberOfMovementDetectedValues));
    }
}
