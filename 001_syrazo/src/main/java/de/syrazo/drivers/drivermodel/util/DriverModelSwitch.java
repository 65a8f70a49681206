package de.syrazo.drivers.drivermodel.util;

import de.syrazo.drivers.drivermodel.BooleanConfigurationProperty;
import de.syrazo.drivers.drivermodel.ConfigurationProperty;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.IntegerConfigurationProperty;
import de.syrazo.drivers.drivermodel.PasswordConfigurationProperty;
import de.syrazo.drivers.drivermodel.StringConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage
 * @generated
 */
public class DriverModelSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DriverModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DriverModelSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = DriverModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case DriverModelPackage.SYRAZO_DRIVER_MODEL:
			{
				SYRAZODriverModel syrazoDriverModel = (SYRAZODriverModel) theEObject;
				T result = caseSYRAZODriverModel(syrazoDriverModel);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.DRIVER_SET:
			{
				DriverSet driverSet = (DriverSet) theEObject;
				T result = caseDriverSet(driverSet);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.DRIVER:
			{
				Driver driver = (Driver) theEObject;
				T result = caseDriver(driver);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.CONFIGURATION_PROPERTY:
			{
				ConfigurationProperty configurationProperty = (ConfigurationProperty) theEObject;
				T result = caseConfigurationProperty(configurationProperty);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.BOOLEAN_CONFIGURATION_PROPERTY:
			{
				BooleanConfigurationProperty booleanConfigurationProperty = (BooleanConfigurationProperty) theEObject;
				T result = caseBooleanConfigurationProperty(booleanConfigurationProperty);
				if (result == null)
				{
					result = caseConfigurationProperty(booleanConfigurationProperty);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.STRING_CONFIGURATION_PROPERTY:
			{
				StringConfigurationProperty stringConfigurationProperty = (StringConfigurationProperty) theEObject;
				T result = caseStringConfigurationProperty(stringConfigurationProperty);
				if (result == null)
				{
					result = caseConfigurationProperty(stringConfigurationProperty);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.PASSWORD_CONFIGURATION_PROPERTY:
			{
				PasswordConfigurationProperty passwordConfigurationProperty = (PasswordConfigurationProperty) theEObject;
				T result = casePasswordConfigurationProperty(passwordConfigurationProperty);
				if (result == null)
				{
					result = caseStringConfigurationProperty(passwordConfigurationProperty);
				}
				if (result == null)
				{
					result = caseConfigurationProperty(passwordConfigurationProperty);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.ENUMERATION_CONFIGURATION_PROPERTY:
			{
				EnumerationConfigurationProperty enumerationConfigurationProperty = (EnumerationConfigurationProperty) theEObject;
				T result = caseEnumerationConfigurationProperty(enumerationConfigurationProperty);
				if (result == null)
				{
					result = caseStringConfigurationProperty(enumerationConfigurationProperty);
				}
				if (result == null)
				{
					result = caseConfigurationProperty(enumerationConfigurationProperty);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case DriverModelPackage.INTEGER_CONFIGURATION_PROPERTY:
			{
				IntegerConfigurationProperty integerConfigurationProperty = (IntegerConfigurationProperty) theEObject;
				T result = caseIntegerConfigurationProperty(integerConfigurationProperty);
				if (result == null)
				{
					result = caseConfigurationProperty(integerConfigurationProperty);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.SYRAZODriverModel
	 * <em>SYRAZO Driver Model</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>SYRAZO Driver Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSYRAZODriverModel(SYRAZODriverModel object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.DriverSet <em>Driver Set</em>}'. <!--
	 * begin-user-doc --> This implementation returns <code>null</code>;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Driver Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDriverSet(DriverSet object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.Driver <em>Driver</em>}'. <!--
	 * begin-user-doc --> This implementation returns <code>null</code>;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Driver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDriver(Driver object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.ConfigurationProperty
	 * <em>Configuration Property</em>}'. <!-- begin-user-doc --> This implementation
	 * returns <code>null</code>; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConfigurationProperty(ConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.BooleanConfigurationProperty
	 * <em>Boolean Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Boolean Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanConfigurationProperty(
			BooleanConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.StringConfigurationProperty
	 * <em>String Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>String Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringConfigurationProperty(StringConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.PasswordConfigurationProperty
	 * <em>Password Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Password Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePasswordConfigurationProperty(
			PasswordConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty
	 * <em>Enumeration Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Enumeration Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEnumerationConfigurationProperty(
			EnumerationConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty
	 * <em>Integer Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns <code>null</code>; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Integer Configuration Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIntegerConfigurationProperty(
			IntegerConfigurationProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * <code>null</code>; returning a non-null result will terminate the
	 * switch, but this is the last case anyway. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}

} // DriverModelSwitch
