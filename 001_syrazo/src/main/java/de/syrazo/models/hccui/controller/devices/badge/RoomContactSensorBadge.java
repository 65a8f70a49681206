/*
 * Counts open contacts among elements whose profile is the contact sensor profile.
 * applicableElementsUpdated gathers each boolean "contactDetected" property of the applicable
 * elements into a shared set. updateHook counts the false values and writes the count as badge
 * text. Both methods use the set under the instance lock.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Number of opened contacts badge manager.
 */
public final class RoomContactSensorBadge extends AbstractBadgeManager<ElementWithProperties> {

    private static final String BADGE_NAME_CONTACT = "sensor-close-white";

    /**
     * Filled only by applicableElementsUpdated; updateHook only reads it.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> contactProperties = new HashSet<Property<Boolean>>(); // NOPMD final field

    protected RoomContactSensorBadge() {
        super(BADGE_NAME_CONTACT, false);
    }

    private static boolean isDetectedProperty(Property<?> property) {
        return property.hasTypeIdentifier("http://syrazo.de#contactDetected");
    }

    @Override
    protected synchronized void applicableElementsUpdated() {

        // Cleared first so properties of removed elements no longer count.
        contactProperties.clear();

        for (ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }

            for (Property<?> property : applicableElement.getProperties()) {
                // A contactDetected property of any other type than BooleanProperty is left out.
                if (isDetectedProperty(property) && property instanceof BooleanProperty) {
                    contactProperties.add((BooleanProperty) property);
                }
            }
        }

    }

    /**
     * Matches on the exact profile identifier; an element without a profile never applies.
     */
    @Override
    protected boolean isApplicable(@Nonnull ElementWithProperties element) {
        PropertyProfile profile = element.getProfile();

        return (profile != null) && "http://syrazo.de#ContactSensor".equals(profile.getIdentifier());
    }

    @Override
    protected synchronized void updateHook() {

        // Example: values false, false, true and null give "2"; null values count as neither open
        // nor closed.
        int numberOfNoContactValues = 0;

        // Count contact properties with value false (= open).
        // If there is no contact property available, let result be 0.
        for (Property<Boolean> contactProperty : contactProperties) {
            Boolean contactDetected = contactProperty.getValue();
            if (contactDetected != null) {
                if (!contactDetected.booleanValue()) {
                    numberOfNoContactValues++;
                }
            }
        }

        getBadge().setText(Integer.toString(numberOfNoContactValues));
    }
}
