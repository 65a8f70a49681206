package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TimeOfWeekCondition;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Time Of Week Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getMonday <em>Monday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getTuesday <em>Tuesday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getWednesday <em>Wednesday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getThursday <em>Thursday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getFriday <em>Friday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getSaturday <em>Saturday</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getSunday <em>Sunday</em>}</li>
 * </ul>
 * </p>
 *
 * @see TimeOfWeekCondition
 * @generated
 */
public class TimeOfWeekConditionImpl extends RuleConditionImpl implements TimeOfWeekCondition {

	/**
	 * The time of week condition uses two settings per hour, because the resolution of
	 * the checks for matching time is half-an-hour. So for each hour there are
	 * two settings, one for the period between 0-30 and one for the period of 30-60
	 * minutes. Therefore 24 * 2 = 48 settings for each day of the week.
	 */
	private static final int DAY_ARRAY_LENGTH = 24 * 2;
	
	/**
	 * Checking the time of week condition in periods of half past hours is optimal,
	 * because more than two settings per hour are not supported. Checking the state of
	 * the condition more often than twice an hour would not have any effect.
	 */
	private final static long HALF_HOUR_MILLIS = TimeUnit.SECONDS.toMillis(1800);
	
	/**
	 * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getFriendlyName()
	 */
	private static final String DEFAULT_FRIENDLY_NAME = "Time Condition";
	private static final Logger LOG = LoggerFactory.getLogger(TimeOfWeekConditionImpl.class);

	/**
	 * The helper list to skip hours not activated or activated for a complete day.
	 */
	private final static transient List<Boolean> DAY_HOURS_TRUE;
	
	/**
	 * The helper list to skip hours not activated or activated for a complete day.
	 */
	private final static transient List<Boolean> DAY_HOURS_FALSE;
	
	static {
		List<Boolean> trueAll = new ArrayList<>(DAY_ARRAY_LENGTH);
		List<Boolean> falseAll = new ArrayList<>(DAY_ARRAY_LENGTH);
		for (int i = 0; i < TimeOfWeekConditionImpl.DAY_ARRAY_LENGTH; i++) {
			trueAll.add(Boolean.TRUE);
			falseAll.add(Boolean.FALSE);
		}
		DAY_HOURS_TRUE = Collections.unmodifiableList(trueAll);
		DAY_HOURS_FALSE = Collections.unmodifiableList(falseAll);
	}
	
	/**
	 * Monitors the {@link #timeOfWeekCheckTask} {@link #timeOfWeekCheckTaskFuture} for the condition of the
	 * rule. Schedule at the start of every hour and every half past an hour.
	 */
	private final class TimeOfWeekCheckTask implements Runnable {
		
		TimeOfWeekCheckTask() {}
		
		/**
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			updateFulfilled();
		}
	}

	/**
	 * the list of settings for each day. True means the condition is fulfilled during
	 * the day on a period starting half an hour after, false means the condition is not
	 * fulfilled.
	 */
	@Nonnull
	private final EList<Boolean> monday = new EDataTypeEList<Boolean>(Boolean.class, this, 8);
	@Nonnull
	private final EList<Boolean> tuesday = new EDataTypeEList<Boolean>(Boolean.class, this, 9);
	@Nonnull
	private final EList<Boolean> wednesday = new EDataTypeEList<Boolean>(Boolean.class, this, 10);
	@Nonnull
	private final EList<Boolean> thursday = new EDataTypeEList<Boolean>(Boolean.class, this, 11);
	@Nonnull
	private final EList<Boolean> friday = new EDataTypeEList<Boolean>(Boolean.class, this, 12);
	@Nonnull
	private final EList<Boolean> saturday = new EDataTypeEList<Boolean>(Boolean.class, this, 13);
	@Nonnull
	private final EList<Boolean> sunday = new EDataTypeEList<Boolean>(Boolean.class, this, 14);
	
	/**
	 * The task that will be scheduled to check for the right time to set the
	 * condition fulfilled or not.
	 */
	private transient Runnable timeOfWeekCheckTask = null;
	
	/**
	 * The future for the currently scheduled {@link #timeOfWeekCheckTask}.
	 */
	private transient ScheduledFuture<?> timeOfWeekCheckTaskFuture = null;

	/**
	 * Initiates the {@link #friendlyName} with the default friendly name for
	 * time of week conditions.
	 *
	 * @generated
	 */
	protected TimeOfWeekConditionImpl() {
		super();
		this.friendlyName = DEFAULT_FRIENDLY_NAME;
	}
	
	public static void main(String[] args) {
		DayOfWeekCondition testCond = RulesFactory.eINSTANCE.createDayOfWeekCondition();
		System.out.println(testCond.getOrGenerateID());
		System.out.println(testCond.getOrGenerateID());

		System.out.println(testCond.getId());
	}
	
	/**
	 * Makes sure that the given list will have the correct size of DAY_ARRAY_LENGTH.
	 * Missing items are added as false, surplus items are removed.
	 * 
	 * @param arrayToAssureSize the array that needs correct size
	 */
	private static void assureDayArraySize(List<Boolean> arrayToAssureSize) {
		if (arrayToAssureSize == null) {
			throw new IllegalArgumentException("dayArray argument must not be null");
		}
		
		synchronized (arrayToAssureSize) {
			int settingsOfDaySize = arrayToAssureSize.size();
			if (settingsOfDaySize == 0) {
				arrayToAssureSize.addAll(DAY_HOURS_FALSE);
				return;
			}
			if (settingsOfDaySize < DAY_ARRAY_LENGTH) {
				for (int i = settingsOfDaySize; i < DAY_ARRAY_LENGTH; i++) {
					arrayToAssureSize.add(Boolean.FALSE);
				}
				return;
			}
			if (settingsOfDaySize > DAY_ARRAY_LENGTH) {
				for (int i = (settingsOfDaySize - 1); i >= DAY_ARRAY_LENGTH; i--) {
					arrayToAssureSize.remove(i);
				}
				return;
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getMonday();
		case 9:
			return getTuesday();
		case 10:
			return getWednesday();
		case 11:
			return getThursday();
		case 12:
			return getFriday();
		case 13:
			return getSaturday();
		case 14:
			return getSunday();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 6:
			setActiveAt((Integer) arguments.get(0), (Integer) arguments.get(1), (Boolean) arguments.get(2),
					(Boolean) arguments.get(3));
			return null;
		case 7:
			setActiveDay((Integer) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		case 8:
			setActiveHour((Integer) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			return monday != null && !monday.isEmpty();
		case 9:
			return tuesday != null && !tuesday.isEmpty();
		case 10:
			return wednesday != null && !wednesday.isEmpty();
		case 11:
			return thursday != null && !thursday.isEmpty();
		case 12:
			return friday != null && !friday.isEmpty();
		case 13:
			return saturday != null && !saturday.isEmpty();
		case 14:
			return sunday != null && !sunday.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			getMonday().clear();
			getMonday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 9:
			getTuesday().clear();
			getTuesday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 10:
			getWednesday().clear();
			getWednesday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 11:
			getThursday().clear();
			getThursday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 12:
			getFriday().clear();
			getFriday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 13:
			getSaturday().clear();
			getSaturday().addAll((Collection<? extends Boolean>) newValue);
			return;
		case 14:
			getSunday().clear();
			getSunday().addAll((Collection<? extends Boolean>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			getMonday().clear();
			return;
		case 9:
			getTuesday().clear();
			return;
		case 10:
			getWednesday().clear();
			return;
		case 11:
			getThursday().clear();
			return;
		case 12:
			getFriday().clear();
			return;
		case 13:
			getSaturday().clear();
			return;
		case 14:
			getSunday().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getFriday() {
		return friday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getMonday() {
		return monday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getSaturday() {
		return saturday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getSunday() {
		return sunday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getThursday() {
		return thursday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getTuesday() {
		return tuesday;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
		public List<Boolean> getWednesday() {
		return wednesday;
	}

	/**
	 * Sets on which time of the week the condition is met and not met. The time
	 * should be given as day of the week, hour of the day and either first
	 * or second half of hour.
	 * 
	 * @param dayOfWeek 0 = Monday, 1 = Tuesday, ..., 5 = Saturday, 6 = Sunday
	 * @param hourOfDay 0-23 where 0 = 12:00am to 1:00a.m., 21 = 9.00 pm. until 10.00
	 *        p.m., ...
	 * @param firstHalfOfHour true if this is for the period starting from the beginning,
	 *        false if this is for the period starting from half passed
	 * @param newState true if the condition is fulfilled at the given time
	 *        false if the condition is not fulfilled at the given time
	 * @generated NOT
	 */
	@Override
	public final synchronized void setActiveAt(int dayOfWeek, int hourOfDay, boolean firstHalfOfHour,
			boolean newState) {

		if (hourOfDay < 0 || hourOfDay > 23) {
			throw new IllegalArgumentException("hourOfDay must be between 0 and 23 and not " + hourOfDay);
		}
		List<Boolean> settingsOfDay = getArrayOfDay(dayOfWeek);
		
		synchronized (settingsOfDay) {
			assureDayArraySize(settingsOfDay);
			
			/* For a corresponding setting in the array there are two settings
			 * for each hour of the day, because there is a 30 minute resolution
			 */
			int indexOfSetting = hourOfDay * 2 + (firstHalfOfHour ? 0 : 1);
	
			// if there is no change skip updating
			if (newState != settingsOfDay.get(indexOfSetting).booleanValue()) {
				settingsOfDay.set(indexOfSetting, newState);
	
				// check whether this change has affected the state of the condition
				if (this.isActive()) {
					updateFulfilled();
				}
			}
		}
	}

	/**
	 * Sets given day as active or inactive for all hours on that day.
	 * 
	 * @param dayOfWeek 0 = Monday, 1 = Tuesday, ..., 5 = Saturday, 6 = Sunday
	 * @param newState true if the condition is fulfilled at the given time
	 *        false if the condition is not fulfilled at the given time
	 * @generated NOT
	 */
	@Override
	public final synchronized void setActiveDay(int dayOfWeek, boolean newState) {
		List<Boolean> settingsOfDay = getArrayOfDay(dayOfWeek);
		
		synchronized (settingsOfDay) {
			assureDayArraySize(settingsOfDay);
			boolean dayArrayNeedsUpdate = false;
			for (Boolean setting : settingsOfDay) {
				if (setting.booleanValue() != newState) {
					dayArrayNeedsUpdate = true;
					break;
				}
			}

			if (dayArrayNeedsUpdate) {
				settingsOfDay.clear();
				settingsOfDay.addAll(newState ? DAY_HOURS_TRUE : DAY_HOURS_FALSE);

				// check whether this change has affected the state of the condition
				if (this.isActive()) {
					updateFulfilled();
				}
			}
		}
	}
	
	/**
	 * Sets given hour as active or inactive for all days, both halves of the hour.
	 * 
	 * @param hourOfDay 0-23 where 0 = 12:00am to 1:00a.m., 21 = 9.00 pm. until 10.00
	 *        p.m., ...
	 * @param newState true if the condition is fulfilled at the given hour
	 *        false if the condition is not fulfilled at the given hour
	 * @generated NOT
	 */
	@Override
	public final synchronized void setActiveHour(int hourOfDay, boolean newState) {
		if (hourOfDay < 0 || hourOfDay > 23) {
			throw new IllegalArgumentException("hourOfDay must be between 0 and 23 and not " + hourOfDay);
		}
		for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
			setActiveAt(dayOfWeek, hourOfDay, true, newState);
			setActiveAt(dayOfWeek, hourOfDay, false, newState);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (monday: ");
		result.append(monday);
		result.append(", tuesday: ");
		result.append(tuesday);
		result.append(", wednesday: ");
		result.append(wednesday);
		result.append(", thursday: ");
		result.append(thursday);
		result.append(", friday: ");
		result.append(friday);
		result.append(", saturday: ");
		result.append(saturday);
		result.append(", sunday: ");
		result.append(sunday);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see de.syrazo.models.rules.impl.RuleConditionImpl#activateHook()
	 */
	@Override
	protected final void activateHook() {
		// trigger first evaluation, later timeOfWeekCheckTask will take care
		updateFulfilled();
		
		Calendar currentTime = Calendar.getInstance();
		Calendar nextHalfHourStarts = getNextHalfHourStartTime();
		
		long delayToNextHalfHour = nextHalfHourStarts.getTimeInMillis() - currentTime.getTimeInMillis();
		
		// 		repeated task for the 'time of week' condition with half hour resolution
		timeOfWeekCheckTask = new TimeOfWeekCheckTask();
		timeOfWeekCheckTaskFuture = this.getContext().getScheduler().scheduleAtFixedRate(
				timeOfWeekCheckTask, delayToNextHalfHour, HALF_HOUR_MILLIS, TimeUnit.MILLISECONDS);
		
		LOG.debug("Activated, next 'time of week' check scheduled for {}",
				nextHalfHourStarts.getTime());
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see de.syrazo.models.rules.impl.RuleConditionImpl#deactivateHook()
	 */
	@Override
	protected final void deactivateHook() {
		if (timeOfWeekCheckTaskFuture != null) {
			timeOfWeekCheckTaskFuture.cancel(false);
			timeOfWeekCheckTask = null;
			timeOfWeekCheckTaskFuture = null;
		}
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 * @see de.syrazo.models.rules.impl.RuleConditionImpl#initializeHook()
	 */
	@Override
	protected void initializeHook() throws InitializeFailedException {
		// nothing to do
	}
	
	final synchronized void updateFulfilled() {
		Calendar calendar = Calendar.getInstance();
		// java calendar starts counting days with Sunday
		List<Boolean> settingsOfDay;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			settingsOfDay = getSunday();
			break;
		case Calendar.MONDAY:
			settingsOfDay = getMonday();
			break;
		case Calendar.TUESDAY:
			settingsOfDay = getTuesday();
			break;
		case Calendar.WEDNESDAY:
			settingsOfDay = getWednesday();
			break;
		case Calendar.THURSDAY:
			settingsOfDay = getThursday();
			break;
		case Calendar.FRIDAY:
			settingsOfDay = getFriday();
			break;
		case Calendar.SATURDAY:
			settingsOfDay = getSaturday();
			break;
		default:
			LOG.error("Calendar returned an unknown day of week, with code: " + calendar.get(Calendar.DAY_OF_WEEK));
			return;
		}
		
		boolean firstHalfOfHour = calendar.get(Calendar.MINUTE) < 30;
		int indexOfSetting = calendar.get(Calendar.HOUR_OF_DAY) * 2 + (firstHalfOfHour ? 0 : 1);
		
		boolean isTimeOfWeek;
		
		synchronized (settingsOfDay) {
			// settings missing from a too short list count as not active
			if (settingsOfDay.size() > indexOfSetting) {
				isTimeOfWeek = settingsOfDay.get(indexOfSetting).booleanValue();
			}
			else {
				isTimeOfWeek = false;
			}
		}

		if (isTimeOfWeek) {
			this.conditionFulfilled();
		} else {
			this.conditionNotFulfilled();
		}
	}
	
	/**
	 * Helper method to get the correct day array for the given day of the week.
	 * 
	 * @param dayOfWeek the day of week as integer like defined by
	 *        {@link TimeOfWeekCondition}
	 * @return the settings array for the given day
	 */
	private final synchronized List<Boolean> getArrayOfDay(int dayOfWeek) {
		if (dayOfWeek < 0 || dayOfWeek > 6) {
			throw new IllegalArgumentException("dayOfWeek must be between 0 (Monday) and 6 (Sunday) and not " + dayOfWeek);
		}
		switch (dayOfWeek) {
		case 0:
			return getMonday();
		case 1:
			return getTuesday();
		case 2:
			return getWednesday();
		case 3:
			return getThursday();
		case 4:
			return getFriday();
		case 5:
			return getSaturday();
		case 6:
			return getSunday();
		default:
			throw new IllegalArgumentException("dayOfWeek must be between 0 (Monday) and 6 (Sunday)");
		}
	}

	/**
	 * Helper method to determine the next half of hour starting according to the system time.
	 * Sets also seconds to 1.
	 * 
	 * @return the next time when a half of hour starts (e.g. 10:00 or 11:30, but never 10:18)
	 */
	private Calendar getNextHalfHourStartTime() {
		Calendar nextHalfHour = Calendar.getInstance();
		if (nextHalfHour.get(Calendar.MINUTE) < 30) {
			nextHalfHour.set(Calendar.MINUTE, 30);
		}
		else {
			nextHalfHour.set(Calendar.MINUTE, 0);
			nextHalfHour.add(Calendar.HOUR, 1);
		}
		nextHalfHour.set(Calendar.SECOND, 1);
		
		return nextHalfHour;
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.TIME_OF_WEEK_CONDITION;
	}

} //TimeOfWeekConditionImpl
