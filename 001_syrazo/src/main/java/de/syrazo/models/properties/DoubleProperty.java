package de.syrazo.models.properties;

/**
 * Property instance for a double property type.
 */
public interface DoubleProperty extends NumberProperty<Double> {

    /**
     * Narrows the return type so callers get the double-specific type without a cast.
     */
    @Override
    DoublePropertyType getType();

    void setType(DoublePropertyType type);
}
