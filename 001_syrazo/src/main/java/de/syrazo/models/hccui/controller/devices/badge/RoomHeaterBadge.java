/*
 * Shows the average valve opening of heater elements as a percentage. applicableElementsUpdated
 * sorts, per applicable element, either one valve position property or a fallback valve status
 * property into two shared sets. updateHook sums both sets, with status true counting 100, and
 * divides by the number of applicable elements. The sets are rebuilt and read under the instance
 * lock.
 */
package de.syrazo.models.hccui.controller.devices.badge;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Room heater badge manager.
 */
public final class RoomHeaterBadge extends AbstractBadgeManager<ElementWithProperties> {

    /**
     * Formats an int followed by a literal percent sign, such as "70 %".
     */
    private static final String VALVE_POSITION_PERCENTAGE = "%d %%";

    private static final String BADGE_NAME_HEATER = "heater-white";
    /**
     * Valve positions of elements that have one.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Double>> valvePositionProperties = new HashSet<Property<Double>>();
    /**
     * Fallback valve statuses, one at most per element, only for elements lacking a usable valve
     * position.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<Property<Boolean>> valveStatusProperties = new HashSet<Property<Boolean>>();

    protected RoomHeaterBadge() {
        super(BADGE_NAME_HEATER, false);
    }

    @Override
    protected synchronized void applicableElementsUpdated() {
        // Both sets are cleared together so no element keeps an entry from an earlier set of
        // elements.
        valvePositionProperties.clear();
        valveStatusProperties.clear();

        for (ElementWithProperties applicableElement : getApplicableElements()) {
            if (applicableElement == null) {
                continue;
            }

            updateValvePropertyCollections(applicableElement);
        }
    }

    /**
     * Only an exact heater profile identifier applies; a missing profile never does.
     */
    @Override
    protected boolean isApplicable(@Nonnull ElementWithProperties element) {
        PropertyProfile profile = element.getProfile();
        return (profile != null) && ("http://syrazo.de#Heater".equals(profile.getIdentifier()));
    }

    @Override
    protected synchronized void updateHook() {
        double valvePositionSum = 0.0D;

        // Calculate the average of all valvePosition property values.
        // Elements with only a valveStatus property count as 0% or 100%.
        for (Property<Double> property : valvePositionProperties) {
            Double value = property.getValue();
            if (value != null) {
                valvePositionSum += value.doubleValue();
            }
        }

        for (Property<Boolean> property : valveStatusProperties) {
            Boolean value = property.getValue();
            if ((value != null && value.booleanValue())) {
                valvePositionSum += 100.0D;
            }
        }

        // A zero sum covers both no heaters and all valves closed; either way the text is "0 %".
        if (valvePositionSum > 0.0D) { // NOPMD 0.0
            // The divisor counts every applicable element, including those with neither property.
            // Example: positions 40.0 and a status true over two heaters give 140 / 2 = 70, "70
            // %"; a sum of 100 over three gives 33.3, truncated to "33 %".
            getBadge().setText(String.format(VALVE_POSITION_PERCENTAGE, Integer.valueOf((int) (valvePositionSum / getApplicableElements().size()))));
        } else {
            getBadge().setText(String.format(VALVE_POSITION_PERCENTAGE, Integer.valueOf(0)));
        }
    }

    /**
     * Adds at most one property of the given element to the two sets.
     */
    private void updateValvePropertyCollections(ElementWithProperties applicableElement) {
        BooleanProperty fallbackValveStatus = null;

        for (Property<?> property : applicableElement.getProperties()) {
            if (property == null) {
                continue;
            }

            if (property.hasTypeIdentifier("http://syrazo.de#valvePosition")) {
                if (property instanceof DoubleProperty) {
                    // Returning here discards any valve status already seen, so an element is
                    // never counted twice.
                    valvePositionProperties.add((DoubleProperty) property);
                    // a valve position makes the valve status fallback unnecessary
                    return;
                }
                // A valve position of another type is ignored and the search for a usable one
                // continues.
                continue;
            }

            if (property.hasTypeIdentifier("http://syrazo.de#valveStatus")) {
                if (property instanceof BooleanProperty) {
                    // If several statuses exist, the last BooleanProperty seen is kept.
                    fallbackValveStatus = (BooleanProperty) property;
                }
                continue;
            }
        }

        if (fallbackValveStatus != null) {
            valveStatusProperties.add(fallbackValveStatus);
        }
    }
}
