package de.syrazo.api.heating.util;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.WeekTemperatureSchedule;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.api.heating.HeatingPackage
 * @generated
 */
public class HeatingAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected static HeatingPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public HeatingAdapterFactory()
   {
        if (modelPackage == null)
      {
            modelPackage = HeatingPackage.eINSTANCE;
        }
    }

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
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
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
    protected HeatingSwitch<Adapter> modelSwitch = new HeatingSwitch<Adapter>()
    {
        @Override
        public Adapter caseHeatingAPI(HeatingAPI object)
      {
            return createHeatingAPIAdapter();
        }
        @Override
        public Adapter caseDayTemperatureSchedule(DayTemperatureSchedule object)
      {
            return createDayTemperatureScheduleAdapter();
        }
        @Override
        public Adapter casePlaceSchedule(PlaceSchedule object)
      {
            return createPlaceScheduleAdapter();
        }
        @Override
        public Adapter caseWeekTemperatureSchedule(WeekTemperatureSchedule object)
      {
            return createWeekTemperatureScheduleAdapter();
        }
        @Override
        public Adapter caseTemperatureSetting(TemperatureSetting object)
      {
            return createTemperatureSettingAdapter();
        }
        @Override
        public Adapter caseAbsence(Absence object)
      {
            return createAbsenceAdapter();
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
        return modelSwitch.doSwitch((EObject)target);
    }


	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.HeatingAPI <em>API</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.HeatingAPI
	 * @generated
	 */
    public Adapter createHeatingAPIAdapter()
   {
        return null;
    }

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.DayTemperatureSchedule <em>Day Temperature Schedule</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.DayTemperatureSchedule
	 * @generated
	 */
    public Adapter createDayTemperatureScheduleAdapter()
   {
        return null;
    }

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.PlaceSchedule <em>Place Schedule</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.PlaceSchedule
	 * @generated
	 */
    public Adapter createPlaceScheduleAdapter()
   {
        return null;
    }

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.WeekTemperatureSchedule <em>Week Temperature Schedule</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.WeekTemperatureSchedule
	 * @generated
	 */
    public Adapter createWeekTemperatureScheduleAdapter()
   {
        return null;
    }

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.TemperatureSetting <em>Temperature Setting</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.TemperatureSetting
	 * @generated
	 */
    public Adapter createTemperatureSettingAdapter()
   {
        return null;
    }

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.api.heating.Absence <em>Absence</em>}'.
	 * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.api.heating.Absence
	 * @generated
	 */
    public Adapter createAbsenceAdapter()
   {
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
    public Adapter createEObjectAdapter()
   {
        return null;
    }

} //HeatingAdapterFactory
