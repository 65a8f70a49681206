/*
 * Counts how many applicable elements are currently switched on. An element applies when it has an
 * "on" property. applicableElementsUpdated rebuilds the set of "on" boolean properties from the
 * applicable elements, and updateHook reads their live values to set the badge text. Both methods
 * share that set under the instance lock, so updateHook must follow a rebuild to count anything.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Number of turned on devices badge manager.
 */
public final class NumberOfTurnedOnDevicesBadge extends AbstractBadgeManager<ElementWithProperties> {
    @Nonnull
	private static final String BADGE_NAME = "device-small";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NumberOfTurnedOnDevicesBadge.class);

    /**
     * Holds the "on" properties of the current applicable elements. It is rebuilt whole on each
     * element change and read on each update.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> onProperties = new HashSet<Property<Boolean>>(); // NOPMD final field

    protected NumberOfTurnedOnDevicesBadge() {
        super(BADGE_NAME, false);
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Clearing first drops properties of elements that are no longer applicable.
        onProperties.clear();

        for (ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }

            for (Property<?> property : applicableElement.getProperties()) {
                if (property == null) {
                    continue;
                }

                if (!property.hasTypeIdentifier("http://syrazo.de#on")) {
                    continue;
                }

                // Only BooleanProperty values can be read as Boolean; any other type is logged and
                // left out of the count.
                if (property instanceof BooleanProperty) {
                    onProperties.add((BooleanProperty) property);
                } else {
                    LOGGER.error("Ignoring 'on' property '{}' that is not instance of '{}'", property, BooleanProperty.class.getName());
                }
            }
        }
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#on");
    }

    /**
     * Example: three collected properties with values true, null and false give "1"; an empty set
     * gives "0".
     */
    @Override
    protected void updateHook() {
        int numberOfTurnedOn = 0;

        synchronized (this) {
            for (Property<Boolean> property : onProperties) {
                Boolean value = property.getValue();
                if (value != null && value.booleanValue()) {
                    numberOfTurnedOn++;
                }
            }
        }

        // Set outside the lock so badge text handling does not run while the property set is held.
        getBadge().setText(Integer.toString(numberOfTurnedOn));
    }
}
