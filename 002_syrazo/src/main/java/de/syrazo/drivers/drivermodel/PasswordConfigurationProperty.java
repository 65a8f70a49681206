package de.syrazo.drivers.drivermodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Password Configuration Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getPasswordConfigurationProperty()
 * @model
 * @generated
 */
public interface PasswordConfigurationProperty extends StringConfigurationProperty {
} // PasswordConfigurationProperty
