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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.app.api.device.metadata.DevicePackage
 * @generated
 */
public class DeviceAdapterFactory extends AdapterFactoryImpl {
	public static final String copyright = "Copyright (C) 2018 Example Corp, All rights reserved.";

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DevicePackage modelPackage;
	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DeviceSwitch<Adapter> modelSwitch =
		new DeviceSwitch<Adapter>() {
			@Override
			public Adapter caseDevice(Device object) {
				return createDeviceAdapter();
			}
			@Override
			public Adapter caseDeviceAPI(DeviceAPI object) {
				return createDeviceAPIAdapter();
			}
			@Override
			public Adapter caseDeviceBooleanProperty(DeviceBooleanProperty object) {
				return createDeviceBooleanPropertyAdapter();
			}
			@Override
			public Adapter caseDeviceDoubleProperty(DeviceDoubleProperty object) {
				return createDeviceDoublePropertyAdapter();
			}
			@Override
			public Adapter caseDeviceIntegerProperty(DeviceIntegerProperty object) {
				return createDeviceIntegerPropertyAdapter();
			}
			@Override
			public <T, E extends DataEntries.DataEntry> Adapter caseDeviceProperty(DeviceProperty<T, E> object) {
				return createDevicePropertyAdapter();
			}
			@Override
			public Adapter caseDeviceStringProperty(DeviceStringProperty object) {
				return createDeviceStringPropertyAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeviceAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DevicePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * This default implementation performs the routing to the split <code>createXXX</code> methods.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.Device <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.Device
	 * @generated
	 */
	public Adapter createDeviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceAPI <em>API</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceAPI
	 * @generated
	 */
	public Adapter createDeviceAPIAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceBooleanProperty <em>Boolean Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceBooleanProperty
	 * @generated
	 */
	public Adapter createDeviceBooleanPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceDoubleProperty <em>Double Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceDoubleProperty
	 * @generated
	 */
	public Adapter createDeviceDoublePropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceIntegerProperty <em>Integer Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceIntegerProperty
	 * @generated
	 */
	public Adapter createDeviceIntegerPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceProperty <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceProperty
	 * @generated
	 */
	public Adapter createDevicePropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.app.api.device.DeviceStringProperty <em>String Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.app.api.device.DeviceStringProperty
	 * @generated
	 */
	public Adapter createDeviceStringPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //DeviceAdapterFactory
