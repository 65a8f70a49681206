/*
 * Mutable, serializable model of a three-coordinate point with copy and distance operations.
 * Containment is reversed through isIn, which asks the Place, so a vector needs no knowledge of
 * place shapes.
 */
package de.syrazo.models.environment;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Objects;

import javax.annotation.Nonnull;

public interface Vector extends EObjectWithSerializer {
    // operations
    Vector copy();

    double distance(final Vector other);

    public void setCoordinates(final double x, final double y, final double z);

    default boolean isIn(final @Nonnull Place place) {
        // Fails early with a message naming the argument, rather than letting the call on a null
        // place fail without one.
        Objects.requireNonNull(place, "'place' must not be null");
        return place.contains(this);
    }

    // properties
    double getX();

    void setX(final double value);

    double getY();

    void setY(final double value);

    double getZ();

    void setZ(final double value);
}
