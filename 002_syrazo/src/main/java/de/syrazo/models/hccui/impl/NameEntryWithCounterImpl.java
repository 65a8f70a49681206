/*
 * Models a list entry that pairs a string value with an int counter as an EMF object, using
 * feature ID 0 for the value and 1 for the counter. The setters notify attached listeners with the
 * old and new value, the reflective methods route those two IDs to the typed accessors, and accept
 * hands the entry to a ListEntryVisitor.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.ListEntryVisitor;
import de.syrazo.models.hccui.NameEntryWithCounter;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NameEntryWithCounterImpl extends ConcurrentEObjectImpl implements NameEntryWithCounter {
	/**
	 * The value defaults to null, so eIsSet reports it as set for any non-null string, including
	 * an empty one. The counter counts as unset while it is 0.
	 */
	protected static final String VALUE_EDEFAULT = null;
	protected static final int COUNTER_EDEFAULT = 0;

	protected String value = VALUE_EDEFAULT;
	protected int counter = COUNTER_EDEFAULT;

	protected NameEntryWithCounterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.NAME_ENTRY_WITH_COUNTER;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
	}

	@Override
	public int getCounter() {
		return counter;
	}

	/**
	 * Any int is accepted, negatives included. The notification is sent even if the counter does
	 * not change.
	 */
	@Override
	public void setCounter(int newCounter) {
		int oldCounter = counter;
		counter = newCounter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCounter, counter));
	}

	/**
	 * Fails fast on a null visitor. visitor.visit(this) picks the visit overload for
	 * NameEntryWithCounter at compile time, which is how a visitor tells the entry kinds apart.
	 * Unlike the timestamp entry, this method is not final.
	 */
	@Override
	public void accept(@Nonnull ListEntryVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
			case 1:
				return getCounter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A null newValue for the counter fails when the Integer is unboxed, while a null value string
	 * is simply stored.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((String)newValue);
				return;
			case 1:
				setCounter((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setValue(VALUE_EDEFAULT);
				return;
			case 1:
				setCounter(COUNTER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 1:
				return counter != COUNTER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", counter: ");
		result.append(counter);
		result.append(')');
		return result.toString();
	}
}
