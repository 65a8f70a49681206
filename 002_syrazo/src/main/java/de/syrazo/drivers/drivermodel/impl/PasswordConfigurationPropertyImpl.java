package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.drivermodel.PasswordConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Password Configuration Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PasswordConfigurationPropertyImpl extends StringConfigurationPropertyImpl implements PasswordConfigurationProperty {
	/**
	 * @generated
	 */
	protected PasswordConfigurationPropertyImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.PASSWORD_CONFIGURATION_PROPERTY;
	}

} //PasswordConfigurationPropertyImpl
