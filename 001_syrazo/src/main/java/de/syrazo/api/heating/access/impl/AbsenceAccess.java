/*
 * Wraps a heating-model absence behind the Absence access interface and checks a permission for
 * each attribute on every read and every change event. Reads call assertPermitted and then
 * delegate to the wrapped value. Model changes reach newValue, which dispatches by feature ID to
 * the notify methods; these forward to the single observer only when one is set and the attribute
 * is permitted. setObserver and newValue share the instance lock.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.access.Absence;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class AbsenceAccess extends Access implements Absence {

	/**
	 * Maps model absences to access objects; transformHook builds a new AbsenceAccess bound to the
	 * context that the constructor checked is non-null.
	 */
	static final class AbsenceTransformation extends CachingTransformation<de.syrazo.api.heating.Absence, Absence> {

		private final AccessContext context;

		AbsenceTransformation(AccessContext aAccessContext) {
			if(aAccessContext == null) {
				throw new IllegalArgumentException("accessContext must not be null");
			}
			this.context = aAccessContext;
		}

		@Override
		protected Absence transformHook(de.syrazo.api.heating.Absence aOriginal) {
			return new AbsenceAccess(aOriginal, context);
		}

	}

	private final de.syrazo.api.heating.Absence value;

	private final PermissionCheck startPermission;

	private final PermissionCheck endPermission;

	/**
	 * The super call must come first, so the null check on the value follows it. Both permission
	 * checks are resolved once here and reused by every getter and notification.
	 */
	AbsenceAccess(de.syrazo.api.heating.Absence aApiValue, AccessContext aAccessContext) {
		super(aApiValue, aAccessContext);
		if(aApiValue == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		this.value = aApiValue;
		this.startPermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(
						aAccessContext.getPermissionManager(),
						HeatingPackage.eINSTANCE.getAbsence_Start());
		this.endPermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(
						aAccessContext.getPermissionManager(),
						HeatingPackage.eINSTANCE.getAbsence_End());
	}

	private AbsenceObserver observer;

	/**
	 * A null observer stops observing; any other observer starts it, and the field keeps only the
	 * latest observer.
	 */
	public final synchronized void setObserver(AbsenceObserver aObserver) {
		observer = aObserver;
		if(observer == null) {
			stopObserving();
		} else {
			startObserving();
		}
	}

	public final long getStart() {
		startPermission.assertPermitted();
		return value.getStart();
	}

	/**
	 * Unboxes the event value as a Long, so a null value throws NullPointerException and a value
	 * of another type throws ClassCastException.
	 */
	final void notifyStartChanged(AbsenceObserver observer, Object value) {
		if (observer != null && startPermission.isPermitted()) {
			observer.startChanged((java.lang.Long) value);
		}
	}

	public final long getEnd() {
		endPermission.assertPermitted();
		return value.getEnd();
	}

	final void notifyEndChanged(AbsenceObserver observer, Object value) {
		if (observer != null && endPermission.isPermitted()) {
			observer.endChanged((java.lang.Long) value);
		}
	}

	/**
	 * Feature IDs 0 and 1 select start and end; any other ID reaches only the superclass.
	 */
	protected synchronized void newValue(EStructuralFeature aFeature, Object aValue) {
		super.newValue(aFeature, aValue);
		switch(aFeature.getFeatureID()) {
			// feature ID of the start attribute
			case 0: notifyStartChanged(observer, aValue); break;
			// feature ID of the end attribute
			case 1: notifyEndChanged(observer, aValue); break;
		}

	}

	protected synchronized void added(EStructuralFeature aFeature, Object aContained) {
		super.added(aFeature, aContained);
	}

	protected synchronized void removed(EStructuralFeature aFeature, Object aContained) {
		super.removed(aFeature, aContained);
	}

}
