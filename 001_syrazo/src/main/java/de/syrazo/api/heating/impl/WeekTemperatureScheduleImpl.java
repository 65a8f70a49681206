package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.WeekTemperatureSchedule;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Week Temperature Schedule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getMonday <em>Monday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getTuesday <em>Tuesday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getWednesday <em>Wednesday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getThursday <em>Thursday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getFriday <em>Friday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getSaturday <em>Saturday</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.WeekTemperatureScheduleImpl#getSunday <em>Sunday</em>}</li>
 * </ul>
 *
 * @generated
 */
public class WeekTemperatureScheduleImpl extends ConcurrentEObjectImpl implements WeekTemperatureSchedule {
	/**
	 * The cached value of the '{@link #getMonday() <em>Monday</em>}' containment reference.
	 * @see #getMonday()
	 */
	private DayTemperatureSchedule monday;

	/**
	 * The cached value of the '{@link #getTuesday() <em>Tuesday</em>}' containment reference.
	 * @see #getTuesday()
	 */
	private DayTemperatureSchedule tuesday;

	/**
	 * The cached value of the '{@link #getWednesday() <em>Wednesday</em>}' containment reference.
	 * @see #getWednesday()
	 */
	private DayTemperatureSchedule wednesday;

	/**
	 * The cached value of the '{@link #getThursday() <em>Thursday</em>}' containment reference.
	 * @see #getThursday()
	 */
	private DayTemperatureSchedule thursday;

	/**
	 * The cached value of the '{@link #getFriday() <em>Friday</em>}' containment reference.
	 * @see #getFriday()
	 */
	private DayTemperatureSchedule friday;

	/**
	 * The cached value of the '{@link #getSaturday() <em>Saturday</em>}' containment reference.
	 * @see #getSaturday()
	 */
	private DayTemperatureSchedule saturday;

	/**
	 * The cached value of the '{@link #getSunday() <em>Sunday</em>}' containment reference.
	 * @see #getSunday()
	 */
	private DayTemperatureSchedule sunday;

	protected WeekTemperatureScheduleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.WEEK_TEMPERATURE_SCHEDULE;
	}

	@Override
	public DayTemperatureSchedule getMonday() {
		return monday;
	}

	public NotificationChain basicSetMonday(DayTemperatureSchedule newMonday, NotificationChain msgs) {
		DayTemperatureSchedule oldMonday = monday;
		monday = newMonday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY, oldMonday, newMonday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMonday(DayTemperatureSchedule newMonday) {
		if (newMonday != monday) {
			NotificationChain msgs = null;
			if (monday != null)
				msgs = ((InternalEObject)monday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY, null, msgs);
			if (newMonday != null)
				msgs = ((InternalEObject)newMonday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY, null, msgs);
			msgs = basicSetMonday(newMonday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY, newMonday, newMonday));
	}

	@Override
	public DayTemperatureSchedule getTuesday() {
		return tuesday;
	}

	public NotificationChain basicSetTuesday(DayTemperatureSchedule newTuesday, NotificationChain msgs) {
		DayTemperatureSchedule oldTuesday = tuesday;
		tuesday = newTuesday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY, oldTuesday, newTuesday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTuesday(DayTemperatureSchedule newTuesday) {
		if (newTuesday != tuesday) {
			NotificationChain msgs = null;
			if (tuesday != null)
				msgs = ((InternalEObject)tuesday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY, null, msgs);
			if (newTuesday != null)
				msgs = ((InternalEObject)newTuesday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY, null, msgs);
			msgs = basicSetTuesday(newTuesday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY, newTuesday, newTuesday));
	}

	@Override
	public DayTemperatureSchedule getWednesday() {
		return wednesday;
	}

	public NotificationChain basicSetWednesday(DayTemperatureSchedule newWednesday, NotificationChain msgs) {
		DayTemperatureSchedule oldWednesday = wednesday;
		wednesday = newWednesday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY, oldWednesday, newWednesday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWednesday(DayTemperatureSchedule newWednesday) {
		if (newWednesday != wednesday) {
			NotificationChain msgs = null;
			if (wednesday != null)
				msgs = ((InternalEObject)wednesday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY, null, msgs);
			if (newWednesday != null)
				msgs = ((InternalEObject)newWednesday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY, null, msgs);
			msgs = basicSetWednesday(newWednesday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY, newWednesday, newWednesday));
	}

	@Override
	public DayTemperatureSchedule getThursday() {
		return thursday;
	}

	public NotificationChain basicSetThursday(DayTemperatureSchedule newThursday, NotificationChain msgs) {
		DayTemperatureSchedule oldThursday = thursday;
		thursday = newThursday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY, oldThursday, newThursday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setThursday(DayTemperatureSchedule newThursday) {
		if (newThursday != thursday) {
			NotificationChain msgs = null;
			if (thursday != null)
				msgs = ((InternalEObject)thursday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY, null, msgs);
			if (newThursday != null)
				msgs = ((InternalEObject)newThursday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY, null, msgs);
			msgs = basicSetThursday(newThursday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY, newThursday, newThursday));
	}

	@Override
	public DayTemperatureSchedule getFriday() {
		return friday;
	}

	public NotificationChain basicSetFriday(DayTemperatureSchedule newFriday, NotificationChain msgs) {
		DayTemperatureSchedule oldFriday = friday;
		friday = newFriday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY, oldFriday, newFriday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFriday(DayTemperatureSchedule newFriday) {
		if (newFriday != friday) {
			NotificationChain msgs = null;
			if (friday != null)
				msgs = ((InternalEObject)friday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY, null, msgs);
			if (newFriday != null)
				msgs = ((InternalEObject)newFriday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY, null, msgs);
			msgs = basicSetFriday(newFriday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY, newFriday, newFriday));
	}

	@Override
	public DayTemperatureSchedule getSaturday() {
		return saturday;
	}

	public NotificationChain basicSetSaturday(DayTemperatureSchedule newSaturday, NotificationChain msgs) {
		DayTemperatureSchedule oldSaturday = saturday;
		saturday = newSaturday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY, oldSaturday, newSaturday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSaturday(DayTemperatureSchedule newSaturday) {
		if (newSaturday != saturday) {
			NotificationChain msgs = null;
			if (saturday != null)
				msgs = ((InternalEObject)saturday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY, null, msgs);
			if (newSaturday != null)
				msgs = ((InternalEObject)newSaturday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY, null, msgs);
			msgs = basicSetSaturday(newSaturday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY, newSaturday, newSaturday));
	}

	@Override
	public DayTemperatureSchedule getSunday() {
		return sunday;
	}

	public NotificationChain basicSetSunday(DayTemperatureSchedule newSunday, NotificationChain msgs) {
		DayTemperatureSchedule oldSunday = sunday;
		sunday = newSunday;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY, oldSunday, newSunday);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSunday(DayTemperatureSchedule newSunday) {
		if (newSunday != sunday) {
			NotificationChain msgs = null;
			if (sunday != null)
				msgs = ((InternalEObject)sunday).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY, null, msgs);
			if (newSunday != null)
				msgs = ((InternalEObject)newSunday).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY, null, msgs);
			msgs = basicSetSunday(newSunday, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY, newSunday, newSunday));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY:
				return basicSetMonday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY:
				return basicSetTuesday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY:
				return basicSetWednesday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY:
				return basicSetThursday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY:
				return basicSetFriday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY:
				return basicSetSaturday(null, msgs);
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY:
				return basicSetSunday(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY:
				return getMonday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY:
				return getTuesday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY:
				return getWednesday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY:
				return getThursday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY:
				return getFriday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY:
				return getSaturday();
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY:
				return getSunday();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY:
				setMonday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY:
				setTuesday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY:
				setWednesday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY:
				setThursday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY:
				setFriday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY:
				setSaturday((DayTemperatureSchedule)newValue);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY:
				setSunday((DayTemperatureSchedule)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY:
				setMonday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY:
				setTuesday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY:
				setWednesday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY:
				setThursday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY:
				setFriday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY:
				setSaturday((DayTemperatureSchedule)null);
				return;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY:
				setSunday((DayTemperatureSchedule)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__MONDAY:
				return monday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__TUESDAY:
				return tuesday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__WEDNESDAY:
				return wednesday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__THURSDAY:
				return thursday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__FRIDAY:
				return friday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SATURDAY:
				return saturday != null;
			case HeatingPackage.WEEK_TEMPERATURE_SCHEDULE__SUNDAY:
				return sunday != null;
		}
		return super.eIsSet(featureID);
	}

} //WeekTemperatureScheduleImpl
