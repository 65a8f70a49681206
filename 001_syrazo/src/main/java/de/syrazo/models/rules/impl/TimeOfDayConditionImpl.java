/*
 * Fulfills a daily window from a start hour:minute to an end hour:minute at minute resolution, and
 * the window may wrap past midnight. On activation it takes one snapshot of now, reports fulfilled
 * or not fulfilled at once, and then schedules two tasks on the context scheduler that repeat
 * every 24 hours. One is a ConditionFulfillmentTask built with true for the next start time, the
 * other is built with false for the next end time. Deactivation cancels both futures and drops
 * both tasks. Synchronized setters validate the four fields, which are exposed reflectively as
 * features 8 to 11.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TimeOfDayCondition;

import java.util.Calendar;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeOfDayConditionImpl extends RuleConditionImpl implements TimeOfDayCondition {
	/**
	 * The fixed repeat period for both scheduled tasks is 86,400,000 ms.
	 */
	private static final transient long MILLIS_24HOURS = TimeUnit.SECONDS.toMillis(86400); // 24 * 60 * 60
	private static final String DEFAULT_FRIENDLY_NAME = "Time of Day";
	private static final Logger LOG = LoggerFactory.getLogger(TimeOfDayConditionImpl.class);
	
	/**
	 * With every default at 0, a fresh instance spans 00:00 to 00:00, which isCurrentlyFulfilled
	 * treats as only minute 0.
	 */
	protected static final int START_HOUR_EDEFAULT = 0;
	protected static final int START_MINUTE_EDEFAULT = 0;
	protected static final int END_HOUR_EDEFAULT = 0;
	protected static final int END_MINUTE_EDEFAULT = 0;

	protected int startHour = START_HOUR_EDEFAULT;
	
	protected int startMinute = START_MINUTE_EDEFAULT;
	
	protected int endHour = END_HOUR_EDEFAULT;
	
	protected int endMinute = END_MINUTE_EDEFAULT;

	/**
	 * Each task is paired with its future, and the futures are what deactivateHook cancels.
	 */
	private ConditionImpl.ConditionFulfillmentTask startTimeTask;
	private ScheduledFuture<?> startTimeFuture;

	private ConditionImpl.ConditionFulfillmentTask endTimeTask;
	private ScheduledFuture<?> endTimeFuture;

	protected TimeOfDayConditionImpl() {
		super();
		
		friendlyName = DEFAULT_FRIENDLY_NAME;
		
	}
	
	/**
	 * Valid hours are 0 to 23, which keeps start and end minutes within 0 to 1439.
	 */
	private static void checkHourOfDay(int hourOfDay) {
		if (hourOfDay < 0) {
			throw new IllegalArgumentException("Hour of day " + hourOfDay + " must not be a negative integer");
		}
		
		if (hourOfDay > 23) {
			throw new IllegalArgumentException("Hour of day " + hourOfDay + " must not be greater than 23");
		}
	}
	
	private static void checkMinutesOfHour(int minutesOfHour) {
		if (minutesOfHour < 0) {
			throw new IllegalArgumentException("Minutes of hour " + minutesOfHour + " must not be a negative integer");
		}
		
		if (minutesOfHour > 59) {
			throw new IllegalArgumentException("Minutes of hour " + minutesOfHour + " must not be greater than 59");
		}
	}
	
	/**
	 * Converts a time to a minute of the day, for example 14:35 gives 14*60+35 = 875.
	 */
	private static int getMinuteOfDay(Calendar time) {
		assert time != null;
		
		int hourOfDay = time.get(Calendar.HOUR_OF_DAY);
		int minuteOfHour = time.get(Calendar.MINUTE);
		
		return hourOfDay * 60 + minuteOfHour;
	}

	/**
	 * Both bounds are inclusive. Take 22:00 to 06:00: start is 1320 and end is 360, so the window
	 * wraps. 23:10 (1390) is inside, 05:00 (300) is inside, 06:00 (360) is still inside, and 12:00
	 * (720) is outside.
	 */
	private static boolean isCurrentlyFulfilled(int minuteOfDay, int startMinutes, int endMinutes) {
		boolean endsNextDay = endMinutes < startMinutes;
		
		if (endsNextDay) {
			return minuteOfDay >= startMinutes || minuteOfDay <= endMinutes;
		}
		else {
			return minuteOfDay >= startMinutes && minuteOfDay <= endMinutes;
		}
	}
		
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getStartHour();
			case 9:
				return getStartMinute();
			case 10:
				return getEndHour();
			case 11:
				return getEndMinute();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return startHour != START_HOUR_EDEFAULT;
			case 9:
				return startMinute != START_MINUTE_EDEFAULT;
			case 10:
				return endHour != END_HOUR_EDEFAULT;
			case 11:
				return endMinute != END_MINUTE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Values are unboxed from Integer, so null throws NullPointerException and a
			// non-Integer throws ClassCastException.
			case 8:
				setStartHour((Integer)newValue);
				return;
			case 9:
				setStartMinute((Integer)newValue);
				return;
			case 10:
				setEndHour((Integer)newValue);
				return;
			case 11:
				setEndMinute((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setStartHour(START_HOUR_EDEFAULT);
				return;
			case 9:
				setStartMinute(START_MINUTE_EDEFAULT);
				return;
			case 10:
				setEndHour(END_HOUR_EDEFAULT);
				return;
			case 11:
				setEndMinute(END_MINUTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public int getEndHour() {
		return endHour;
	}
	
	@Override
	public int getEndMinute() {
		return endMinute;
	}
	
	@Override
	public int getStartHour() {
		return startHour;
	}
	
	@Override
	public int getStartMinute() {
		return startMinute;
	}
	
	@Override
	public final synchronized void setEndHour(int newEndHour) {
		int oldEndHour = endHour;
		
		if (newEndHour == oldEndHour) {
			return;
		}
		
		checkHourOfDay(newEndHour);
		endHour = newEndHour;
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldEndHour,
					endHour));
		}
	}
	
	@Override
	public final synchronized void setEndMinute(int newEndMinute) {
		int oldEndMinute = endMinute;
		
		if (newEndMinute == oldEndMinute) {
			return;
		}
		
		checkMinutesOfHour(newEndMinute);
		endMinute = newEndMinute;
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldEndMinute,
					endMinute));
		}
	}
	
	@Override
	public final synchronized void setStartHour(int newStartHour) {
		int oldStartHour = startHour;
		
		if (newStartHour == oldStartHour) {
			return;
		}
		
		checkHourOfDay(newStartHour);
		startHour = newStartHour;
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldStartHour,
					startHour));
		}
	}
	
	@Override
	public final synchronized void setStartMinute(int newStartMinute) {
		int oldStartMinute = startMinute;
		
		if (newStartMinute == oldStartMinute) {
			return;
		}
		
		checkMinutesOfHour(newStartMinute);
		startMinute = newStartMinute;
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStartMinute,
					startMinute));
		}
	}
	
	@Override
	public String toString() {
		if (eIsProxy())
		return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startHour: ");
		result.append(startHour);
		result.append(", startMinute: ");
		result.append(startMinute);
		result.append(", endHour: ");
		result.append(endHour);
		result.append(", endMinute: ");
		result.append(endMinute);
		result.append(')');
		return result.toString();
	}
	
	@Override
	protected final void activateHook() {
		// The initial state and both delays all derive from this single snapshot, so they agree
		// with each other.
		Calendar currentTime = Calendar.getInstance();
		int minuteOfDay = getMinuteOfDay(currentTime);
				
		int startMinutes = getStartHour() * 60 + getStartMinute();
		int endMinutes = getEndHour() * 60 + getEndMinute();
		
		Calendar startTime = getStartTime(minuteOfDay, startMinutes);
		Calendar endTime = getEndTime(minuteOfDay, endMinutes);

		// The current state is reported before scheduling, so it holds until the first task fires.
		if (isCurrentlyFulfilled(minuteOfDay, startMinutes, endMinutes)) {
			conditionFulfilled();
		}
		else {
			conditionNotFulfilled();
		}
		
		scheduleConditionFulfillment(currentTime, startTime, endTime);
	}
	
	@Override
	protected final void deactivateHook() {
		cancelScheduledTask(startTimeFuture);
		// References are cleared after cancelling so that a later activateHook starts from fresh
		// tasks.
		startTimeTask = null;
		startTimeFuture = null;

		cancelScheduledTask(endTimeFuture);
		endTimeTask = null;
		endTimeFuture = null;
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.TIME_OF_DAY_CONDITION;
	}
	
	@Override
	protected void initializeHook() throws InitializeFailedException {
		// nothing to do
	}

	/**
	 * A null future, as before any activation, is skipped. cancel(false) lets a run already in
	 * progress finish.
	 */
	private void cancelScheduledTask(ScheduledFuture<?> taskFuture) {
		if (taskFuture == null) {
			return;
		}
		
		taskFuture.cancel(false);
	}

	/**
	 * For an end of 06:00 (360) at 23:10 (1390), 1390 > 360 places the end tomorrow at 06:00. At
	 * exactly 06:00 the end stays today.
	 */
	private Calendar getEndTime(int minuteOfDay, int endMinutes) {
		Calendar endTime = Calendar.getInstance();
		endTime.set(Calendar.HOUR_OF_DAY, getEndHour());
		endTime.set(Calendar.MINUTE, getEndMinute());

		boolean endsNextDay = minuteOfDay > endMinutes;
		
		// An end that has already passed today is placed tomorrow, for overnight and same-day
		// windows alike. Otherwise the end is placed today.
		if (endsNextDay) {
			endTime.add(Calendar.HOUR, 24);
		}
		return endTime;
	}
	
	/**
	 * This uses >= where getEndTime uses >, so a start equal to the current minute moves to
	 * tomorrow, since activateHook has already reported that minute. With a start of 08:00 (480),
	 * 08:00 gives tomorrow and 07:59 gives today.
	 */
	private Calendar getStartTime(int minuteOfDay, int startMinutes) {
		Calendar startTime = Calendar.getInstance();
		startTime.set(Calendar.HOUR_OF_DAY, getStartHour());
		startTime.set(Calendar.MINUTE, getStartMinute());

		if (minuteOfDay >= startMinutes) {
			startTime.add(Calendar.HOUR, 24);
		}
		return startTime;
	}

	/**
	 * The start task is scheduled before the end task, and both delays are measured from the same
	 * currentTimeMillis.
	 */
	private void scheduleConditionFulfillment(Calendar currentTime, Calendar startTime, Calendar endTime) {
		assert startTime != null : "Start time must be not null";
		assert endTime != null : "End time must be not null";
		long currentTimeMillis = currentTime.getTimeInMillis();

		scheduleStartDaily(startTime, currentTimeMillis);
		scheduleEndDaily(endTime, currentTimeMillis);
		LOG.debug("Next fulfillment start is {}, next fulfillment end is {}", startTime.getTime(), endTime.getTime());
	}
	
	private void scheduleEndDaily(Calendar endTime, long currentTimeMillis) {
		assert endTime != null : "End time must be not null";
		// For example, at 23:10 with an end at tomorrow 06:00, the delay is about 6h50m, roughly
		// 24,600,000 ms, and the task then repeats every 24 hours.
		long initialDelayToEndTime = endTime.getTimeInMillis() - currentTimeMillis;
		
		endTimeTask = new ConditionImpl.ConditionFulfillmentTask(this, false);
		endTimeFuture = getContext().getScheduler().scheduleAtFixedRate(endTimeTask, initialDelayToEndTime, MILLIS_24HOURS, TimeUnit.MILLISECONDS);
	}

	private void scheduleStartDaily(Calendar startTime, long currentTimeMillis) {
		assert startTime != null : "Start time must be not null";
		// The start time is always at or after the current minute, so the initial delay covers at
		// most about one day.
		long initialDelayToStartTime = startTime.getTimeInMillis() - currentTimeMillis;
		
		startTimeTask = new ConditionImpl.ConditionFulfillmentTask(this, true);
		startTimeFuture = getContext().getScheduler().scheduleAtFixedRate(startTimeTask, initialDelayToStartTime, MILLIS_24HOURS, TimeUnit.MILLISECONDS);

	}

}
