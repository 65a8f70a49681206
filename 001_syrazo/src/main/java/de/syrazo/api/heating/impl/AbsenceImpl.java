/*
 * Holds one absence as two long bounds, start and end, reachable through typed getters and setters
 * and through the feature-ID switches eGet, eSet, eIsSet and eUnset that EMF uses for reflective
 * access. The reflective methods route to the same setters, so every change fires a SET
 * notification with old and new values when listeners require it. Range checks are made by
 * HeatingAPIImpl.addAbsence, not here.
 */
package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AbsenceImpl extends ConcurrentEObjectImpl implements Absence {
	
	/**
	 * Zero is the default for both bounds, so eIsSet reports a bound holding 0 as unset.
	 */
	protected final static long START_EDEFAULT = 0L;
	
	protected final static long END_EDEFAULT = 0L;
	
	protected long start = START_EDEFAULT;
	
	protected long end = END_EDEFAULT;
	
	protected AbsenceImpl() {
		super();
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.ABSENCE__START:
				return getStart();
			case HeatingPackage.ABSENCE__END:
				return getEnd();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.ABSENCE__START:
				return start != START_EDEFAULT;
			case HeatingPackage.ABSENCE__END:
				return end != END_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.ABSENCE__START:
				// newValue must be a non-null Long, since it is unboxed to call setStart.
				setStart((Long)newValue);
				return;
			case HeatingPackage.ABSENCE__END:
				setEnd((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.ABSENCE__START:
				// Resetting goes through the setter, so unsetting also notifies: a start of 500
				// yields a SET from 500 to 0.
				setStart(START_EDEFAULT);
				return;
			case HeatingPackage.ABSENCE__END:
				setEnd(END_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public long getEnd() {
		return end;
	}
	
	@Override
	public long getStart() {
		return start;
	}
	
	@Override
	public void setEnd(long newEnd) {
		long oldEnd = end;
		end = newEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.ABSENCE__END, oldEnd, end));
	}
	
	@Override
	public void setStart(long newStart) {
		long oldStart = start;
		start = newStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.ABSENCE__START, oldStart, start));
	}
	
	@Override
	public String toString() {
		// An unresolved proxy prints only the base string and skips the field values.
		if (eIsProxy())
			return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(", end: ");
		result.append(end);
		result.append(')');
		return result.toString();
	}
	
	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.ABSENCE;
	}

}
