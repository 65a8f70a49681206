package de.syrazo.models.hccui.controller.devices;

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
 * Badge that maintains the current number of turned on devices in place.
 * 
 * @ingroup HCCUI
 */
public final class NumberOfTurnedOnDevicesBadge extends AbstractBadgeManager<ElementWithProperties> {

    // Private constants

    @Nonnull
    private static final String BADGE_NAME = "device-small";

    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NumberOfTurnedOnDevicesBadge.class);

    /**
     * Boolean 'on' properties of all devices in a place.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> onProperties = new HashSet<Property<Boolean>>();

    protected NumberOfTurnedOnDevicesBadge() {
        // The second argument is false here, unlike the count badges, which pass true.
        super(BADGE_NAME, false);
    }

    //
    // Override (de.syrazo.models.hccui.controller.badges.AbstractBadgeManager)
    //

    @Override
    protected synchronized void applicableElementsUpdated() {
        // The set is rebuilt from scratch, so properties of removed devices stop being counted.
        onProperties.clear();

        for (final ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }
            for (final Property<?> property : applicableElement.getProperties()) {
                if (property == null) {
                    continue;
                }

                // Only properties of the 'on' type are gathered. A HashSet keeps a property shared
                // by several elements from being counted twice.
                if (BadgeUtils.hasPropertyTypeId(property, "http://syrazo.de#on")) {
                    if (property instanceof BooleanProperty) {
                        // Add 'on' property if not already present.
                        onProperties.add((BooleanProperty) property);
                    } else {
                        // Should be impossible, but the behaviour should be robust.
                        LOGGER.error("Ignoring 'on' property '{}' that is not instance of '{}'", property,
                                BooleanProperty.class.getName());
                    }
                }
            }
        }
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull final ElementWithProperties element) {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#on");
    }

    /**
     * This reads onProperties under the lock that applicableElementsUpdated holds while it
     * rebuilds the set.
     */
    @Override
    protected void updateHook() {
        // Find how many devices are turned on.
        int numberOfTurnedOn = 0;
        synchronized (this) {
            for (final Property<Boolean> property : onProperties) {
                final Boolean value = property.getValue();
                // Null values, meaning unknown, count as off.
                if (value != null) {
                    if (value.booleanValue()) {
                        ++numberOfTurnedOn;
                    }
                }
            }
        }

        getBadge().setText(Integer.toString(numberOfTurnedOn));
    }
}
