package de.syrazo.drivers.drivermodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>String Configuration Property</b></em>'.
 * A <code>null</code> regex means that values are not validated.
 * <!-- end-user-doc -->
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getStringConfigurationProperty()
 * @model
 * @generated
 */
public interface StringConfigurationProperty extends ConfigurationProperty {
	/**
	 * Returns the value of the '<em><b>Regex</b></em>' attribute.
	 * @return the value of the '<em>Regex</em>' attribute.
	 * @see #setRegex(String)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getStringConfigurationProperty_Regex()
	 * @generated
	 */
	String getRegex();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.StringConfigurationProperty#getRegex <em>Regex</em>}' attribute.
	 * @param value the new value of the '<em>Regex</em>' attribute.
	 * @see #getRegex()
	 * @generated
	 */
	void setRegex(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getStringConfigurationProperty_Value()
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.StringConfigurationProperty#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

} // StringConfigurationProperty
