/*
 * Counts how many lights in a room are lit and shows that count as the badge text.
 * applicableElementsUpdated turns each matching property of the applicable elements into a
 * LightStatus wrapper, and updateHook asks every wrapper whether it is on and writes the total.
 * Both methods run under the instance lock, so a count never reads a set that is only half
 * rebuilt. Each property counts on its own, so an element with an on value of true and a dimming
 * level of 0.4 adds 2.
 */
package de.syrazo.models.hccui.controller.devices;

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
 * Badge, which counts the amount turned on lights in a room, i.e., [light turned on] + [light dimmed to a level above 0].
 *
 */
public final class RoomLightStatusBadge extends AbstractBadgeManager<ElementWithProperties>
{

    @Nonnull
    private static final String BADGE_NAME = "bulb-white";

    /**
     * The wrappers keep identity equality, so the set holds one entry for each matching property
     * seen in the last rebuild.
     */
    @Nonnull
    @GuardedBy("this")
    private final Collection<LightStatus> lightStatusProperties = new HashSet<>();

    protected RoomLightStatusBadge()
    {
        super(BADGE_NAME, false);
    }

    @Override
    protected synchronized boolean isApplicable(@Nonnull final ElementWithProperties element)
    {
        // Either property type is enough for an element to be taken in.
        return BadgeUtils.hasProperty(element, "http://syrazo.de#on") || BadgeUtils.hasProperty(element, "http://syrazo.de#dimmingLevel");
    }

    @Override
    protected synchronized void applicableElementsUpdated()
    {
        // Clearing first drops the wrappers of elements that are no longer applicable; without it,
        // lights that were removed would still be counted.
        this.lightStatusProperties.clear();
        for (final ElementWithProperties applicableElement : getApplicableElements())
        {
            if (applicableElement == null)
            {
                continue;
            }

            for (final Property<?> property : applicableElement.getProperties())
            {
                if (property == null)
                {
                    continue;
                }

                // The type id and the Java class must both match; a property with the on id but a
                // different class is ignored.
                if (BadgeUtils.hasPropertyTypeId(property, "http://syrazo.de#on") && property instanceof BooleanProperty)
                {
                    this.lightStatusProperties.add(new OnPropertyStatus((BooleanProperty) property));
                }
                else if (BadgeUtils.hasPropertyTypeId(property, "http://syrazo.de#dimmingLevel") && property instanceof DoubleProperty)
                {
                    this.lightStatusProperties.add(new DimmingLevelPropertyStatus((DoubleProperty) property));
                }
            }
        }
    }

    @Override
    protected synchronized void updateHook()
    {
        int numberOfTurnedOnLights = 0;
        for (final LightStatus property : this.lightStatusProperties)
        {
            if (property.isLightOn())
            {
                ++numberOfTurnedOnLights;
            }
        }
        // With no matching properties the text is "0".
        getBadge().setText(Integer.toString(numberOfTurnedOnLights));
    }

    private static final class OnPropertyStatus implements LightStatus
    {

        @Nonnull
        private final Property<Boolean> on;

        private OnPropertyStatus(@Nonnull final Property<Boolean> property)
        {
            this.on = property;
        }

        @Override
        public boolean isLightOn()
        {
            final Boolean value = this.on.getValue();
            // A null value counts as off and is never unboxed.
            return value != null && value;
        }
    }

    private static final class DimmingLevelPropertyStatus implements LightStatus
    {

        @Nonnull
        private final Property<Double> dimmingLevel;

        private DimmingLevelPropertyStatus(@Nonnull final Property<Double> property)
        {
            this.dimmingLevel = property;
        }

        @Override
        public boolean isLightOn()
        {
            final Double value = this.dimmingLevel.getValue();
            // Only strictly positive levels count: 0.0 and negative values read as off, and 0.01
            // reads as on.
            return value != null && value > 0;
        }
    }

    /**
     * Lets updateHook count on/off and dimming properties in one loop without checking which kind
     * each one is.
     */
    private interface LightStatus
    {
        boolean isLightOn();
    }
}
