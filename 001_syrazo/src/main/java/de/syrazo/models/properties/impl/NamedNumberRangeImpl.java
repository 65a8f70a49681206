/*
 * Holds a named numeric interval that includes its start and excludes its end, and tests whether a
 * number falls inside it. The start, end and name attributes are plain fields written through
 * setters that send an EMF SET notification when listeners require one. The reflective eGet, eSet,
 * eIsSet and eUnset methods map PropertiesPackage feature IDs onto those same getters and setters,
 * and eInvoke routes the model operation to isInRange. Both bounds default to 0.0, so a fresh
 * range contains no value at all.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.PropertiesPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Named Number Range</b></em>'.
 * 
 */
public class NamedNumberRangeImpl extends ConcurrentEObjectImpl implements NamedNumberRange {
	/**
	 * The default value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * 
	 * @see #getStart()
	 */
	protected static final double START_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getEnd() <em>End</em>}' attribute.
	 * 
	 * @see #getEnd()
	 */
	protected static final double END_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * 
	 * @see #getStart()
	 */
	protected double start = START_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEnd() <em>End</em>}' attribute.
	 * 
	 * @see #getEnd()
	 */
	protected double end = END_EDEFAULT;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	protected NamedNumberRangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NAMED_NUMBER_RANGE;
	}

	@Override
	public double getStart() {
		return start;
	}

	@Override
	public double getEnd() {
		return end;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Compares in double precision, so each Number subtype is first widened with doubleValue
	 * before the two bound checks.
	 */
	@Override
	public boolean isInRange(Number value) {
		// A null value is rejected with IllegalArgumentException rather than being reported as out
		// of range.
		if (value == null) {
			throw new IllegalArgumentException("'value' argument must not be null");
		}

		// The start is included and the end excluded: with start 10 and end 20, both 10 and 19.9
		// are inside but 20 is not. When start is not below end, no value passes. NaN never passes
		// because both comparisons are false.
		return value.doubleValue() >= start && value.doubleValue() < end;
	}

	@Override
	public void setEnd(double newEnd) {
		double oldEnd = end;
		end = newEnd;
		// The notification is built only when eNotificationRequired says so. It carries the old
		// and new end and is sent even when the value did not change, since no comparison is made.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NAMED_NUMBER_RANGE__END, oldEnd, end));
		}
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NAMED_NUMBER_RANGE__NAME, oldName, name));
		}
	}

	@Override
	public void setStart(double newStart) {
		double oldStart = start;
		start = newStart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NAMED_NUMBER_RANGE__START, oldStart, start));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PropertiesPackage.NAMED_NUMBER_RANGE__START:
			return getStart();
		case PropertiesPackage.NAMED_NUMBER_RANGE__END:
			return getEnd();
		case PropertiesPackage.NAMED_NUMBER_RANGE__NAME:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NAMED_NUMBER_RANGE__START:
			// Uses primitive != against 0.0, so a bound of -0.0 also counts as unset while NaN
			// counts as set.
			return start != START_EDEFAULT;
		case PropertiesPackage.NAMED_NUMBER_RANGE__END:
			return end != END_EDEFAULT;
		case PropertiesPackage.NAMED_NUMBER_RANGE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PropertiesPackage.NAMED_NUMBER_RANGE__START:
			// The value arrives boxed. Casting to Double and unboxing means a null newValue throws
			// NullPointerException and any other type throws ClassCastException.
			setStart((Double) newValue);
			return;
		case PropertiesPackage.NAMED_NUMBER_RANGE__END:
			setEnd((Double) newValue);
			return;
		case PropertiesPackage.NAMED_NUMBER_RANGE__NAME:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NAMED_NUMBER_RANGE__START:
			// Unsetting goes through the setter, so listeners see the reset to 0.0 like any other
			// change.
			setStart(START_EDEFAULT);
			return;
		case PropertiesPackage.NAMED_NUMBER_RANGE__END:
			setEnd(END_EDEFAULT);
			return;
		case PropertiesPackage.NAMED_NUMBER_RANGE__NAME:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case PropertiesPackage.NAMED_NUMBER_RANGE___IS_IN_RANGE__NUMBER:
			// Only the first argument is read, cast to Number. A null argument reaches isInRange
			// and raises IllegalArgumentException, which propagates directly instead of being
			// wrapped.
			return isInRange((Number) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited text is returned; otherwise start, end and name are
		// appended in parentheses.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(", end: ");
		result.append(end);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // NamedNumberRangeImpl
