/*
 * Exposes a weekly heating schedule of seven day schedules behind per-day permission checks,
 * handing out day schedules as access wrappers and forwarding per-day change events to one
 * optional observer. Construction resolves seven permission checks and fetches a day-schedule
 * transformation for each day from the transformation registry. Getters assert the day's
 * permission, then convert the model day schedule through that day's transformation. Change events
 * enter newValue, which maps feature IDs 0 to 6 onto Monday through Sunday notifications, and each
 * notification quietly skips delivery when no observer is set or the day's permission is missing.
 * setObserver and the event hooks synchronize on this object, so observer swaps and deliveries do
 * not interleave.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.access.WeekTemperatureSchedule;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;

import org.eclipse.emf.ecore.EStructuralFeature;

public class WeekTemperatureScheduleAccess extends Access implements WeekTemperatureSchedule {
	
	private final de.syrazo.api.heating.WeekTemperatureSchedule value;
	
	/**
	 * Convert model day schedules into their access counterparts; each day keeps its own field
	 * though all seven are obtained with the same source and target types.
	 */
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> mondayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> tuesdayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> wednesdayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> thursdayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> fridayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> saturdayTransformation;
	
	private final Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> sundayTransformation;
	
	
	/**
	 * One permission check per weekday attribute, so access can be granted or denied day by day;
	 * getters throw on denial while notifications just skip.
	 */
	private final PermissionCheck mondayPermission;
	
	private final PermissionCheck tuesdayPermission;
	
	private final PermissionCheck wednesdayPermission;
	
	private final PermissionCheck thursdayPermission;
	
	private final PermissionCheck fridayPermission;
	
	private final PermissionCheck saturdayPermission;
	
	private final PermissionCheck sundayPermission;
	
	

	/**
	 * Builds a WeekTemperatureScheduleAccess around each original passed to transformHook by the
	 * base class, every wrapper sharing the context stored here; a null context is rejected in the
	 * constructor.
	 */
	static final class WeekTemperatureScheduleTransformation extends CachingTransformation<de.syrazo.api.heating.WeekTemperatureSchedule, WeekTemperatureSchedule> {
		
		private final AccessContext context;
		
		WeekTemperatureScheduleTransformation(final AccessContext accessContext) {
			if (accessContext == null) {
				throw new IllegalArgumentException("accessContext must not be null");
			}
			
			context = accessContext;
		}
		
		@Override
		protected WeekTemperatureSchedule transformHook(final de.syrazo.api.heating.WeekTemperatureSchedule original) {
			return new WeekTemperatureScheduleAccess(original, context);
		}
	}
	
	/**
	 * Permission checks come from the context's permission manager and day transformations from
	 * getTransformationRegistry; both are resolved once here and reused by every getter and
	 * notification.
	 */
	WeekTemperatureScheduleAccess(final de.syrazo.api.heating.WeekTemperatureSchedule apiValue, final AccessContext accessContext) {
		super(apiValue, accessContext);
		
		if(apiValue == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		
		value = apiValue;

		mondayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Monday());
		tuesdayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Tuesday());
		wednesdayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Wednesday());
		thursdayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Thursday());
		fridayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Friday());
		saturdayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Saturday());
		sundayPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getWeekTemperatureSchedule_Sunday());
		
		// Each lookup passes the model DayTemperatureSchedule class as source and the access
		// DayTemperatureSchedule interface as target; a new weekday field would need its own
		// lookup like these.
		mondayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		tuesdayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		wednesdayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		thursdayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		fridayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		saturdayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
		sundayTransformation = getTransformationRegistry().getTransformation(DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
		
	}
	
	private WeekTemperatureSchedule.WeekTemperatureScheduleObserver observer;
	
	/**
	 * A non-null observer triggers startObserving and null triggers stopObserving; the field is
	 * assigned first so both calls run with the new observer already in place.
	 */
	@Override
	public final synchronized void setObserver(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver newObserver) {
		observer = newObserver;
		
		if(observer == null) {
			stopObserving();
		} else {
			startObserving();
		}
	}
	
	/**
	 * The permission is asserted before the model is read, so a denied caller gets the exception
	 * from assertPermitted and never the schedule. An unset Monday yields null instead of being
	 * passed to the transformation; the other six getters follow the same pattern with their own
	 * permission and transformation.
	 */
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getMonday() {
		mondayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getMonday();
		if (fieldValue == null) {
			return null;
		}
		
		return mondayTransformation.transform(fieldValue);
	}

	/**
	 * Event values arrive as Object and are cast to the model DayTemperatureSchedule before
	 * transformation, so the observer receives the access type just as the getter returns it. A
	 * missing observer or denied permission drops the event without throwing; the six other day
	 * notifications below work the same way.
	 */
	final void notifyMondayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !mondayPermission.isPermitted()) {
			return;
		}
		
		// As in the getter, a null event value is reported as null rather than transformed.
		observerToNotify.mondayChanged(value == null ? null : mondayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getTuesday() {
		tuesdayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getTuesday();
		if (fieldValue == null) {
			return null;
		}
		
		return tuesdayTransformation.transform(fieldValue);
	}

	/**
	 * Tuesday mirrors Monday: permission gate, null passed through, transformation applied only to
	 * non-null values.
	 */
	final void notifyTuesdayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !tuesdayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.tuesdayChanged(value == null ? null : tuesdayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getWednesday() {
		wednesdayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getWednesday();
		if (fieldValue == null) {
			return null;
		}
		
		return wednesdayTransformation.transform(fieldValue);
	}

	final void notifyWednesdayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !wednesdayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.wednesdayChanged(value == null ? null : wednesdayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getThursday() {
		thursdayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getThursday();
		if (fieldValue == null) {
			return null;
		}
		
		return thursdayTransformation.transform(fieldValue);
	}

	final void notifyThursdayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !thursdayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.thursdayChanged(value == null ? null : thursdayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getFriday() {
		fridayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getFriday();
		if (fieldValue == null) {
			return null;
		}
		
		return fridayTransformation.transform(fieldValue);
	}

	final void notifyFridayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !fridayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.fridayChanged(value == null ? null : fridayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getSaturday() {
		saturdayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getSaturday();
		if (fieldValue == null) {
			return null;
		}
		
		return saturdayTransformation.transform(fieldValue);
	}

	final void notifySaturdayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !saturdayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.saturdayChanged(value == null ? null : saturdayTransformation.transform((DayTemperatureSchedule) value));
	}
	
	@Override
	public final de.syrazo.api.heating.access.DayTemperatureSchedule getSunday() {
		sundayPermission.assertPermitted();
		
		DayTemperatureSchedule fieldValue = value.getSunday();
		if (fieldValue == null) {
			return null;
		}
		
		return sundayTransformation.transform(fieldValue);
	}

	/**
	 * Sunday is the last day handled by newValue, reached through feature ID 6.
	 */
	final void notifySundayChanged(final WeekTemperatureSchedule.WeekTemperatureScheduleObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !sundayPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.sundayChanged(value == null ? null : sundayTransformation.transform((DayTemperatureSchedule) value));
	}
		
		
	
		
	/**
	 * Base handling runs first; the switch then sends feature ID 0 to Monday through 6 to Sunday,
	 * so an event for feature ID 4 reaches notifyFridayChanged with the current observer. Unknown
	 * IDs are ignored, and reordering the cases would route events to the wrong day.
	 */
	@Override
	protected synchronized void newValue(final EStructuralFeature eStructuralFeature, final Object value) {
		super.newValue(eStructuralFeature, value);
		
		switch(eStructuralFeature.getFeatureID()) {
			case 0:
				notifyMondayChanged(observer, value);
				break;
				
			case 1:
				notifyTuesdayChanged(observer, value);
				break;
				
			case 2:
				notifyWednesdayChanged(observer, value);
				break;
				
			case 3:
				notifyThursdayChanged(observer, value);
				break;
				
			case 4:
				notifyFridayChanged(observer, value);
				break;
				
			case 5:
				notifySaturdayChanged(observer, value);
				break;
				
			case 6:
				notifySundayChanged(observer, value);
				break;
				
			default:
				// no known feature
		}
			
	}

	/**
	 * List additions and removals have no observer callback in this wrapper; only the base class
	 * reacts to them.
	 */
	@Override
	protected synchronized void added(final EStructuralFeature eStructuralFeature, final Object value) {
		super.added(eStructuralFeature, value);
		
		
		
	}

	@Override
	protected synchronized void removed(final EStructuralFeature eStructuralFeature, final Object value) {
		super.removed(eStructuralFeature, value);
		
		
		
	}		

}
