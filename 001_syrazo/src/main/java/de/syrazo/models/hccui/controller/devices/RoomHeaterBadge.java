package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Badge that maintains the average heater valve position of a place, summarising all heaters in the place.
 * 
 * @ingroup HCCUI
 */
public final class RoomHeaterBadge extends AbstractBadgeManager<ElementWithProperties> {

    // Private constants

    private static final String BADGE_NAME_HEATER = "heater-white";
    /**
     * The doubled percent sign prints a literal percent. For example, 42 is shown as "42 %".
     */
    private static final String VALVE_POSITION_PERCENTAGE = "%d %%";

    protected RoomHeaterBadge() {
        super(BADGE_NAME_HEATER, false);
    }

    //
    // Override (de.syrazo.models.hccui.controller.badges.AbstractBadgeManager)
    //

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element) {
        final PropertyProfile profile = element.getProfile();
        // The match is on the exact Heater identifier. Subprofiles are not included.
        return profile != null && "http://syrazo.de#Heater".equals(profile.getIdentifier());
    }

    /**
     * Valve position properties of all heaters in a place.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> valvePositionProperties = new HashSet<Property<Double>>();

    /**
     * Fallback valve status properties of heaters in a place. A heater's valve status is used only if that heater
     * has no valve position property.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> valveStatusProperties = new HashSet<Property<Boolean>>();

    @Override
    protected synchronized void applicableElementsUpdated() {
        valvePositionProperties.clear();
        valveStatusProperties.clear();

        for (final ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }
            updateValvePropertyCollections(applicableElement);
        }
    }

    /**
     * Adds the valve position property of the given heater, or its valve status property if it has no valve position.
     *
     * @param applicableElement
     *            Heater whose valve properties should be collected.
     */
    private void updateValvePropertyCollections(final ElementWithProperties applicableElement) {
        // Only the last valve status seen is kept, and it is used only if no valve position turns
        // up.
        BooleanProperty fallbackValveStatus = null;
        for (final Property<?> property : applicableElement.getProperties()) {
            if (property == null) {
                continue;
            }
            final PropertyType<?> propertyType = property.getType();
            if (propertyType == null) {
                continue;
            }
            final String typeIdentifier = propertyType.getIdentifier();
            if (isValvePosition(typeIdentifier)) {
                // Prefer valve position over valve status.
                if (property instanceof DoubleProperty) {
                    valvePositionProperties.add((Property<Double>) property);
                    // The return skips the fallback, so a heater with a position never adds its
                    // status as well.
                    return;
                }
            } else if (isValveStatue(typeIdentifier)) {
                if (property instanceof BooleanProperty) {
                    fallbackValveStatus = (BooleanProperty) property;
                }
            }
        }

        if (fallbackValveStatus != null) {
            valveStatusProperties.add(fallbackValveStatus);
        }
    }

    private static boolean isValveStatue(final String typeIdentifier) {
        return "http://syrazo.de#valveStatus".equals(typeIdentifier);
    }

    private static boolean isValvePosition(final String typeIdentifier) {
        return "http://syrazo.de#valvePosition".equals(typeIdentifier);
    }

    @Override
    protected synchronized void updateHook() {
        double valvePositionSum = 0.0;
        for (final Property<Double> property : valvePositionProperties) {
            final Double value = property.getValue();
            if (value != null) {
                valvePositionSum += value.doubleValue();
            }
        }

        // An open valve without position information counts as fully open.
        for (final Property<Boolean> property : valveStatusProperties) {
            final Boolean value = property.getValue();
            if ((value != null) && value.booleanValue()) {
                // An open valve with no position counts as 100 percent, and a closed one adds 0.
                valvePositionSum += 100.0;
            }
        }

        // The sum is divided by every applicable heater, including those whose value is unknown.
        // Heaters at 60 and 20 with one unknown give 80/3, which is shown as 26 %.
        if (valvePositionSum > 0) {
            getBadge().setText(
                    String.format(VALVE_POSITION_PERCENTAGE,
                            (int) (valvePositionSum / getApplicableElements().size())));
        } else {
            getBadge().setText(String.format(VALVE_POSITION_PERCENTAGE, 0));
        }
    }
}
