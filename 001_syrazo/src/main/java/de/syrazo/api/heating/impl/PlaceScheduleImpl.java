/*
 * Describes the heating of one place: a place identifier, a contained week temperature schedule, a
 * list of device identifier strings and a heating mode. Values reach the fields through the typed
 * setters or the reflective eGet, eSet, eIsSet and eUnset switches, which route to the same
 * setters so every change raises a SET notification when listeners require it. The week schedule's
 * containment is kept consistent by setWeekSchedule, basicSetWeekSchedule and eInverseRemove
 * together. The two change operations, reached directly or through eInvoke, throw
 * UnsupportedOperationException.
 */
package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.DayOfWeek;
import de.syrazo.api.heating.HeatingMode;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.WeekTemperatureSchedule;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class PlaceScheduleImpl extends ConcurrentEObjectImpl implements PlaceSchedule {
	
	/**
	 * With a null default, eIsSet treats any non-null identifier as set.
	 */
	protected final static String PLACE_IDENTIFIER_EDEFAULT = null;
	
	/**
	 * BY_SCHEDULE is both the initial mode and the value setMode stores for null, so mode is never
	 * null.
	 */
	protected final static HeatingMode MODE_EDEFAULT = HeatingMode.BY_SCHEDULE;
	
	protected String placeIdentifier = PLACE_IDENTIFIER_EDEFAULT;
	
	private WeekTemperatureSchedule weekSchedule;
	
	/**
	 * Unique data-type list: adding a device identifier already present leaves the list unchanged,
	 * so each identifier appears once.
	 */
	private final EList<String> involvedDevices = new EDataTypeUniqueEList<String>(String.class, this, HeatingPackage.PLACE_SCHEDULE__INVOLVED_DEVICES);
	
	protected HeatingMode mode = MODE_EDEFAULT;
	
	protected PlaceScheduleImpl() {
		super();
	}
	
	/**
	 * Stores the schedule and adds a SET notification to the chain, touching no inverse link; the
	 * caller dispatches. setWeekSchedule calls it after updating containment, and eInverseRemove
	 * passes null when the schedule moves to another container.
	 */
	public NotificationChain basicSetWeekSchedule(WeekTemperatureSchedule newWeekSchedule, NotificationChain msgs) {
		WeekTemperatureSchedule oldWeekSchedule = weekSchedule;
		weekSchedule = newWeekSchedule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE, oldWeekSchedule, newWeekSchedule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void changeMode(HeatingMode newMode) {
		// Throws for every argument; the mode field changes only through setMode, eSet or eUnset.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void changeTemperatureSetting(DayOfWeek dayOfWeek, int hourOfDay, int quarterOfHour, String settingIdentifier) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.PLACE_SCHEDULE__PLACE_IDENTIFIER:
				return getPlaceIdentifier();
			case HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE:
				return getWeekSchedule();
			case HeatingPackage.PLACE_SCHEDULE__INVOLVED_DEVICES:
				return getInvolvedDevices();
			case HeatingPackage.PLACE_SCHEDULE__MODE:
				return getMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE:
				return basicSetWeekSchedule(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case HeatingPackage.PLACE_SCHEDULE___CHANGE_TEMPERATURE_SETTING__DAYOFWEEK_INT_INT_STRING:
				// Hour and quarter arrive boxed as Integer and are unboxed; since
				// changeTemperatureSetting throws, this case always ends in
				// UnsupportedOperationException.
				changeTemperatureSetting((DayOfWeek)arguments.get(0), (Integer)arguments.get(1), (Integer)arguments.get(2), (String)arguments.get(3));
				return null;
			case HeatingPackage.PLACE_SCHEDULE___CHANGE_MODE__HEATINGMODE:
				changeMode((HeatingMode)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.PLACE_SCHEDULE__PLACE_IDENTIFIER:
				// With the null default the first branch is taken, so the test reduces to
				// placeIdentifier != null.
				return PLACE_IDENTIFIER_EDEFAULT == null ? placeIdentifier != null : !PLACE_IDENTIFIER_EDEFAULT.equals(placeIdentifier);
			case HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE:
				return weekSchedule != null;
			case HeatingPackage.PLACE_SCHEDULE__INVOLVED_DEVICES:
				return involvedDevices != null && !involvedDevices.isEmpty();
			case HeatingPackage.PLACE_SCHEDULE__MODE:
				// Mode counts as set only when it differs from BY_SCHEDULE, so setting BY_SCHEDULE
				// explicitly leaves it unset.
				return mode != MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.PLACE_SCHEDULE__PLACE_IDENTIFIER:
				setPlaceIdentifier((String)newValue);
				return;
			case HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE:
				setWeekSchedule((WeekTemperatureSchedule)newValue);
				return;
			case HeatingPackage.PLACE_SCHEDULE__INVOLVED_DEVICES:
				// Clears then re-adds, so newValue must be a Collection of strings; duplicates in
				// it are dropped by the unique list.
				getInvolvedDevices().clear();
				getInvolvedDevices().addAll((Collection<? extends String>)newValue);
				return;
			case HeatingPackage.PLACE_SCHEDULE__MODE:
				setMode((HeatingMode)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.PLACE_SCHEDULE__PLACE_IDENTIFIER:
				setPlaceIdentifier(PLACE_IDENTIFIER_EDEFAULT);
				return;
			case HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE:
				// Detaches the contained week schedule and clears its container link.
				setWeekSchedule((WeekTemperatureSchedule)null);
				return;
			case HeatingPackage.PLACE_SCHEDULE__INVOLVED_DEVICES:
				getInvolvedDevices().clear();
				return;
			case HeatingPackage.PLACE_SCHEDULE__MODE:
				setMode(MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public EList<String> getInvolvedDevices() {
		return involvedDevices;
	}
	
	@Override
	public HeatingMode getMode() {
		return mode;
	}
	
	@Override
	public String getPlaceIdentifier() {
		return placeIdentifier;
	}
	
	@Override
	public WeekTemperatureSchedule getWeekSchedule() {
		return weekSchedule;
	}
	
	@Override
	public void setMode(HeatingMode newMode) {
		HeatingMode oldMode = mode;
		mode = newMode == null ? MODE_EDEFAULT : newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.PLACE_SCHEDULE__MODE, oldMode, mode));
	}
	
	@Override
	public void setPlaceIdentifier(String newPlaceIdentifier) {
		String oldPlaceIdentifier = placeIdentifier;
		placeIdentifier = newPlaceIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.PLACE_SCHEDULE__PLACE_IDENTIFIER, oldPlaceIdentifier, placeIdentifier));
	}
	
	@Override
	public void setWeekSchedule(WeekTemperatureSchedule newWeekSchedule) {
		// Both ends are updated before the field: the negative ID EOPPOSITE_FEATURE_BASE minus the
		// feature ID marks a containment without opposite, so the old schedule loses its container
		// link and the new one is taken from any current container into this one. The collected
		// notifications are dispatched once.
		if (newWeekSchedule != weekSchedule) {
			NotificationChain msgs = null;
			if (weekSchedule != null)
				msgs = ((InternalEObject)weekSchedule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE, null, msgs);
			if (newWeekSchedule != null)
				msgs = ((InternalEObject)newWeekSchedule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE, null, msgs);
			msgs = basicSetWeekSchedule(newWeekSchedule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.PLACE_SCHEDULE__WEEK_SCHEDULE, newWeekSchedule, newWeekSchedule));
	}
	
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();
		
		// The week schedule is left out; only the three attribute values are printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (placeIdentifier: ");
		result.append(placeIdentifier);
		result.append(", involvedDevices: ");
		result.append(involvedDevices);
		result.append(", mode: ");
		result.append(mode);
		result.append(')');
		return result.toString();
	}
	
	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.PLACE_SCHEDULE;
	}

}
