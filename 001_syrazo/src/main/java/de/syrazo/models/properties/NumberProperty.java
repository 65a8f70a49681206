package de.syrazo.models.properties;

/**
 * Base property instance for number property types.
 */
public interface NumberProperty<N extends Number> extends Property<N> {

    /** The textual representation of the property's value; may be <code>null</code>. */
    String getValueFriendlyName();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberProperty#getValueFriendlyName <em>Value Friendly Name</em>}' field. */
    void setValueFriendlyName(String value);
}
