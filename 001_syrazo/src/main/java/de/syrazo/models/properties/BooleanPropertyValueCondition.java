package de.syrazo.models.properties;

/** Property value condition comparing a boolean property with an expected value of <code>true</code> or <code>false</code>. */
public interface BooleanPropertyValueCondition extends PropertyValueCondition<BooleanPropertyType> {
}
