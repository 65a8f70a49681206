/*
 * Acts as the root of a heating configuration: it owns lists of place schedules, temperature
 * settings and absences, plus a single default setting. The four synchronized operations validate
 * their arguments, create model objects through HeatingFactory.eINSTANCE and add them to or remove
 * them from the containment lists, and eInvoke forwards reflective operation calls to them by
 * operation ID. The eGet, eSet, eIsSet and eUnset switches expose each feature by its
 * HeatingPackage ID. The default setting's container bookkeeping is kept in step by
 * setDefaultSetting, basicSetDefaultSetting and eInverseRemove together.
 */
package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.HeatingFactory;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.util.HeatingAPIUtility;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class HeatingAPIImpl extends ConcurrentEObjectImpl implements HeatingAPI {
	
	/**
	 * Containment list: adding an object makes this instance its container and detaches it from
	 * any previous container, and removing it clears that link.
	 */
	private final EList<PlaceSchedule> heatingSchedulesOfPlaces = new EObjectContainmentEList<PlaceSchedule>(PlaceSchedule.class, this, HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES);
	
	private final EList<TemperatureSetting> temperatureSettings = new EObjectContainmentEList<TemperatureSetting>(TemperatureSetting.class, this, HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS);
	
	/**
	 * Single containment reference with no opposite; changed through setDefaultSetting and cleared
	 * through eInverseRemove when the setting is moved to another container.
	 */
	private TemperatureSetting defaultSetting;
	
	private final EList<Absence> absences = new EObjectContainmentEList<Absence>(Absence.class, this, HeatingPackage.HEATING_API__ABSENCES);
	
	protected HeatingAPIImpl() {
		super();
	}
	
	@Override
	public final synchronized void addAbsence(long start, long end) {
		if (start < 0)
			throw new IllegalArgumentException("Start cannot be a negative number");
		
		if (end < 0)
			throw new IllegalArgumentException("End cannot be a negative number");
		
		if (start > end)
			throw new IllegalArgumentException("Start cannot be after end");
		
		Absence absence = HeatingFactory.eINSTANCE.createAbsence();
		absence.setStart(start);
		absence.setEnd(end);
		
		getAbsences().add(absence);
	}
	
	/**
	 * Adds a temperature setting to the HeatingAPI.
	 * 
	 * Keep in mind that this method will <b>not</b> validate the provided identifier.
	 * 
	 * @throws IllegalArgumentException If the provided identifier is null or the temperature value is too low
	 */
	@Override
	public final synchronized void addTemperatureSetting(String identifier, double value) {
		if (identifier == null)
			throw new IllegalArgumentException("'identifier' argument must not be null");
		
		// The bound is inclusive: 10.0 is accepted and 9.5 throws. An identifier already present
		// is not looked up, so the list can hold two entries with the same identifier.
		if (value < 10)
			throw new IllegalArgumentException(String.format("Temperature value '%s' is too low", value));
		
		TemperatureSetting temperatureSetting = HeatingFactory.eINSTANCE.createTemperatureSetting();
		temperatureSetting.setIdentifier(identifier);
		temperatureSetting.setValue(value);
		
		getTemperatureSettings().add(temperatureSetting);
	}
	
	/**
	 * Swaps the field and queues a SET notification on the chain without touching the inverse
	 * side; the caller dispatches the chain. setDefaultSetting calls it after the inverse updates,
	 * and eInverseRemove calls it with null when the setting leaves this container.
	 */
	public NotificationChain basicSetDefaultSetting(TemperatureSetting newDefaultSetting, NotificationChain msgs) {
		TemperatureSetting oldDefaultSetting = defaultSetting;
		defaultSetting = newDefaultSetting;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.HEATING_API__DEFAULT_SETTING, oldDefaultSetting, newDefaultSetting);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES:
				return getHeatingSchedulesOfPlaces();
			case HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS:
				return getTemperatureSettings();
			case HeatingPackage.HEATING_API__DEFAULT_SETTING:
				return getDefaultSetting();
			case HeatingPackage.HEATING_API__ABSENCES:
				return getAbsences();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES:
				// Called by EMF when a contained object moves to another container; basicRemove
				// drops it from the list without sending the inverse update back.
				return ((InternalEList<?>)getHeatingSchedulesOfPlaces()).basicRemove(otherEnd, msgs);
			case HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS:
				return ((InternalEList<?>)getTemperatureSettings()).basicRemove(otherEnd, msgs);
			case HeatingPackage.HEATING_API__DEFAULT_SETTING:
				return basicSetDefaultSetting(null, msgs);
			case HeatingPackage.HEATING_API__ABSENCES:
				return ((InternalEList<?>)getAbsences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case HeatingPackage.HEATING_API___ADD_ABSENCE__LONG_LONG:
			// Arguments arrive boxed in declaration order and each must be a non-null Long or
			// Double to unbox. Void operations return null, and unknown IDs fall through to the
			// superclass.
			addAbsence((Long)arguments.get(0), (Long)arguments.get(1));
			return null;
		case HeatingPackage.HEATING_API___REMOVE_ABSENCE__ABSENCE:
			removeAbsence((Absence)arguments.get(0));
			return null;
		case HeatingPackage.HEATING_API___ADD_TEMPERATURE_SETTING__STRING_DOUBLE:
			addTemperatureSetting((String)arguments.get(0), (Double)arguments.get(1));
			return null;
		case HeatingPackage.HEATING_API___REMOVE_TEMPERATURE_SETTING__STRING:
			removeTemperatureSetting((String)arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES:
				// A list counts as set only when it holds at least one element.
				return heatingSchedulesOfPlaces != null && !heatingSchedulesOfPlaces.isEmpty();
			case HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS:
				return temperatureSettings != null && !temperatureSettings.isEmpty();
			case HeatingPackage.HEATING_API__DEFAULT_SETTING:
				return defaultSetting != null;
			case HeatingPackage.HEATING_API__ABSENCES:
				return absences != null && !absences.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES:
				// Replaces the list contents: newValue must be a Collection, and each added object
				// is detached from its previous container.
				getHeatingSchedulesOfPlaces().clear();
				getHeatingSchedulesOfPlaces().addAll((Collection<? extends PlaceSchedule>)newValue);
				return;
			case HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS:
				getTemperatureSettings().clear();
				getTemperatureSettings().addAll((Collection<? extends TemperatureSetting>)newValue);
				return;
			case HeatingPackage.HEATING_API__DEFAULT_SETTING:
				setDefaultSetting((TemperatureSetting)newValue);
				return;
			case HeatingPackage.HEATING_API__ABSENCES:
				getAbsences().clear();
				getAbsences().addAll((Collection<? extends Absence>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.HEATING_API__HEATING_SCHEDULES_OF_PLACES:
				getHeatingSchedulesOfPlaces().clear();
				return;
			case HeatingPackage.HEATING_API__TEMPERATURE_SETTINGS:
				getTemperatureSettings().clear();
				return;
			case HeatingPackage.HEATING_API__DEFAULT_SETTING:
				// Detaches the current default setting; it is not put back into
				// temperatureSettings.
				setDefaultSetting((TemperatureSetting)null);
				return;
			case HeatingPackage.HEATING_API__ABSENCES:
				getAbsences().clear();
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public EList<Absence> getAbsences() {
		return absences;
	}
	
	@Override
	public TemperatureSetting getDefaultSetting() {
		return defaultSetting;
	}
	
	@Override
	public EList<PlaceSchedule> getHeatingSchedulesOfPlaces() {
		return heatingSchedulesOfPlaces;
	}
	
	@Override
	public EList<TemperatureSetting> getTemperatureSettings() {
		return temperatureSettings;
	}
	
	@Override
	public final synchronized void removeAbsence(Absence absence) {
		if (absence == null)
			throw new IllegalArgumentException("'absence' argument must not be null");
		
		// An absence not in the list leaves it unchanged and raises no error.
		getAbsences().remove(absence);
	}
	
	/**
	 * Removes a temperature setting from the HeatingAPI.
	 * 
	 * Removal is skipped if the provided temperature setting can't be found.
	 */
	@Override
	public final synchronized void removeTemperatureSetting(String identifier) {
		if (identifier == null)
			throw new IllegalArgumentException("'identifier' argument must not be null");
		
		// The lookup is delegated to HeatingAPIUtility with this object, and whichever setting it
		// returns is the one removed.
		TemperatureSetting temperatureSetting = HeatingAPIUtility.getTemperatureSetting(this, identifier);
		if (temperatureSetting == null) {
			return;
		}
		
		getTemperatureSettings().remove(temperatureSetting);
	}
	
	@Override
	public void setDefaultSetting(TemperatureSetting newDefaultSetting) {
		// Both ends are updated before the field: the negative ID EOPPOSITE_FEATURE_BASE minus the
		// feature ID marks a containment with no opposite, so eInverseRemove clears the old
		// setting's container link and eInverseAdd moves the new setting out of its current
		// container, such as temperatureSettings, into this one. All notifications are gathered in
		// msgs and dispatched once.
		if (newDefaultSetting != defaultSetting) {
			NotificationChain msgs = null;
			if (defaultSetting != null)
				msgs = ((InternalEObject)defaultSetting).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.HEATING_API__DEFAULT_SETTING, null, msgs);
			if (newDefaultSetting != null)
				msgs = ((InternalEObject)newDefaultSetting).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.HEATING_API__DEFAULT_SETTING, null, msgs);
			msgs = basicSetDefaultSetting(newDefaultSetting, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.HEATING_API__DEFAULT_SETTING, newDefaultSetting, newDefaultSetting));
	}
	
	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.HEATING_API;
	}

}
