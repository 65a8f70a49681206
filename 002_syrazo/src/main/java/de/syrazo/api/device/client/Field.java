package de.syrazo.api.device.client;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A {@link Field} represents a modifiable value of any type.
 *
 */
public interface Field extends ModifiableValue {

    /**
     * Retrieves the {@link Device} of the {@link Field}.
     *
     * @return the device to which the field belongs to.
     */
    @Nonnull
    Device getDevice();

    /**
     * Retrieves the name of the {@link Field}
     * 
     * @return {@link Field} name as String
     */
    @Nonnull
    String getName();

    /**
     * Retrieves the value that has been requested for this field, if any.
     *
     * @return a requested value or an empty {@link Optional}
     */
    @Nonnull
    Optional<Value> getRequestedValue();

    /**
     * Gets the type of this field, which indicates the purpose of the device field.
     *
     * @return the type of the field
     */
    @Nonnull
    String getType();

    /**
     * Checks whether or not this field is writable. A writable field can be set using one of the
     * set methods.
     *
     * @return {@code true} if this field is writable, {@code false} otherwise
     */
    boolean isWritable();
}
