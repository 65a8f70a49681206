package de.syrazo.models.properties;

/**
 * Property instance for a boolean property type.
 */
public interface BooleanProperty extends Property<Boolean> {

    /**
     * Narrows the return type so callers get the boolean-specific type without a cast.
     */
    @Override
    BooleanPropertyType getType();

    void setType(BooleanPropertyType type);
}
