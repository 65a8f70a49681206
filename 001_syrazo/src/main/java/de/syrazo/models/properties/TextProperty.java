package de.syrazo.models.properties;

/**
 * Property instance for a text property type.
 */
public interface TextProperty extends Property<String> {

    /**
     * Narrows the return type to the text type; the setter below takes only a TextPropertyType so
     * both sides stay consistent.
     */
    @Override
    TextPropertyType getType();

    /** The regExp currently set for validating user input of the property. */
    String getRegExp();

    /**
     * Sets the value of the '{@link de.syrazo.models.properties.TextProperty#getRegExp <em>Reg Exp</em>}' field.
     */
    void setRegExp(String value);

    void setType(TextPropertyType type);
}
