/*
 * Counts the movement sensors in a room that currently report movement and shows that number as
 * the badge text. applicableElementsUpdated collects the movementDetected boolean properties of
 * the applicable elements into a set, and updateHook reads their current values under the same
 * lock and writes the count.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.controller.badges.AbstractBadgeManager;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

/**
 * Badge, which counts the movement properties in a room that currently report a detected movement.
 */
public final class RoomMovementBadge extends AbstractBadgeManager<ElementWithProperties>
{

    private static final String BADGE_NAME_MOVEMENT = "sensor-movement-white";

    /**
     * Holds the property objects themselves, so updateHook reads live values without a rebuild;
     * the set is cleared and refilled on every applicable-element change.
     */
    @GuardedBy("this")
    private final Collection<Property<Boolean>> movementProperties = new HashSet<>();

    protected RoomMovementBadge()
    {
        super(BADGE_NAME_MOVEMENT, false);
    }

    @Override
    protected synchronized void applicableElementsUpdated()
    {
        this.movementProperties.clear();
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

                // Filtering by type id before the class check means only movementDetected
                // properties are ever cast.
                if (!isMovementDetected(property))
                {
                    continue;
                }

                if (property instanceof BooleanProperty)
                {
                    this.movementProperties.add((Property<Boolean>) property);
                }
            }
        }
    }

    /**
     * The identifier is compared exactly, with the constant first, so a null identifier gives
     * false instead of an exception.
     */
    private static boolean isMovementDetected(final Property<?> property)
    {
        return "http://syrazo.de#movementDetected".equals(property.getType().getIdentifier());
    }

    @Override
    protected boolean isApplicable(@Nonnull final ElementWithProperties element)
    {
        return BadgeUtils.hasProperty(element, "http://syrazo.de#movementDetected");
    }

    @Override
    protected synchronized void updateHook()
    {

        int numberOfMovementDetectedValues = 0;
        for (final Property<Boolean> property : this.movementProperties)
        {
            final Boolean movementDetected = property.getValue();
            // Null and false both leave the count unchanged; for example, the values true, null,
            // true give "2".
            if (movementDetected != null && movementDetected)
            {
                ++numberOfMovementDetectedValues;
            }
        }
        getBadge().setText(Integer.toString(numberOfMovementDetectedValues));
    }
}
