package de.syrazo.api.heating.util;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.WeekTemperatureSchedule;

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
 * @see de.syrazo.api.heating.HeatingPackage
 * @generated
 */
public class HeatingSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected static HeatingPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public HeatingSwitch()
   {
        if (modelPackage == null)
      {
            modelPackage = HeatingPackage.eINSTANCE;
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
    protected T doSwitch(int classifierID, EObject theEObject)
   {
        switch (classifierID)
      {
            case 0:
         {
                HeatingAPI heatingAPI = (HeatingAPI)theEObject;
                T result = caseHeatingAPI(heatingAPI);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1:
         {
                DayTemperatureSchedule dayTemperatureSchedule = (DayTemperatureSchedule)theEObject;
                T result = caseDayTemperatureSchedule(dayTemperatureSchedule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2:
         {
                PlaceSchedule placeSchedule = (PlaceSchedule)theEObject;
                T result = casePlaceSchedule(placeSchedule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3:
         {
                WeekTemperatureSchedule weekTemperatureSchedule = (WeekTemperatureSchedule)theEObject;
                T result = caseWeekTemperatureSchedule(weekTemperatureSchedule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4:
         {
                TemperatureSetting temperatureSetting = (TemperatureSetting)theEObject;
                T result = caseTemperatureSetting(temperatureSetting);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5:
         {
                Absence absence = (Absence)theEObject;
                T result = caseAbsence(absence);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }


	/**
	 * Returns the result of interpreting the object as an instance of '<em>API</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>API</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseHeatingAPI(HeatingAPI object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Day Temperature Schedule</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Day Temperature Schedule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDayTemperatureSchedule(DayTemperatureSchedule object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Place Schedule</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Place Schedule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePlaceSchedule(PlaceSchedule object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Week Temperature Schedule</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Week Temperature Schedule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseWeekTemperatureSchedule(WeekTemperatureSchedule object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Temperature Setting</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Temperature Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTemperatureSetting(TemperatureSetting object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Absence</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Absence</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbsence(Absence object)
   {
        return null;
    }

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
   {
        return null;
    }

} //HeatingSwitch
