/*
 * Wraps a day schedule of 96 quarter-hour String slots so that each read and each change
 * notification passes a per-slot permission check first. The nested transformation turns a plain
 * schedule into a new wrapper bound to one AccessContext, and the wrapper constructor resolves all
 * 96 checks once from that context's permission manager. Each getter asserts its slot's check and
 * then reads the wrapped schedule. Change events arrive through the inherited newValue hook, which
 * maps the feature ID to one slot's notify method; that method calls the observer only if one is
 * set and the slot is permitted. setObserver and newValue both lock this wrapper, so a callback
 * never runs against an observer that setObserver has already replaced.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.access.DayTemperatureSchedule;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Wrapper class for {@link de.syrazo.api.heating.DayTemperatureSchedule} objects, which decorates the original object with access control.
 * It intercepts method calls and state changes and checks whether the required permissions are
 * present.
 * @see de.syrazo.api.heating.DayTemperatureSchedule
 * @see de.syrazo.api.heating.access.DayTemperatureSchedule
 */
public class DayTemperatureScheduleAccess extends Access implements DayTemperatureSchedule {

	/**
	 * Adapter from a plain schedule to its guarded wrapper. The context is fixed when the
	 * transformation is built and is handed unchanged to every wrapper that transformHook creates,
	 * so all of those wrappers resolve their checks from the same permission manager.
	 */
	final static class DayTemperatureScheduleTransformation extends CachingTransformation<de.syrazo.api.heating.DayTemperatureSchedule, DayTemperatureSchedule> {
		/**
		 * Shared by every wrapper this transformation builds; it supplies the permission manager
		 * from which each wrapper resolves its slot checks.
		 */
		private final AccessContext context;
	
		/**
		 * Package-private, so only code in this package can create the transformation.
		 */
		DayTemperatureScheduleTransformation(AccessContext accessContext) {
			// Refusing null here means transformHook never passes a null context to the wrapper
			// constructor, which calls getPermissionManager on it once for each of the 96 slots.
			if (accessContext == null) {
				throw new IllegalArgumentException("accessContext must not be null");
			}
			this.context = accessContext;
		}
	
		/**
		 * Builds a new wrapper on every call. apiObject is not tested here; the wrapper
		 * constructor tests it for null and throws IllegalArgumentException.
		 */
		@Override
		protected DayTemperatureSchedule transformHook(de.syrazo.api.heating.DayTemperatureSchedule apiObject) {
			return new DayTemperatureScheduleAccess(apiObject, context);
		}
	}
	
	
	/**
	 * The wrapped schedule. Every getter reads through it after its permission check. It is final,
	 * so it never changes after construction.
	 */
	private final de.syrazo.api.heating.DayTemperatureSchedule delegate;
	
	
	/**
	 * One check per quarter-hour slot, each resolved once in the constructor. Getters call
	 * assertPermitted on them and the notify methods call isPermitted, so both paths judge a slot
	 * by the same object.
	 */
	private final PermissionCheck h00m00Permission;
	private final PermissionCheck h00m15Permission;
	private final PermissionCheck h00m30Permission;
	private final PermissionCheck h00m45Permission;
	/**
	 * Hour 01 checks. newValue reaches them through cases 4 to 7, because 1 × 4 = 4 is the first
	 * quarter and 4 + 3 = 7 the last.
	 */
	private final PermissionCheck h01m00Permission;
	private final PermissionCheck h01m15Permission;
	private final PermissionCheck h01m30Permission;
	private final PermissionCheck h01m45Permission;
	/**
	 * Hour 02 checks, cases 8 to 11. The remainder of the case number divided by 4 gives the
	 * quarter, so case 10 leaves 2 and means 02:30.
	 */
	private final PermissionCheck h02m00Permission;
	private final PermissionCheck h02m15Permission;
	private final PermissionCheck h02m30Permission;
	private final PermissionCheck h02m45Permission;
	/**
	 * Hour 03 checks, cases 12 to 15. Dividing by 4 recovers the hour: 15 / 4 = 3 in integer
	 * division.
	 */
	private final PermissionCheck h03m00Permission;
	private final PermissionCheck h03m15Permission;
	private final PermissionCheck h03m30Permission;
	private final PermissionCheck h03m45Permission;
	/**
	 * Hour 04 checks, reached from cases 16 to 19. Case 17 is 04:15, since 17 = 4 × 4 + 1.
	 */
	private final PermissionCheck h04m00Permission;
	private final PermissionCheck h04m15Permission;
	private final PermissionCheck h04m30Permission;
	private final PermissionCheck h04m45Permission;
	/**
	 * Hour 05 checks, cases 20 to 23. 23 = 5 × 4 + 3 is the 05:45 quarter, the last of this hour.
	 */
	private final PermissionCheck h05m00Permission;
	private final PermissionCheck h05m15Permission;
	private final PermissionCheck h05m30Permission;
	private final PermissionCheck h05m45Permission;
	/**
	 * Hour 06 checks, cases 24 to 27. 26 gives quotient 6 and remainder 2, that is 06:30.
	 */
	private final PermissionCheck h06m00Permission;
	private final PermissionCheck h06m15Permission;
	private final PermissionCheck h06m30Permission;
	private final PermissionCheck h06m45Permission;
	/**
	 * Hour 07 checks, cases 28 to 31. The minute is the remainder times 15, so 29 gives 1 × 15 =
	 * 15, which is 07:15.
	 */
	private final PermissionCheck h07m00Permission;
	private final PermissionCheck h07m15Permission;
	private final PermissionCheck h07m30Permission;
	private final PermissionCheck h07m45Permission;
	/**
	 * Hour 08 checks, cases 32 to 35. 35 leaves remainder 3, and 3 × 15 = 45, so 08:45.
	 */
	private final PermissionCheck h08m00Permission;
	private final PermissionCheck h08m15Permission;
	private final PermissionCheck h08m30Permission;
	private final PermissionCheck h08m45Permission;
	/**
	 * Hour 09 checks, cases 36 to 39. 36 / 4 = 9 with nothing left over, the full hour 09:00.
	 */
	private final PermissionCheck h09m00Permission;
	private final PermissionCheck h09m15Permission;
	private final PermissionCheck h09m30Permission;
	private final PermissionCheck h09m45Permission;
	/**
	 * Hour 10 checks, cases 40 to 43. 42 = 10 × 4 + 2 gives 10:30.
	 */
	private final PermissionCheck h10m00Permission;
	private final PermissionCheck h10m15Permission;
	private final PermissionCheck h10m30Permission;
	private final PermissionCheck h10m45Permission;
	/**
	 * Hour 11 checks, cases 44 to 47. 46 = 11 × 4 + 2 is the 11:30 quarter.
	 */
	private final PermissionCheck h11m00Permission;
	private final PermissionCheck h11m15Permission;
	private final PermissionCheck h11m30Permission;
	private final PermissionCheck h11m45Permission;
	/**
	 * Hour 12 checks, cases 48 to 51. 48 is exactly half of the 96 slots, so this block starts the
	 * second half of the sequence.
	 */
	private final PermissionCheck h12m00Permission;
	private final PermissionCheck h12m15Permission;
	private final PermissionCheck h12m30Permission;
	private final PermissionCheck h12m45Permission;
	/**
	 * Hour 13 checks, cases 52 to 55. 55 = 13 × 4 + 3 gives 13:45.
	 */
	private final PermissionCheck h13m00Permission;
	private final PermissionCheck h13m15Permission;
	private final PermissionCheck h13m30Permission;
	private final PermissionCheck h13m45Permission;
	/**
	 * Hour 14 checks, cases 56 to 59. 57 leaves remainder 1, so 14:15.
	 */
	private final PermissionCheck h14m00Permission;
	private final PermissionCheck h14m15Permission;
	private final PermissionCheck h14m30Permission;
	private final PermissionCheck h14m45Permission;
	/**
	 * Hour 15 checks, cases 60 to 63. 60 / 4 = 15 exactly, so the block opens at 15:00.
	 */
	private final PermissionCheck h15m00Permission;
	private final PermissionCheck h15m15Permission;
	private final PermissionCheck h15m30Permission;
	private final PermissionCheck h15m45Permission;
	/**
	 * Hour 16 checks, cases 64 to 67. 66 = 16 × 4 + 2 stands for 16:30.
	 */
	private final PermissionCheck h16m00Permission;
	private final PermissionCheck h16m15Permission;
	private final PermissionCheck h16m30Permission;
	private final PermissionCheck h16m45Permission;
	/**
	 * Hour 17 checks, cases 68 to 71. 71 leaves remainder 3, giving 17:45.
	 */
	private final PermissionCheck h17m00Permission;
	private final PermissionCheck h17m15Permission;
	private final PermissionCheck h17m30Permission;
	private final PermissionCheck h17m45Permission;
	/**
	 * Hour 18 checks, cases 72 to 75. 73 = 18 × 4 + 1, the 18:15 quarter.
	 */
	private final PermissionCheck h18m00Permission;
	private final PermissionCheck h18m15Permission;
	private final PermissionCheck h18m30Permission;
	private final PermissionCheck h18m45Permission;
	/**
	 * Hour 19 checks, cases 76 to 79. 78 / 4 = 19 remainder 2, so 19:30.
	 */
	private final PermissionCheck h19m00Permission;
	private final PermissionCheck h19m15Permission;
	private final PermissionCheck h19m30Permission;
	private final PermissionCheck h19m45Permission;
	/**
	 * Hour 20 checks, cases 80 to 83. 80 = 20 × 4 is 20:00.
	 */
	private final PermissionCheck h20m00Permission;
	private final PermissionCheck h20m15Permission;
	private final PermissionCheck h20m30Permission;
	private final PermissionCheck h20m45Permission;
	/**
	 * Hour 21 checks, cases 84 to 87. 87 leaves remainder 3 and means 21:45.
	 */
	private final PermissionCheck h21m00Permission;
	private final PermissionCheck h21m15Permission;
	private final PermissionCheck h21m30Permission;
	private final PermissionCheck h21m45Permission;
	/**
	 * Hour 22 checks, cases 88 to 91. 89 = 22 × 4 + 1, that is 22:15.
	 */
	private final PermissionCheck h22m00Permission;
	private final PermissionCheck h22m15Permission;
	private final PermissionCheck h22m30Permission;
	private final PermissionCheck h22m45Permission;
	/**
	 * Hour 23 checks, cases 92 to 95. 95 = 23 × 4 + 3 is the final slot, 23:45, and the highest ID
	 * the switch in newValue handles.
	 */
	private final PermissionCheck h23m00Permission;
	private final PermissionCheck h23m15Permission;
	private final PermissionCheck h23m30Permission;
	private final PermissionCheck h23m45Permission;

	/**
	 * Receiver of slot callbacks; null means there is none. It is written only in setObserver and
	 * read only in newValue, both synchronized on this wrapper. It is not final because it can be
	 * replaced or cleared at any time.
	 */
	private DayTemperatureScheduleObserver observer;
	
	/**
	 * Package-private; transformHook is its caller in this file. The steps run in order:
	 * superclass set-up with the same schedule and context, the null test, the delegate
	 * assignment, then one permission lookup per slot.
	 */
	DayTemperatureScheduleAccess(de.syrazo.api.heating.DayTemperatureSchedule original, AccessContext accessContext) {
		super(original, accessContext);
		// This test follows the super call, so the superclass constructor has already received the
		// schedule when a null is rejected with IllegalArgumentException. The test still ensures
		// delegate is never null for the getters.
		if (original == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		this.delegate = original;
		// Each check comes from the extractor, given the context's permission manager and the
		// slot's feature from HeatingPackage. It is stored in a final field, so each wrapper
		// performs its 96 lookups once, at construction, and none later.
		this.h00m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H00m00());
		this.h00m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H00m15());
		this.h00m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H00m30());
		this.h00m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H00m45());
		this.h01m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H01m00());
		this.h01m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H01m15());
		this.h01m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H01m30());
		this.h01m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H01m45());
		this.h02m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H02m00());
		this.h02m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H02m15());
		this.h02m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H02m30());
		this.h02m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H02m45());
		this.h03m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H03m00());
		this.h03m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H03m15());
		this.h03m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H03m30());
		this.h03m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H03m45());
		this.h04m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H04m00());
		this.h04m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H04m15());
		this.h04m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H04m30());
		this.h04m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H04m45());
		this.h05m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H05m00());
		this.h05m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H05m15());
		this.h05m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H05m30());
		this.h05m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H05m45());
		// Lookups for hour 06 begin here. Field name, feature getter and slot must agree on each
		// line, because the check stored in a field is the one consulted by the getter and notify
		// method of the same name.
		this.h06m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H06m00());
		this.h06m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H06m15());
		this.h06m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H06m30());
		this.h06m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H06m45());
		this.h07m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H07m00());
		this.h07m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H07m15());
		this.h07m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H07m30());
		this.h07m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H07m45());
		this.h08m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H08m00());
		this.h08m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H08m15());
		this.h08m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H08m30());
		this.h08m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H08m45());
		this.h09m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H09m00());
		this.h09m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H09m15());
		this.h09m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H09m30());
		this.h09m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H09m45());
		this.h10m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H10m00());
		this.h10m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H10m15());
		this.h10m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H10m30());
		this.h10m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H10m45());
		this.h11m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H11m00());
		this.h11m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H11m15());
		this.h11m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H11m30());
		this.h11m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H11m45());
		// The listing follows slot order, matching the fields and the switch cases. This line is
		// therefore the 49th lookup and belongs to case 48, the 12:00 slot.
		this.h12m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H12m00());
		this.h12m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H12m15());
		this.h12m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H12m30());
		this.h12m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H12m45());
		this.h13m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H13m00());
		this.h13m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H13m15());
		this.h13m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H13m30());
		this.h13m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H13m45());
		this.h14m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H14m00());
		this.h14m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H14m15());
		this.h14m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H14m30());
		this.h14m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H14m45());
		this.h15m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H15m00());
		this.h15m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H15m15());
		this.h15m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H15m30());
		this.h15m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H15m45());
		this.h16m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H16m00());
		this.h16m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H16m15());
		this.h16m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H16m30());
		this.h16m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H16m45());
		this.h17m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H17m00());
		this.h17m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H17m15());
		this.h17m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H17m30());
		this.h17m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H17m45());
		// Hour 18 lookups. The permission manager is fetched from the context again on each line
		// rather than held in a local, so getPermissionManager is called 96 times during
		// construction.
		this.h18m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H18m00());
		this.h18m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H18m15());
		this.h18m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H18m30());
		this.h18m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H18m45());
		this.h19m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H19m00());
		this.h19m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H19m15());
		this.h19m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H19m30());
		this.h19m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H19m45());
		this.h20m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H20m00());
		this.h20m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H20m15());
		this.h20m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H20m30());
		this.h20m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H20m45());
		this.h21m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H21m00());
		this.h21m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H21m15());
		this.h21m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H21m30());
		this.h21m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H21m45());
		this.h22m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H22m00());
		this.h22m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H22m15());
		this.h22m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H22m30());
		this.h22m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H22m45());
		// The final four lookups, for hour 23. Once 23:45 is assigned, every final field holds its
		// check and the wrapper is ready for getter calls.
		this.h23m00Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H23m00());
		this.h23m15Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H23m15());
		this.h23m30Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H23m30());
		this.h23m45Permission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getDayTemperatureSchedule_H23m45());
	}

	/**
	 * Replaces the observer and switches observation on or off: a null argument stores null and
	 * calls stopObserving, and any other argument calls startObserving. Because the method is
	 * synchronized on the same lock as newValue, it waits for a dispatch in progress to finish.
	 * Any event dispatched after it returns sees the new observer.
	 */
	@Override
	public synchronized final void setObserver(DayTemperatureScheduleObserver observer) {
		this.observer = observer;
		// The field is assigned before the branch, so the test uses the value just stored. Calling
		// this twice with non-null observers calls startObserving twice.
		if (this.observer == null) {
			this.stopObserving();
		}
		else {
			this.startObserving();
		}
	}

	/**
	 * Pattern shared by all 96 getters: the slot's own check is consulted first on every call,
	 * then the value comes from the wrapped schedule and is returned unchanged, null included. The
	 * method is final, so a subclass cannot skip the check.
	 */
	@Override
	public final java.lang.String getH00m00() {
		// Runs before the wrapped schedule is touched. Its result, if any, is not used, so a
		// refusal can only take effect as a thrown exception, and the read below then never
		// happens.
		h00m00Permission.assertPermitted();
		// Reached only when the check has not thrown. Any exception from the wrapped schedule
		// passes straight through to the caller.
		return delegate.getH00m00();
	}
	
	/**
	 * Pattern shared by all 96 notify methods. newValue passes in the observer it read under the
	 * wrapper's lock. Taking it as a parameter means the null test and the callback use one
	 * reference.
	 */
	final void notifyH00m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		// The null test comes first, so isPermitted is not consulted when no observer is set.
		// Unlike the getter, this path uses isPermitted and returns quietly, so a slot the context
		// may not see is left out of the callbacks without an exception reaching newValue.
		if (observer == null || !h00m00Permission.isPermitted()) {
			return;
		}
		// newValue hands the value on as Object. The cast succeeds for null and passes null to the
		// observer; it throws ClassCastException for any value that is not a String.
		observer.h00m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH00m15() {
		h00m15Permission.assertPermitted();
		return delegate.getH00m15();
	}
	
	final void notifyH00m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h00m15Permission.isPermitted()) {
			return;
		}
		observer.h00m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH00m30() {
		h00m30Permission.assertPermitted();
		return delegate.getH00m30();
	}
	
	final void notifyH00m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h00m30Permission.isPermitted()) {
			return;
		}
		observer.h00m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH00m45() {
		h00m45Permission.assertPermitted();
		return delegate.getH00m45();
	}
	
	final void notifyH00m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h00m45Permission.isPermitted()) {
			return;
		}
		observer.h00m45Changed((java.lang.String) value);
	}
	/**
	 * Getters take no lock, unlike newValue and setObserver, so a read may run on another thread
	 * while a change notification is being dispatched.
	 */
	@Override
	public final java.lang.String getH01m00() {
		h01m00Permission.assertPermitted();
		return delegate.getH01m00();
	}
	
	/**
	 * A null observer, as stored by setObserver(null), ends this call at once. Nothing about 01:00
	 * is reported and no check is consulted.
	 */
	final void notifyH01m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h01m00Permission.isPermitted()) {
			return;
		}
		observer.h01m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH01m15() {
		h01m15Permission.assertPermitted();
		return delegate.getH01m15();
	}
	
	final void notifyH01m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h01m15Permission.isPermitted()) {
			return;
		}
		observer.h01m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH01m30() {
		h01m30Permission.assertPermitted();
		return delegate.getH01m30();
	}
	
	final void notifyH01m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h01m30Permission.isPermitted()) {
			return;
		}
		observer.h01m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH01m45() {
		h01m45Permission.assertPermitted();
		return delegate.getH01m45();
	}
	
	final void notifyH01m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h01m45Permission.isPermitted()) {
			return;
		}
		observer.h01m45Changed((java.lang.String) value);
	}
	/**
	 * Reading a slot does not involve the observer at all; the getters behave the same whether or
	 * not setObserver was ever called.
	 */
	@Override
	public final java.lang.String getH02m00() {
		h02m00Permission.assertPermitted();
		return delegate.getH02m00();
	}
	
	final void notifyH02m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h02m00Permission.isPermitted()) {
			return;
		}
		observer.h02m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH02m15() {
		h02m15Permission.assertPermitted();
		return delegate.getH02m15();
	}
	
	final void notifyH02m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h02m15Permission.isPermitted()) {
			return;
		}
		observer.h02m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH02m30() {
		h02m30Permission.assertPermitted();
		return delegate.getH02m30();
	}
	
	final void notifyH02m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h02m30Permission.isPermitted()) {
			return;
		}
		observer.h02m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH02m45() {
		h02m45Permission.assertPermitted();
		return delegate.getH02m45();
	}
	
	final void notifyH02m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h02m45Permission.isPermitted()) {
			return;
		}
		observer.h02m45Changed((java.lang.String) value);
	}
	/**
	 * Each getter consults only its own check. A refusal on 03:15 therefore leaves 03:00, 03:30
	 * and 03:45 readable as far as this class is concerned.
	 */
	@Override
	public final java.lang.String getH03m00() {
		h03m00Permission.assertPermitted();
		return delegate.getH03m00();
	}
	
	final void notifyH03m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h03m00Permission.isPermitted()) {
			return;
		}
		observer.h03m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH03m15() {
		h03m15Permission.assertPermitted();
		return delegate.getH03m15();
	}
	
	final void notifyH03m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h03m15Permission.isPermitted()) {
			return;
		}
		observer.h03m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH03m30() {
		h03m30Permission.assertPermitted();
		return delegate.getH03m30();
	}
	
	final void notifyH03m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h03m30Permission.isPermitted()) {
			return;
		}
		observer.h03m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH03m45() {
		h03m45Permission.assertPermitted();
		return delegate.getH03m45();
	}
	
	final void notifyH03m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h03m45Permission.isPermitted()) {
			return;
		}
		observer.h03m45Changed((java.lang.String) value);
	}
	/**
	 * The slot in a name such as getH04m30 is hour × 4 + minute / 15, here 4 × 4 + 30 / 15 = 18.
	 * That is the same number that reaches notifyH04m30Changed through the switch in newValue.
	 */
	@Override
	public final java.lang.String getH04m00() {
		h04m00Permission.assertPermitted();
		return delegate.getH04m00();
	}
	
	/**
	 * Package-private and final: newValue is the caller in this class, and the method cannot be
	 * overridden to drop the permission test.
	 */
	final void notifyH04m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h04m00Permission.isPermitted()) {
			return;
		}
		observer.h04m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH04m15() {
		h04m15Permission.assertPermitted();
		return delegate.getH04m15();
	}
	
	final void notifyH04m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h04m15Permission.isPermitted()) {
			return;
		}
		observer.h04m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH04m30() {
		h04m30Permission.assertPermitted();
		return delegate.getH04m30();
	}
	
	final void notifyH04m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h04m30Permission.isPermitted()) {
			return;
		}
		observer.h04m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH04m45() {
		h04m45Permission.assertPermitted();
		return delegate.getH04m45();
	}
	
	final void notifyH04m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h04m45Permission.isPermitted()) {
			return;
		}
		observer.h04m45Changed((java.lang.String) value);
	}
	/**
	 * A slot's getter and its notify method must keep naming the same check field. If getH05m15
	 * used h05m30Permission, reads and callbacks for 05:15 would be judged by different checks.
	 */
	@Override
	public final java.lang.String getH05m00() {
		h05m00Permission.assertPermitted();
		return delegate.getH05m00();
	}
	
	final void notifyH05m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h05m00Permission.isPermitted()) {
			return;
		}
		observer.h05m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH05m15() {
		h05m15Permission.assertPermitted();
		return delegate.getH05m15();
	}
	
	final void notifyH05m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h05m15Permission.isPermitted()) {
			return;
		}
		observer.h05m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH05m30() {
		h05m30Permission.assertPermitted();
		return delegate.getH05m30();
	}
	
	final void notifyH05m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h05m30Permission.isPermitted()) {
			return;
		}
		observer.h05m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH05m45() {
		h05m45Permission.assertPermitted();
		return delegate.getH05m45();
	}
	
	final void notifyH05m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h05m45Permission.isPermitted()) {
			return;
		}
		observer.h05m45Changed((java.lang.String) value);
	}
	/**
	 * These getters override the access-side interface methods, so a call through that interface
	 * on this wrapper runs the check before any value is read.
	 */
	@Override
	public final java.lang.String getH06m00() {
		h06m00Permission.assertPermitted();
		return delegate.getH06m00();
	}
	
	final void notifyH06m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h06m00Permission.isPermitted()) {
			return;
		}
		observer.h06m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH06m15() {
		h06m15Permission.assertPermitted();
		return delegate.getH06m15();
	}
	
	final void notifyH06m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h06m15Permission.isPermitted()) {
			return;
		}
		observer.h06m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH06m30() {
		h06m30Permission.assertPermitted();
		return delegate.getH06m30();
	}
	
	final void notifyH06m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h06m30Permission.isPermitted()) {
			return;
		}
		observer.h06m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH06m45() {
		h06m45Permission.assertPermitted();
		return delegate.getH06m45();
	}
	
	final void notifyH06m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h06m45Permission.isPermitted()) {
			return;
		}
		observer.h06m45Changed((java.lang.String) value);
	}
	/**
	 * The check is consulted on every call rather than once per wrapper, so whatever the check
	 * object decides at call time is what counts.
	 */
	@Override
	public final java.lang.String getH07m00() {
		h07m00Permission.assertPermitted();
		return delegate.getH07m00();
	}
	
	final void notifyH07m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h07m00Permission.isPermitted()) {
			return;
		}
		observer.h07m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH07m15() {
		h07m15Permission.assertPermitted();
		return delegate.getH07m15();
	}
	
	final void notifyH07m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h07m15Permission.isPermitted()) {
			return;
		}
		observer.h07m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH07m30() {
		h07m30Permission.assertPermitted();
		return delegate.getH07m30();
	}
	
	final void notifyH07m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h07m30Permission.isPermitted()) {
			return;
		}
		observer.h07m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH07m45() {
		h07m45Permission.assertPermitted();
		return delegate.getH07m45();
	}
	
	final void notifyH07m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h07m45Permission.isPermitted()) {
			return;
		}
		observer.h07m45Changed((java.lang.String) value);
	}
	/**
	 * A refused read stops before the wrapped schedule is asked. If assertPermitted throws, no
	 * value of this slot is returned by the method.
	 */
	@Override
	public final java.lang.String getH08m00() {
		h08m00Permission.assertPermitted();
		return delegate.getH08m00();
	}
	
	final void notifyH08m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h08m00Permission.isPermitted()) {
			return;
		}
		observer.h08m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH08m15() {
		h08m15Permission.assertPermitted();
		return delegate.getH08m15();
	}
	
	final void notifyH08m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h08m15Permission.isPermitted()) {
			return;
		}
		observer.h08m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH08m30() {
		h08m30Permission.assertPermitted();
		return delegate.getH08m30();
	}
	
	final void notifyH08m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h08m30Permission.isPermitted()) {
			return;
		}
		observer.h08m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH08m45() {
		h08m45Permission.assertPermitted();
		return delegate.getH08m45();
	}
	
	final void notifyH08m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h08m45Permission.isPermitted()) {
			return;
		}
		observer.h08m45Changed((java.lang.String) value);
	}
	/**
	 * Cases 36 to 39 in newValue feed the notify methods of this hour. The getters are the pull
	 * path and the notify methods the push path, and both consult the same hour-09 checks.
	 */
	@Override
	public final java.lang.String getH09m00() {
		h09m00Permission.assertPermitted();
		return delegate.getH09m00();
	}
	
	final void notifyH09m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h09m00Permission.isPermitted()) {
			return;
		}
		observer.h09m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH09m15() {
		h09m15Permission.assertPermitted();
		return delegate.getH09m15();
	}
	
	final void notifyH09m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h09m15Permission.isPermitted()) {
			return;
		}
		observer.h09m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH09m30() {
		h09m30Permission.assertPermitted();
		return delegate.getH09m30();
	}
	
	final void notifyH09m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h09m30Permission.isPermitted()) {
			return;
		}
		observer.h09m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH09m45() {
		h09m45Permission.assertPermitted();
		return delegate.getH09m45();
	}
	
	final void notifyH09m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h09m45Permission.isPermitted()) {
			return;
		}
		observer.h09m45Changed((java.lang.String) value);
	}
	/**
	 * This class keeps no copy of slot values; each call returns what the wrapped schedule yields
	 * at that moment.
	 */
	@Override
	public final java.lang.String getH10m00() {
		h10m00Permission.assertPermitted();
		return delegate.getH10m00();
	}
	
	/**
	 * The value passed on is the one handed to newValue, not re-read from the wrapped schedule.
	 * This path therefore never calls the getter and cannot throw from assertPermitted.
	 */
	final void notifyH10m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h10m00Permission.isPermitted()) {
			return;
		}
		observer.h10m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH10m15() {
		h10m15Permission.assertPermitted();
		return delegate.getH10m15();
	}
	
	final void notifyH10m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h10m15Permission.isPermitted()) {
			return;
		}
		observer.h10m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH10m30() {
		h10m30Permission.assertPermitted();
		return delegate.getH10m30();
	}
	
	final void notifyH10m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h10m30Permission.isPermitted()) {
			return;
		}
		observer.h10m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH10m45() {
		h10m45Permission.assertPermitted();
		return delegate.getH10m45();
	}
	
	final void notifyH10m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h10m45Permission.isPermitted()) {
			return;
		}
		observer.h10m45Changed((java.lang.String) value);
	}
	/**
	 * No method in this class writes a slot; the getters here only read through the wrapped
	 * schedule.
	 */
	@Override
	public final java.lang.String getH11m00() {
		h11m00Permission.assertPermitted();
		return delegate.getH11m00();
	}
	
	final void notifyH11m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h11m00Permission.isPermitted()) {
			return;
		}
		observer.h11m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH11m15() {
		h11m15Permission.assertPermitted();
		return delegate.getH11m15();
	}
	
	final void notifyH11m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h11m15Permission.isPermitted()) {
			return;
		}
		observer.h11m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH11m30() {
		h11m30Permission.assertPermitted();
		return delegate.getH11m30();
	}
	
	final void notifyH11m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h11m30Permission.isPermitted()) {
			return;
		}
		observer.h11m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH11m45() {
		h11m45Permission.assertPermitted();
		return delegate.getH11m45();
	}
	
	final void notifyH11m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h11m45Permission.isPermitted()) {
			return;
		}
		observer.h11m45Changed((java.lang.String) value);
	}
	/**
	 * getH12m00 is slot 48, the first of the second half of the day. The getters keep the same
	 * order as the fields, constructor lines and switch cases, which makes a missing or duplicated
	 * slot easy to spot.
	 */
	@Override
	public final java.lang.String getH12m00() {
		h12m00Permission.assertPermitted();
		return delegate.getH12m00();
	}
	
	final void notifyH12m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h12m00Permission.isPermitted()) {
			return;
		}
		observer.h12m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH12m15() {
		h12m15Permission.assertPermitted();
		return delegate.getH12m15();
	}
	
	final void notifyH12m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h12m15Permission.isPermitted()) {
			return;
		}
		observer.h12m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH12m30() {
		h12m30Permission.assertPermitted();
		return delegate.getH12m30();
	}
	
	final void notifyH12m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h12m30Permission.isPermitted()) {
			return;
		}
		observer.h12m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH12m45() {
		h12m45Permission.assertPermitted();
		return delegate.getH12m45();
	}
	
	final void notifyH12m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h12m45Permission.isPermitted()) {
			return;
		}
		observer.h12m45Changed((java.lang.String) value);
	}
	/**
	 * If the check throws, the exception propagates from this method unchanged, because the getter
	 * catches nothing.
	 */
	@Override
	public final java.lang.String getH13m00() {
		h13m00Permission.assertPermitted();
		return delegate.getH13m00();
	}
	
	final void notifyH13m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h13m00Permission.isPermitted()) {
			return;
		}
		observer.h13m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH13m15() {
		h13m15Permission.assertPermitted();
		return delegate.getH13m15();
	}
	
	final void notifyH13m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h13m15Permission.isPermitted()) {
			return;
		}
		observer.h13m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH13m30() {
		h13m30Permission.assertPermitted();
		return delegate.getH13m30();
	}
	
	final void notifyH13m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h13m30Permission.isPermitted()) {
			return;
		}
		observer.h13m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH13m45() {
		h13m45Permission.assertPermitted();
		return delegate.getH13m45();
	}
	
	final void notifyH13m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h13m45Permission.isPermitted()) {
			return;
		}
		observer.h13m45Changed((java.lang.String) value);
	}
	/**
	 * A String from the wrapped schedule is returned as is. In either direction this class neither
	 * parses nor validates slot values; the notify path only casts them.
	 */
	@Override
	public final java.lang.String getH14m00() {
		h14m00Permission.assertPermitted();
		return delegate.getH14m00();
	}
	
	final void notifyH14m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h14m00Permission.isPermitted()) {
			return;
		}
		observer.h14m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH14m15() {
		h14m15Permission.assertPermitted();
		return delegate.getH14m15();
	}
	
	final void notifyH14m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h14m15Permission.isPermitted()) {
			return;
		}
		observer.h14m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH14m30() {
		h14m30Permission.assertPermitted();
		return delegate.getH14m30();
	}
	
	final void notifyH14m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h14m30Permission.isPermitted()) {
			return;
		}
		observer.h14m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH14m45() {
		h14m45Permission.assertPermitted();
		return delegate.getH14m45();
	}
	
	final void notifyH14m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h14m45Permission.isPermitted()) {
			return;
		}
		observer.h14m45Changed((java.lang.String) value);
	}
	/**
	 * getH15m00 pairs with case 60 of newValue, since 15 × 4 = 60 and zero minutes add no quarter.
	 */
	@Override
	public final java.lang.String getH15m00() {
		h15m00Permission.assertPermitted();
		return delegate.getH15m00();
	}
	
	final void notifyH15m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h15m00Permission.isPermitted()) {
			return;
		}
		observer.h15m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH15m15() {
		h15m15Permission.assertPermitted();
		return delegate.getH15m15();
	}
	
	final void notifyH15m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h15m15Permission.isPermitted()) {
			return;
		}
		observer.h15m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH15m30() {
		h15m30Permission.assertPermitted();
		return delegate.getH15m30();
	}
	
	final void notifyH15m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h15m30Permission.isPermitted()) {
			return;
		}
		observer.h15m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH15m45() {
		h15m45Permission.assertPermitted();
		return delegate.getH15m45();
	}
	
	final void notifyH15m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h15m45Permission.isPermitted()) {
			return;
		}
		observer.h15m45Changed((java.lang.String) value);
	}
	/**
	 * The getter does not take the lock that notifications run under, so a slow observer callback
	 * does not hold up reads of hour 16 or any other slot.
	 */
	@Override
	public final java.lang.String getH16m00() {
		h16m00Permission.assertPermitted();
		return delegate.getH16m00();
	}
	
	/**
	 * Exceptions thrown by the observer's callback are not caught here; they propagate out of
	 * newValue while the wrapper's lock is held.
	 */
	final void notifyH16m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h16m00Permission.isPermitted()) {
			return;
		}
		observer.h16m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH16m15() {
		h16m15Permission.assertPermitted();
		return delegate.getH16m15();
	}
	
	final void notifyH16m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h16m15Permission.isPermitted()) {
			return;
		}
		observer.h16m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH16m30() {
		h16m30Permission.assertPermitted();
		return delegate.getH16m30();
	}
	
	final void notifyH16m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h16m30Permission.isPermitted()) {
			return;
		}
		observer.h16m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH16m45() {
		h16m45Permission.assertPermitted();
		return delegate.getH16m45();
	}
	
	final void notifyH16m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h16m45Permission.isPermitted()) {
			return;
		}
		observer.h16m45Changed((java.lang.String) value);
	}
	/**
	 * Several threads may call these getters at once. This class adds no coordination between
	 * them, and the check fields and delegate they use are final, set once in the constructor.
	 */
	@Override
	public final java.lang.String getH17m00() {
		h17m00Permission.assertPermitted();
		return delegate.getH17m00();
	}
	
	final void notifyH17m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h17m00Permission.isPermitted()) {
			return;
		}
		observer.h17m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH17m15() {
		h17m15Permission.assertPermitted();
		return delegate.getH17m15();
	}
	
	final void notifyH17m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h17m15Permission.isPermitted()) {
			return;
		}
		observer.h17m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH17m30() {
		h17m30Permission.assertPermitted();
		return delegate.getH17m30();
	}
	
	final void notifyH17m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h17m30Permission.isPermitted()) {
			return;
		}
		observer.h17m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH17m45() {
		h17m45Permission.assertPermitted();
		return delegate.getH17m45();
	}
	
	final void notifyH17m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h17m45Permission.isPermitted()) {
			return;
		}
		observer.h17m45Changed((java.lang.String) value);
	}
	/**
	 * For 18:45 the slot number is 18 × 4 + 45 / 15 = 75, matching case 75 in newValue.
	 */
	@Override
	public final java.lang.String getH18m00() {
		h18m00Permission.assertPermitted();
		return delegate.getH18m00();
	}
	
	final void notifyH18m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h18m00Permission.isPermitted()) {
			return;
		}
		observer.h18m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH18m15() {
		h18m15Permission.assertPermitted();
		return delegate.getH18m15();
	}
	
	final void notifyH18m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h18m15Permission.isPermitted()) {
			return;
		}
		observer.h18m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH18m30() {
		h18m30Permission.assertPermitted();
		return delegate.getH18m30();
	}
	
	final void notifyH18m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h18m30Permission.isPermitted()) {
			return;
		}
		observer.h18m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH18m45() {
		h18m45Permission.assertPermitted();
		return delegate.getH18m45();
	}
	
	final void notifyH18m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h18m45Permission.isPermitted()) {
			return;
		}
		observer.h18m45Changed((java.lang.String) value);
	}
	/**
	 * Each of the four hour-19 getters consults a different check, built in the constructor from
	 * the HeatingPackage feature of the same name.
	 */
	@Override
	public final java.lang.String getH19m00() {
		h19m00Permission.assertPermitted();
		return delegate.getH19m00();
	}
	
	final void notifyH19m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h19m00Permission.isPermitted()) {
			return;
		}
		observer.h19m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH19m15() {
		h19m15Permission.assertPermitted();
		return delegate.getH19m15();
	}
	
	final void notifyH19m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h19m15Permission.isPermitted()) {
			return;
		}
		observer.h19m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH19m30() {
		h19m30Permission.assertPermitted();
		return delegate.getH19m30();
	}
	
	final void notifyH19m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h19m30Permission.isPermitted()) {
			return;
		}
		observer.h19m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH19m45() {
		h19m45Permission.assertPermitted();
		return delegate.getH19m45();
	}
	
	final void notifyH19m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h19m45Permission.isPermitted()) {
			return;
		}
		observer.h19m45Changed((java.lang.String) value);
	}
	/**
	 * Hour 20 starts the last sixteen slots, 80 to 95, that the switch in newValue handles.
	 */
	@Override
	public final java.lang.String getH20m00() {
		h20m00Permission.assertPermitted();
		return delegate.getH20m00();
	}
	
	final void notifyH20m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h20m00Permission.isPermitted()) {
			return;
		}
		observer.h20m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH20m15() {
		h20m15Permission.assertPermitted();
		return delegate.getH20m15();
	}
	
	final void notifyH20m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h20m15Permission.isPermitted()) {
			return;
		}
		observer.h20m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH20m30() {
		h20m30Permission.assertPermitted();
		return delegate.getH20m30();
	}
	
	final void notifyH20m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h20m30Permission.isPermitted()) {
			return;
		}
		observer.h20m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH20m45() {
		h20m45Permission.assertPermitted();
		return delegate.getH20m45();
	}
	
	final void notifyH20m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h20m45Permission.isPermitted()) {
			return;
		}
		observer.h20m45Changed((java.lang.String) value);
	}
	/**
	 * To add or remove a slot, the field, the constructor line, the getter, the notify method and
	 * the switch case must change together. The four getters of hour 21 follow the same pattern as
	 * every other slot.
	 */
	@Override
	public final java.lang.String getH21m00() {
		h21m00Permission.assertPermitted();
		return delegate.getH21m00();
	}
	
	/**
	 * When the slot is not permitted, the observer hears nothing about this change, and no other
	 * callback is made in its place.
	 */
	final void notifyH21m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h21m00Permission.isPermitted()) {
			return;
		}
		observer.h21m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH21m15() {
		h21m15Permission.assertPermitted();
		return delegate.getH21m15();
	}
	
	final void notifyH21m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h21m15Permission.isPermitted()) {
			return;
		}
		observer.h21m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH21m30() {
		h21m30Permission.assertPermitted();
		return delegate.getH21m30();
	}
	
	final void notifyH21m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h21m30Permission.isPermitted()) {
			return;
		}
		observer.h21m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH21m45() {
		h21m45Permission.assertPermitted();
		return delegate.getH21m45();
	}
	
	final void notifyH21m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h21m45Permission.isPermitted()) {
			return;
		}
		observer.h21m45Changed((java.lang.String) value);
	}
	/**
	 * A denied check behaves differently on the two paths: a getter caller sees the exception,
	 * while the notify path drops the event silently.
	 */
	@Override
	public final java.lang.String getH22m00() {
		h22m00Permission.assertPermitted();
		return delegate.getH22m00();
	}
	
	final void notifyH22m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h22m00Permission.isPermitted()) {
			return;
		}
		observer.h22m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH22m15() {
		h22m15Permission.assertPermitted();
		return delegate.getH22m15();
	}
	
	final void notifyH22m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h22m15Permission.isPermitted()) {
			return;
		}
		observer.h22m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH22m30() {
		h22m30Permission.assertPermitted();
		return delegate.getH22m30();
	}
	
	final void notifyH22m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h22m30Permission.isPermitted()) {
			return;
		}
		observer.h22m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH22m45() {
		h22m45Permission.assertPermitted();
		return delegate.getH22m45();
	}
	
	final void notifyH22m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h22m45Permission.isPermitted()) {
			return;
		}
		observer.h22m45Changed((java.lang.String) value);
	}
	/**
	 * The last hour: getH23m45 is slot 95, the highest, and no further getters follow it.
	 */
	@Override
	public final java.lang.String getH23m00() {
		h23m00Permission.assertPermitted();
		return delegate.getH23m00();
	}
	
	final void notifyH23m00Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h23m00Permission.isPermitted()) {
			return;
		}
		observer.h23m00Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH23m15() {
		h23m15Permission.assertPermitted();
		return delegate.getH23m15();
	}
	
	final void notifyH23m15Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h23m15Permission.isPermitted()) {
			return;
		}
		observer.h23m15Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH23m30() {
		h23m30Permission.assertPermitted();
		return delegate.getH23m30();
	}
	
	final void notifyH23m30Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h23m30Permission.isPermitted()) {
			return;
		}
		observer.h23m30Changed((java.lang.String) value);
	}
	@Override
	public final java.lang.String getH23m45() {
		h23m45Permission.assertPermitted();
		return delegate.getH23m45();
	}
	
	final void notifyH23m45Changed(DayTemperatureScheduleObserver observer, Object value) {
		if (observer == null || !h23m45Permission.isPermitted()) {
			return;
		}
		observer.h23m45Changed((java.lang.String) value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected synchronized void newValue(final EStructuralFeature feature, final Object newValue) {
		// The inherited handling runs first and the slot callback second, so the observer learns
		// of a change only after the superclass has processed it. If super.newValue throws, no
		// callback is made. The whole method holds the same lock as setObserver.
		super.newValue(feature, newValue);
		// feature IDs 0..95 are the quarter-hour slots in order, from 00:00 to 23:45
		switch (feature.getFeatureID()) {
			// Cases 0 to 3 are hour 00. Every case passes the observer field read under the lock
			// and ends in break, so at most one notify method runs per event.
			case 0:
				notifyH00m00Changed(this.observer, newValue);
				break;
			case 1:
				notifyH00m15Changed(this.observer, newValue);
				break;
			case 2:
				notifyH00m30Changed(this.observer, newValue);
				break;
			case 3:
				notifyH00m45Changed(this.observer, newValue);
				break;
			// From time to case: 01:00 is 1 × 4 = 4, and the three quarters after it add 1, 2 and
			// 3.
			case 4:
				notifyH01m00Changed(this.observer, newValue);
				break;
			case 5:
				notifyH01m15Changed(this.observer, newValue);
				break;
			case 6:
				notifyH01m30Changed(this.observer, newValue);
				break;
			case 7:
				notifyH01m45Changed(this.observer, newValue);
				break;
			// Hour 02 starts at 8. A value for 02:45 arrives as case 11 and is checked against
			// h02m45Permission.
			case 8:
				notifyH02m00Changed(this.observer, newValue);
				break;
			case 9:
				notifyH02m15Changed(this.observer, newValue);
				break;
			case 10:
				notifyH02m30Changed(this.observer, newValue);
				break;
			case 11:
				notifyH02m45Changed(this.observer, newValue);
				break;
			// Hour 03, cases 12 to 15. Each is consulted only if an observer is set, since the
			// notify method tests for null first.
			case 12:
				notifyH03m00Changed(this.observer, newValue);
				break;
			case 13:
				notifyH03m15Changed(this.observer, newValue);
				break;
			case 14:
				notifyH03m30Changed(this.observer, newValue);
				break;
			case 15:
				notifyH03m45Changed(this.observer, newValue);
				break;
			case 16:
				notifyH04m00Changed(this.observer, newValue);
				break;
			case 17:
				notifyH04m15Changed(this.observer, newValue);
				break;
			case 18:
				notifyH04m30Changed(this.observer, newValue);
				break;
			case 19:
				notifyH04m45Changed(this.observer, newValue);
				break;
			case 20:
				notifyH05m00Changed(this.observer, newValue);
				break;
			case 21:
				notifyH05m15Changed(this.observer, newValue);
				break;
			case 22:
				notifyH05m30Changed(this.observer, newValue);
				break;
			case 23:
				notifyH05m45Changed(this.observer, newValue);
				break;
			// Hour 06 begins at 24 = 6 × 4; case 27 is its last quarter, 06:45.
			case 24:
				notifyH06m00Changed(this.observer, newValue);
				break;
			case 25:
				notifyH06m15Changed(this.observer, newValue);
				break;
			case 26:
				notifyH06m30Changed(this.observer, newValue);
				break;
			case 27:
				notifyH06m45Changed(this.observer, newValue);
				break;
			case 28:
				notifyH07m00Changed(this.observer, newValue);
				break;
			case 29:
				notifyH07m15Changed(this.observer, newValue);
				break;
			case 30:
				notifyH07m30Changed(this.observer, newValue);
				break;
			case 31:
				notifyH07m45Changed(this.observer, newValue);
				break;
			case 32:
				notifyH08m00Changed(this.observer, newValue);
				break;
			case 33:
				notifyH08m15Changed(this.observer, newValue);
				break;
			case 34:
				notifyH08m30Changed(this.observer, newValue);
				break;
			case 35:
				notifyH08m45Changed(this.observer, newValue);
				break;
			// Hour 09 begins at 36. 09:30 arrives as 36 + 2 = 38.
			case 36:
				notifyH09m00Changed(this.observer, newValue);
				break;
			case 37:
				notifyH09m15Changed(this.observer, newValue);
				break;
			case 38:
				notifyH09m30Changed(this.observer, newValue);
				break;
			case 39:
				notifyH09m45Changed(this.observer, newValue);
				break;
			case 40:
				notifyH10m00Changed(this.observer, newValue);
				break;
			case 41:
				notifyH10m15Changed(this.observer, newValue);
				break;
			case 42:
				notifyH10m30Changed(this.observer, newValue);
				break;
			case 43:
				notifyH10m45Changed(this.observer, newValue);
				break;
			case 44:
				notifyH11m00Changed(this.observer, newValue);
				break;
			case 45:
				notifyH11m15Changed(this.observer, newValue);
				break;
			case 46:
				notifyH11m30Changed(this.observer, newValue);
				break;
			case 47:
				notifyH11m45Changed(this.observer, newValue);
				break;
			// Case 48, 12 × 4, is the first slot of the second half of the switch.
			case 48:
				notifyH12m00Changed(this.observer, newValue);
				break;
			case 49:
				notifyH12m15Changed(this.observer, newValue);
				break;
			case 50:
				notifyH12m30Changed(this.observer, newValue);
				break;
			case 51:
				notifyH12m45Changed(this.observer, newValue);
				break;
			case 52:
				notifyH13m00Changed(this.observer, newValue);
				break;
			case 53:
				notifyH13m15Changed(this.observer, newValue);
				break;
			case 54:
				notifyH13m30Changed(this.observer, newValue);
				break;
			case 55:
				notifyH13m45Changed(this.observer, newValue);
				break;
			case 56:
				notifyH14m00Changed(this.observer, newValue);
				break;
			case 57:
				notifyH14m15Changed(this.observer, newValue);
				break;
			case 58:
				notifyH14m30Changed(this.observer, newValue);
				break;
			case 59:
				notifyH14m45Changed(this.observer, newValue);
				break;
			// Hour 15, cases 60 to 63. 15:15 is 60 + 1 = 61.
			case 60:
				notifyH15m00Changed(this.observer, newValue);
				break;
			case 61:
				notifyH15m15Changed(this.observer, newValue);
				break;
			case 62:
				notifyH15m30Changed(this.observer, newValue);
				break;
			case 63:
				notifyH15m45Changed(this.observer, newValue);
				break;
			case 64:
				notifyH16m00Changed(this.observer, newValue);
				break;
			case 65:
				notifyH16m15Changed(this.observer, newValue);
				break;
			case 66:
				notifyH16m30Changed(this.observer, newValue);
				break;
			case 67:
				notifyH16m45Changed(this.observer, newValue);
				break;
			case 68:
				notifyH17m00Changed(this.observer, newValue);
				break;
			case 69:
				notifyH17m15Changed(this.observer, newValue);
				break;
			case 70:
				notifyH17m30Changed(this.observer, newValue);
				break;
			case 71:
				notifyH17m45Changed(this.observer, newValue);
				break;
			// Hour 18 begins at 72; 18:45 is 72 + 3 = 75.
			case 72:
				notifyH18m00Changed(this.observer, newValue);
				break;
			case 73:
				notifyH18m15Changed(this.observer, newValue);
				break;
			case 74:
				notifyH18m30Changed(this.observer, newValue);
				break;
			case 75:
				notifyH18m45Changed(this.observer, newValue);
				break;
			case 76:
				notifyH19m00Changed(this.observer, newValue);
				break;
			case 77:
				notifyH19m15Changed(this.observer, newValue);
				break;
			case 78:
				notifyH19m30Changed(this.observer, newValue);
				break;
			case 79:
				notifyH19m45Changed(this.observer, newValue);
				break;
			case 80:
				notifyH20m00Changed(this.observer, newValue);
				break;
			case 81:
				notifyH20m15Changed(this.observer, newValue);
				break;
			case 82:
				notifyH20m30Changed(this.observer, newValue);
				break;
			case 83:
				notifyH20m45Changed(this.observer, newValue);
				break;
			// Hour 21 begins at 84 = 21 × 4.
			case 84:
				notifyH21m00Changed(this.observer, newValue);
				break;
			case 85:
				notifyH21m15Changed(this.observer, newValue);
				break;
			case 86:
				notifyH21m30Changed(this.observer, newValue);
				break;
			case 87:
				notifyH21m45Changed(this.observer, newValue);
				break;
			case 88:
				notifyH22m00Changed(this.observer, newValue);
				break;
			case 89:
				notifyH22m15Changed(this.observer, newValue);
				break;
			case 90:
				notifyH22m30Changed(this.observer, newValue);
				break;
			case 91:
				notifyH22m45Changed(this.observer, newValue);
				break;
			// Hour 23, the last four cases. 95 = 23 × 4 + 3 is 23:45, the top of the handled
			// range.
			case 92:
				notifyH23m00Changed(this.observer, newValue);
				break;
			case 93:
				notifyH23m15Changed(this.observer, newValue);
				break;
			case 94:
				notifyH23m30Changed(this.observer, newValue);
				break;
			case 95:
				notifyH23m45Changed(this.observer, newValue);
				break;
			// Feature IDs other than 0 to 95 end here with no callback; for them only the
			// superclass step above has run.
			default:
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected synchronized void added(final EStructuralFeature feature, final Object value) {
		// Only forwards to the superclass, under this wrapper's lock. No observer callback is
		// raised from here.
		super.added(feature, value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected synchronized void removed(final EStructuralFeature feature, final Object value) {
		// Like added, this only hands the event to the superclass while holding the wrapper's
		// lock. No slot notify method is called.
		super.removed(feature, value);
	}

}
