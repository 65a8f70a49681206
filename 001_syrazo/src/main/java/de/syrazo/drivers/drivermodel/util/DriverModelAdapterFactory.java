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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage
 * @generated
 */
public class DriverModelAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DriverModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DriverModelAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = DriverModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either
	 * the model's package or is an instance object of the model. <!--
	 * end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DriverModelSwitch<Adapter> modelSwitch = new DriverModelSwitch<Adapter>()
	{
		@Override
		public Adapter caseBooleanConfigurationProperty(
				BooleanConfigurationProperty object)
		{
			return createBooleanConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseConfigurationProperty(ConfigurationProperty object)
		{
			return createConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseDriver(Driver object)
		{
			return createDriverAdapter();
		}

		@Override
		public Adapter caseDriverSet(DriverSet object)
		{
			return createDriverSetAdapter();
		}

		@Override
		public Adapter caseEnumerationConfigurationProperty(
				EnumerationConfigurationProperty object)
		{
			return createEnumerationConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseIntegerConfigurationProperty(
				IntegerConfigurationProperty object)
		{
			return createIntegerConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseSYRAZODriverModel(SYRAZODriverModel object)
		{
			return createSYRAZODriverModelAdapter();
		}

		@Override
		public Adapter casePasswordConfigurationProperty(
				PasswordConfigurationProperty object)
		{
			return createPasswordConfigurationPropertyAdapter();
		}

		@Override
		public Adapter caseStringConfigurationProperty(
				StringConfigurationProperty object)
		{
			return createStringConfigurationPropertyAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target)
	{
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.SYRAZODriverModel
	 * <em>SYRAZO Driver Model</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.SYRAZODriverModel
	 * @generated
	 */
	public Adapter createSYRAZODriverModelAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.DataPointSet
	 * <em>Data Point Set</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.DataPointSet
	 * @generated
	 */
	public Adapter createDataPointSetAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.DriverSet <em>Driver Set</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.DriverSet
	 * @generated
	 */
	public Adapter createDriverSetAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.Driver <em>Driver</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.Driver
	 * @generated
	 */
	public Adapter createDriverAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.ConfigurationProperty
	 * <em>Configuration Property</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.ConfigurationProperty
	 * @generated
	 */
	public Adapter createConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.BooleanConfigurationProperty
	 * <em>Boolean Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.BooleanConfigurationProperty
	 * @generated
	 */
	public Adapter createBooleanConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.StringConfigurationProperty
	 * <em>String Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.StringConfigurationProperty
	 * @generated
	 */
	public Adapter createStringConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.PasswordConfigurationProperty
	 * <em>Password Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.PasswordConfigurationProperty
	 * @generated
	 */
	public Adapter createPasswordConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty
	 * <em>Enumeration Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty
	 * @generated
	 */
	public Adapter createEnumerationConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty
	 * <em>Integer Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see de.syrazo.drivers.drivermodel.IntegerConfigurationProperty
	 * @generated
	 */
	public Adapter createIntegerConfigurationPropertyAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

} // DriverModelAdapterFactory
