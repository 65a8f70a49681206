package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Range of numeric property values with a friendly name. */
public interface NamedNumberRange extends EObjectWithSerializer {

	/**
	 * Friendly name for the range e.g. "Off".
	 * <!-- begin-user-doc -->
	 * <li>may be set to <code>null</code> to indicate that it's not specified for the current locale and the user must enter it in his current locale
	 * <li>in the model the field should hold the local friendly name
	 * <li>in views the field should be used
	 * <!-- end-user-doc -->
	 */
    String getName();

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.NamedNumberRange#getName <em>Name</em>}' field.
	 */
    void setName(String value);

    /**
     * starting value (inclusive) for the range
     * operation defined specifically per property type
     */
    double getStart();

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.NamedNumberRange#getStart <em>Start</em>}' field.
	 */
    void setStart(double value);

    /**
     * end value (inclusive) for the range
     * operation defined specifically per property type
     */
    double getEnd();

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.NamedNumberRange#getEnd <em>End</em>}' field.
	 */
    void setEnd(double value);

	/**
	 * Checks whether the given value lies inside this range (i.e. <code>start <= value <= end</code>)
	 */
	boolean isInRange(Number value);
}
