/*
 * Counts the contact sensors in a place whose contact-detected value is false and shows that count
 * as the badge text. An element qualifies only if its profile identifier matches ContactSensor
 * exactly. applicableElementsUpdated gathers those elements' boolean contactDetected properties
 * into a shared set, and updateHook reads their current values from that set. Both methods
 * synchronize on the instance, so a count never runs over a half-rebuilt set.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Badge that maintains the number of contact sensors in a place that report no contact.
 * 
 * @ingroup HCCUI
 */
public final class RoomContactSensorBadge extends AbstractBadgeManager<ElementWithProperties> {

    // Private constants

    private static final String BADGE_NAME_CONTACT = "sensor-close-white";

    /**
     * Boolean {@code ContactDetectedProperty} of all contact sensors in a place.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> contactProperties = new HashSet<Property<Boolean>>();

    protected RoomContactSensorBadge() {
        super(BADGE_NAME_CONTACT, false);
    }

    //
    // Override (de.syrazo.models.hccui.controller.badges.AbstractBadgeManager)
    //

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Rebuilding from scratch drops the properties of sensors that are no longer applicable.
        contactProperties.clear();

        for (final ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }
            for (final Property<?> property : applicableElement.getProperties()) {
                // Only properties typed as contactDetected that are also BooleanProperty instances
                // are kept; any other property is skipped without logging.
                if (isDetectedProperty(property)) {
                    if (property instanceof BooleanProperty) {
                        // Add 'contact detected' property if not already present.
                        contactProperties.add((Property<Boolean>) property);
                    }
                }
            }
        }
    }

    private static boolean isDetectedProperty(final Property<?> property) {
        final PropertyType<?> type = property.getType();
        return type != null && "http://syrazo.de#contactDetected".equals(type.getIdentifier());
    }

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element) {
        final PropertyProfile profile = element.getProfile();
        // Profiles derived from ContactSensor do not qualify, and an element with no profile is
        // not applicable.
        return profile != null && "http://syrazo.de#ContactSensor".equals(profile.getIdentifier());
    }

    @Override
    protected synchronized void updateHook() {
        // Find the number of detected "no contact" from contact sensors in a place
        int numberOfNoContactValues = 0;
        for (final Property<Boolean> contactProperty : contactProperties) {
            final Boolean contactDetected = contactProperty.getValue();
            if (contactDetected != null) {
                // A null value is not counted, so the values false, true and null give the text 1.
                if (!contactDetected.booleanValue()) {
                    ++numberOfNoContactValues;
                }
            }
        }

        getBadge().setText(Integer.toString(numberOfNoContactValues));
    }
}
