package de.syrazo.drivers.drivermodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Boolean Configuration Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getBooleanConfigurationProperty()
 * @model
 * @generated
 */
public interface BooleanConfigurationProperty extends ConfigurationProperty {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(boolean)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getBooleanConfigurationProperty_Value()
	 * @generated
	 */
	boolean isValue();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.BooleanConfigurationProperty#isValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #isValue()
	 * @generated
	 */
	void setValue(boolean value);

} // BooleanConfigurationProperty
