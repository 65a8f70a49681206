/*
 * Models a list entry that pairs a string value with a long timestamp as an EMF object, using
 * feature ID 0 for the value and 1 for the timestamp. The setters emit SET notifications only when
 * listeners are attached. The reflective eGet, eSet, eUnset and eIsSet dispatch these IDs to the
 * typed accessors and pass any other ID to ConcurrentEObjectImpl.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.ListEntryVisitor;
import de.syrazo.models.hccui.NameEntryWithTimestamp;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NameEntryWithTimestampImpl extends ConcurrentEObjectImpl implements NameEntryWithTimestamp {
	/**
	 * A null value and a timestamp of 0 are the defaults, so an entry whose timestamp is 0 reports
	 * that feature as unset.
	 */
	protected static final String VALUE_EDEFAULT = null;
	protected static final long TIMESTAMP_EDEFAULT = 0L;

	protected String value = VALUE_EDEFAULT;
	protected long timestamp = TIMESTAMP_EDEFAULT;

	protected NameEntryWithTimestampImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.NAME_ENTRY_WITH_TIMESTAMP;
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
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * The timestamp is stored as given, with no range or ordering check, and listeners receive the
	 * old and new value.
	 */
	@Override
	public void setTimestamp(long newTimestamp) {
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTimestamp, timestamp));
	}

	/**
	 * The method is final, so subclasses cannot change the dispatch. A null visitor throws
	 * NullPointerException with the given message before any visit, and visit(this) resolves to
	 * the NameEntryWithTimestamp overload.
	 */
	@Override
	public final void accept(@Nonnull ListEntryVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
			case 1:
				return getTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((String)newValue);
				return;
			// newValue must be a Long. An Integer here throws ClassCastException, and null fails
			// on unboxing.
			case 1:
				setTimestamp((Long)newValue);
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
				setTimestamp(TIMESTAMP_EDEFAULT);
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
				return timestamp != TIMESTAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(')');
		return result.toString();
	}
}
