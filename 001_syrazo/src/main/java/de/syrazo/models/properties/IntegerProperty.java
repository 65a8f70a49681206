package de.syrazo.models.properties;

/**
 * Property instance for an integer property type.
 */
public interface IntegerProperty extends NumberProperty<Integer> {

    /**
     * Narrows the return type so callers get the integer-specific type without a cast.
     */
    @Override
    IntegerPropertyType getType();

    void setType(IntegerPropertyType type);
}
