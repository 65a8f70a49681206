/*
 * Implements a user element in an EMF model with four plain attributes (birth date text, forename,
 * surname, left-handedness) plus containment under an Environment. All five are reachable through
 * typed getters and setters and through the integer-keyed reflective methods eGet, eSet, eIsSet,
 * eUnset and eInvoke. Each attribute setter stores the value and, when adapters listen, emits a
 * SET notification carrying the old and new values. The birth date is kept as text:
 * getBirthDateObject parses it with the German short date style, and isAdult builds on that parse
 * to compare calendar fields against today. Moving a user between environments keeps both ends of
 * the containment in step through the inverse add and remove hooks.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.User;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserImpl extends ElementWithPositionImpl implements User {

	/**
	 * All defaults are null or false, so eIsSet reports a string feature as set exactly when it is
	 * non-null, and eUnset clears it back to null.
	 */
	protected static final String BIRTH_DATE_EDEFAULT = null;

	protected static final String FORENAME_EDEFAULT = null;

	protected static final String SURNAME_EDEFAULT = null;

	protected static final boolean LEFT_HANDED_EDEFAULT = false;

	/**
	 * Shared logger used by the date parsing and the adult check to report missing or unparseable
	 * birth dates.
	 */
	public static final transient Logger LOG = LoggerFactory.getLogger(UserImpl.class);

	protected String birthDate = BIRTH_DATE_EDEFAULT;

	protected String forename = FORENAME_EDEFAULT;

	protected String surname = SURNAME_EDEFAULT;

	protected boolean leftHanded = LEFT_HANDED_EDEFAULT;

	protected UserImpl() {
		super();
	}

	/**
	 * Only records the new container under feature 14 and chains its notification. It does not
	 * touch the Environment side, so callers such as setEnvironment and eInverseAdd must update
	 * the opposite end themselves.
	 */
	public NotificationChain basicSetEnvironment(Environment newEnvironment, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newEnvironment, 14, msgs);
		return msgs;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Called when the user leaves its container. If the user is held as an environment member
		// (feature 14), the Environment is told to drop it from its own feature 2, so both ends
		// stay consistent.
		switch (eContainerFeatureID()) {
			case 14 :
				return eInternalContainer().eInverseRemove(this, 2, Environment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 10 to 14 belong to this class; any other ID is passed up to the superclass.
		switch (featureID) {
			case 10 :
				return getBirthDate();
			case 11 :
				return getForename();
			case 12 :
				return getSurname();
			case 13 :
				return isLeftHanded();
			case 14 :
				return getEnvironment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14 :
				// A user can have only one container, so it is detached from any current one,
				// whatever feature holds it, before the new environment is recorded.
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetEnvironment((Environment) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14 :
				// Only the user-side container reference is cleared here; the Environment that
				// called in handles its own side.
				return basicSetEnvironment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Operation 8 parses the birth date and operation 9 evaluates adulthood; both ignore the
		// argument list.
		switch (operationID) {
			case 8 :
				return getBirthDateObject();
			case 9 :
				return isAdult();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10 :
				return BIRTH_DATE_EDEFAULT == null ? this.birthDate != null : !BIRTH_DATE_EDEFAULT.equals(this.birthDate);
			case 11 :
				return FORENAME_EDEFAULT == null ? this.forename != null : !FORENAME_EDEFAULT.equals(this.forename);
			case 12 :
				return SURNAME_EDEFAULT == null ? this.surname != null : !SURNAME_EDEFAULT.equals(this.surname);
			case 13 :
				return this.leftHanded != LEFT_HANDED_EDEFAULT;
			case 14 :
				// Derived from the container, so it counts as set only while the user is contained
				// through feature 14.
				return getEnvironment() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10 :
				setBirthDate((String) newValue);
				return;
			case 11 :
				setForename((String) newValue);
				return;
			case 12 :
				setSurname((String) newValue);
				return;
			case 13 :
				setLeftHanded((Boolean) newValue);
				return;
			case 14 :
				setEnvironment((Environment) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10 :
				setBirthDate(BIRTH_DATE_EDEFAULT);
				return;
			case 11 :
				setForename(FORENAME_EDEFAULT);
				return;
			case 12 :
				setSurname(SURNAME_EDEFAULT);
				return;
			case 13 :
				setLeftHanded(LEFT_HANDED_EDEFAULT);
				return;
			case 14 :
				// Passing null to setEnvironment detaches the user from its current environment,
				// including the inverse removal on the Environment side.
				setEnvironment((Environment) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getBirthDate() {
		return birthDate;
	}

	@Override
	public final synchronized Date getBirthDateObject() {
		String currentBirthDate = this.getBirthDate();
		if (currentBirthDate == null) {
			return null;
		}
		// The German short style expects day, month and year in that order, separated by dots.
		DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN);
		try {
			return format.parse(currentBirthDate);
		}
		catch (ParseException e) {
			LOG.error(MessageFormat.format("BirthDate ''{0}'' is not a valid data object, error: {1}", currentBirthDate, e.getMessage()), e);
		}
		return null;
	}

	@Override
	public Environment getEnvironment() {
		// A different container feature ID means something else holds the user, and that holder is
		// not reported as its environment.
		if (eContainerFeatureID() != 14) {
			return null;
		}
		return (Environment) eInternalContainer();
	}

	@Override
	public String getForename() {
		return forename;
	}

	@Override
	public String getSurname() {
		return surname;
	}

	@Override
	public final synchronized boolean isAdult() {
		// A missing or unparseable birth date makes the result false, with an error logged.
		Date date = getBirthDateObject();
		if (date == null) {
			LOG.error("No valid birth date set, cannot determine if user is adult, returning false");
			return false;
		}

		Calendar birthday = Calendar.getInstance();
		birthday.setTime(date);
		Calendar today = Calendar.getInstance();
		// Compares calendar fields rather than elapsed time. A year difference above 18 counts as
		// adult, one below 18 does not, and exactly 18 falls through to the month check and then
		// the day check.
		if (today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) > 18) {
			return true;
		} else if (today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) < 18) {
			return false;
		}

		// we have the same year, check month
		else {
			// Example: with a year difference of exactly 18, today's month index 5 against birth
			// month index 3 gives 2, so true; 3 against 5 gives -2, so false.
			if (today.get(Calendar.MONTH) - birthday.get(Calendar.MONTH) > 0) {
				return true;
			}
			else if (today.get(Calendar.MONTH) - birthday.get(Calendar.MONTH) < 0) {
				return false;
			}
			else {
				// if same month, check day
				if (today.get(Calendar.DATE) - birthday.get(Calendar.DATE) >= 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isLeftHanded() {
		return leftHanded;
	}

	@Override
	public void setBirthDate(String newBirthDate) {
		String oldBirthDate = birthDate;
		birthDate = newBirthDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBirthDate, birthDate));
		}
	}

	@Override
	public void setEnvironment(Environment newEnvironment) {
		// The move branch runs when the target differs from the current container, or when the
		// same object already holds the user through a feature other than 14. Otherwise only a
		// touch notification with equal old and new values is sent.
		if (newEnvironment != eInternalContainer() || (eContainerFeatureID() != 14 && newEnvironment != null)) {
			// Rejects an environment that is this user or lies inside it, which would create a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newEnvironment)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			// The order matters: leave the old container, have the new Environment add the user to
			// its feature 2, then record the container, and finally dispatch all chained
			// notifications at once so listeners see a consistent state.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newEnvironment != null) {
				msgs = ((InternalEObject) newEnvironment).eInverseAdd(this, 2, Environment.class, msgs);
			}
			msgs = basicSetEnvironment(newEnvironment, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newEnvironment, newEnvironment));
		}
	}

	@Override
	public void setForename(String newForename) {
		String oldForename = forename;
		forename = newForename;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldForename, forename));
		}
	}

	@Override
	public void setLeftHanded(boolean newLeftHanded) {
		boolean oldLeftHanded = leftHanded;
		leftHanded = newLeftHanded;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldLeftHanded, leftHanded));
		}
	}

	@Override
	public void setSurname(String newSurname) {
		String oldSurname = surname;
		surname = newSurname;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSurname, surname));
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without its unresolved attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (birthDate: ");
		result.append(birthDate);
		result.append(", forename: ");
		result.append(forename);
		result.append(", surname: ");
		result.append(surname);
		result.append(", leftHanded: ");
		result.append(leftHanded);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.USER;
	}

}
