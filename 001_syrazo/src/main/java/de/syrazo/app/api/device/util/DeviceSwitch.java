package de.syrazo.app.api.device.util;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * 
 * @see de.syrazo.app.api.device.metadata.DevicePackage
 * 
 * @generated
 */
public class DeviceSwitch<T1> extends Switch<T1> {
	public static final String copyright = "Copyright (C) 2015 Example Systems GmbH, All rights reserved.";

	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DevicePackage modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DeviceSwitch() {
		if(modelPackage == null) {
			modelPackage = DevicePackage.eINSTANCE;
		}
	}
	
	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T1 doSwitch(int classifierID, EObject theEObject) {
		switch(classifierID) {
			case 0: {
				DeviceAPI api = (DeviceAPI) theEObject;
				T1 result = caseDeviceAPI(api);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Device device = (Device) theEObject;
				T1 result = caseDevice(device);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				DeviceProperty<?, ?> property = (DeviceProperty<?, ?>) theEObject;
				T1 result = caseDeviceProperty(property);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				DeviceIntegerProperty integerProperty = (DeviceIntegerProperty) theEObject;
				T1 result = caseDeviceIntegerProperty(integerProperty);
				if(result == null)
					result = caseDeviceProperty(integerProperty);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				DeviceDoubleProperty doubleProperty = (DeviceDoubleProperty) theEObject;
				T1 result = caseDeviceDoubleProperty(doubleProperty);
				if(result == null)
					result = caseDeviceProperty(doubleProperty);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				DeviceBooleanProperty booleanProperty = (DeviceBooleanProperty) theEObject;
				T1 result = caseDeviceBooleanProperty(booleanProperty);
				if(result == null)
					result = caseDeviceProperty(booleanProperty);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				DeviceStringProperty stringProperty = (DeviceStringProperty) theEObject;
				T1 result = caseDeviceStringProperty(stringProperty);
				if(result == null)
					result = caseDeviceProperty(stringProperty);
				if(result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>API</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>API</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDeviceAPI(DeviceAPI object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Device</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Device</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDevice(Device object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T, E extends DataEntries.DataEntry> T1 caseDeviceProperty(DeviceProperty<T, E> object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDeviceIntegerProperty(DeviceIntegerProperty object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDeviceDoubleProperty(DeviceDoubleProperty object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDeviceBooleanProperty(DeviceBooleanProperty object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDeviceStringProperty(DeviceStringProperty object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T1 defaultCase(EObject object) {
		return null;
	}
	
} //DeviceSwitch
