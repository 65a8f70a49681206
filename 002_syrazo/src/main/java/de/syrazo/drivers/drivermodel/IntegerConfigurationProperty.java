package de.syrazo.drivers.drivermodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Integer Configuration Property</b></em>'.
 * A <code>null</code> minimum or maximum means that the value is not bounded on that side.
 * <!-- end-user-doc -->
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getIntegerConfigurationProperty()
 * @model
 * @generated
 */
public interface IntegerConfigurationProperty extends ConfigurationProperty {
	/**
	 * Returns the value of the '<em><b>Minimum</b></em>' attribute.
	 * @return the value of the '<em>Minimum</em>' attribute.
	 * @see #setMinimum(Integer)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getIntegerConfigurationProperty_Minimum()
	 * @generated
	 */
	Integer getMinimum();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMinimum <em>Minimum</em>}' attribute.
	 * @param value the new value of the '<em>Minimum</em>' attribute.
	 * @see #getMinimum()
	 * @generated
	 */
	void setMinimum(Integer value);

	/**
	 * Returns the value of the '<em><b>Maximum</b></em>' attribute.
	 * @return the value of the '<em>Maximum</em>' attribute.
	 * @see #setMaximum(Integer)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getIntegerConfigurationProperty_Maximum()
	 * @generated
	 */
	Integer getMaximum();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMaximum <em>Maximum</em>}' attribute.
	 * @param value the new value of the '<em>Maximum</em>' attribute.
	 * @see #getMaximum()
	 * @generated
	 */
	void setMaximum(Integer value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(int)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getIntegerConfigurationProperty_Value()
	 * @generated
	 */
	int getValue();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(int value);

} // IntegerConfigurationProperty
