/*
 * Holds a single long timestamp as an EMF model object that acts as a list entry and dispatches
 * visitors to itself. Reflective access maps feature 0 to the getter and setter and passes other
 * IDs to ConcurrentEObjectImpl. setTimestamp sends a SET notification with old and new values when
 * listeners require it.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.ListEntryVisitor;
import de.syrazo.models.hccui.TimestampEntry;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TimestampEntryImpl extends ConcurrentEObjectImpl implements TimestampEntry {
	protected static final long TIMESTAMP_EDEFAULT = 0L;
	protected long timestamp = TIMESTAMP_EDEFAULT;

	protected TimestampEntryImpl() {
		super();
	}

	/**
	 * Rejects a null visitor with a NullPointerException before dispatching. Being final, the
	 * dispatch to visit(TimestampEntry) cannot be changed by subclasses.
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
				return getTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Unboxes the Long, so a null newValue for feature 0 throws a NullPointerException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTimestamp((Long) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Since the default is 0, a timestamp explicitly set to 0 reads as unset, just like one never
	 * set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return timestamp != TIMESTAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Notifies even when the new timestamp equals the old one.
	 */
	@Override
	public void setTimestamp(long newTimestamp) {
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimestamp, timestamp));
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timestamp: ");
		result.append(timestamp);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.TIMESTAMP_ENTRY;
	}
}
