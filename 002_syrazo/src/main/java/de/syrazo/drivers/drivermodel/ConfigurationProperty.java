package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.configuration.VisitableDriverConfiguration;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Configuration Property</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getConfigurationProperty()
 * @model abstract="true"
 * @generated
 */
public interface ConfigurationProperty extends EObjectWithSerializer, VisitableDriverConfiguration {
	/**
	 * Returns the value of the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Identifier</em>' attribute.
	 * @see #setIdentifier(String)
	 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getConfigurationProperty_Identifier()
	 * @model
	 * @generated
	 */
	String getIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.drivermodel.ConfigurationProperty#getIdentifier <em>Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Identifier</em>' attribute.
	 * @see #getIdentifier()
	 * @generated
	 */
	void setIdentifier(String value);

} // ConfigurationProperty
