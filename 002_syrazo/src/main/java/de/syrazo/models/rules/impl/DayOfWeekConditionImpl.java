package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.RulesPackage;

import java.util.Calendar;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DayOfWeekConditionImpl extends RuleConditionImpl implements DayOfWeekCondition {

    /**
     * A task for checking the next day of the week the rule should react upon.
     */
    private final class DayOfWeekCheckTask implements Runnable {

        DayOfWeekCheckTask() {
        }

        @Override
        public void run() {
            updateFulfilled();
        }
    }

    /**
     * The rough duration of a day in milliseconds, not considering any daylight saving games.
     */
    private static final long MILLIS_24HOURS = TimeUnit.SECONDS.toMillis(86400);

    private static final String DEFAULT_FRIENDLY_NAME = "Day of Week";

    /**
     * The default value of the '{@link #isMonday() <em>Monday</em>}' attribute.
     *
     * @see #isMonday()
     * @generated
     * @ordered
     */
    protected static final boolean MONDAY_EDEFAULT = false;

    private static final Logger LOG = LoggerFactory.getLogger(DayOfWeekConditionImpl.class);

    /**
     * The default value of the '{@link #isTuesday() <em>Tuesday</em>}' attribute.
     *
     * @see #isTuesday()
     * @generated
     * @ordered
     */
    protected static final boolean TUESDAY_EDEFAULT = false;

    /**
     * The default value of the '{@link #isWednesday() <em>Wednesday</em>}' attribute.
     *
     * @see #isWednesday()
     * @generated
     * @ordered
     */
    protected static final boolean WEDNESDAY_EDEFAULT = false;

    /**
     * The default value of the '{@link #isThursday() <em>Thursday</em>}' attribute.
     *
     * @see #isThursday()
     * @generated
     * @ordered
     */
    protected static final boolean THURSDAY_EDEFAULT = false;

    /**
     * The default value of the '{@link #isFriday() <em>Friday</em>}' attribute.
     *
     * @see #isFriday()
     * @generated
     * @ordered
     */
    protected static final boolean FRIDAY_EDEFAULT = false;

    /**
     * The default value of the '{@link #isSaturday() <em>Saturday</em>}' attribute.
     *
     * @see #isSaturday()
     * @generated
     * @ordered
     */
    protected static final boolean SATURDAY_EDEFAULT = false;

    /**
     * The default value of the '{@link #isSunday() <em>Sunday</em>}' attribute.
     *
     * @see #isSunday()
     * @generated
     * @ordered
     */
    protected static final boolean SUNDAY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMonday() <em>Monday</em>}' attribute.
     *
     * @see #isMonday()
     * @generated
     * @ordered
     */
    protected boolean monday = MONDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isTuesday() <em>Tuesday</em>}' attribute.
     *
     * @see #isTuesday()
     * @generated
     * @ordered
     */
    protected boolean tuesday = TUESDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isWednesday() <em>Wednesday</em>}' attribute.
     *
     * @see #isWednesday()
     * @generated
     * @ordered
     */
    protected boolean wednesday = WEDNESDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isThursday() <em>Thursday</em>}' attribute.
     *
     * @see #isThursday()
     * @generated
     * @ordered
     */
    protected boolean thursday = THURSDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isFriday() <em>Friday</em>}' attribute.
     *
     * @see #isFriday()
     * @generated
     * @ordered
     */
    protected boolean friday = FRIDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isSaturday() <em>Saturday</em>}' attribute.
     *
     * @see #isSaturday()
     * @generated
     * @ordered
     */
    protected boolean saturday = SATURDAY_EDEFAULT;

    /**
     * The cached value of the '{@link #isSunday() <em>Sunday</em>}' attribute.
     *
     * @see #isSunday()
     * @generated
     * @ordered
     */
    protected boolean sunday = SUNDAY_EDEFAULT;

    private Runnable dayCheckTask = null;

    private ScheduledFuture<?> dayCheckFuture = null;

    protected DayOfWeekConditionImpl() {
        super();
        this.friendlyName = DEFAULT_FRIENDLY_NAME;
    }

    /**
     * Returns tomorrow's date at 00:00:01.
     */
    private static Calendar getTomorrowStartTime() {
        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.HOUR, 24);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 1);
        return tomorrow;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 8:
                return isMonday();
            case 9:
                return isTuesday();
            case 10:
                return isWednesday();
            case 11:
                return isThursday();
            case 12:
                return isFriday();
            case 13:
                return isSaturday();
            case 14:
                return isSunday();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 8:
                return monday != MONDAY_EDEFAULT;
            case 9:
                return tuesday != TUESDAY_EDEFAULT;
            case 10:
                return wednesday != WEDNESDAY_EDEFAULT;
            case 11:
                return thursday != THURSDAY_EDEFAULT;
            case 12:
                return friday != FRIDAY_EDEFAULT;
            case 13:
                return saturday != SATURDAY_EDEFAULT;
            case 14:
                return sunday != SUNDAY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 8:
                setMonday((Boolean) newValue);
                return;
            case 9:
                setTuesday((Boolean) newValue);
                return;
            case 10:
                setWednesday((Boolean) newValue);
                return;
            case 11:
                setThursday((Boolean) newValue);
                return;
            case 12:
                setFriday((Boolean) newValue);
                return;
            case 13:
                setSaturday((Boolean) newValue);
                return;
            case 14:
                setSunday((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 8:
                setMonday(MONDAY_EDEFAULT);
                return;
            case 9:
                setTuesday(TUESDAY_EDEFAULT);
                return;
            case 10:
                setWednesday(WEDNESDAY_EDEFAULT);
                return;
            case 11:
                setThursday(THURSDAY_EDEFAULT);
                return;
            case 12:
                setFriday(FRIDAY_EDEFAULT);
                return;
            case 13:
                setSaturday(SATURDAY_EDEFAULT);
                return;
            case 14:
                setSunday(SUNDAY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public final synchronized boolean isFriday() {
        return friday;
    }

    @Override
    public final synchronized boolean isMonday() {
        return monday;
    }

    @Override
    public final synchronized boolean isSaturday() {
        return saturday;
    }

    @Override
    public final synchronized boolean isSunday() {
        return sunday;
    }

    @Override
    public final synchronized boolean isThursday() {
        return thursday;
    }

    @Override
    public final synchronized boolean isTuesday() {
        return tuesday;
    }

    @Override
    public final synchronized boolean isWednesday() {
        return wednesday;
    }

    @Override
    public final synchronized void setFriday(boolean newFriday) {
        boolean oldFriday = friday;
        friday = newFriday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12,
                    oldFriday, friday));
    }

    @Override
    public final synchronized void setMonday(boolean newMonday) {
        boolean oldMonday = monday;
        monday = newMonday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
                    oldMonday, monday));
    }

    @Override
    public final synchronized void setSaturday(boolean newSaturday) {
        boolean oldSaturday = saturday;
        saturday = newSaturday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13,
                    oldSaturday, saturday));
    }

    @Override
    public final synchronized void setSunday(boolean newSunday) {
        boolean oldSunday = sunday;
        sunday = newSunday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSunday,
                    sunday));
    }

    @Override
    public final synchronized void setThursday(boolean newThursday) {
        boolean oldThursday = thursday;
        thursday = newThursday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11,
                    oldThursday, thursday));
    }

    @Override
    public final synchronized void setTuesday(boolean newTuesday) {
        boolean oldTuesday = tuesday;
        tuesday = newTuesday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    oldTuesday, tuesday));
    }

    @Override
    public final synchronized void setWednesday(boolean newWednesday) {
        boolean oldWednesday = wednesday;
        wednesday = newWednesday;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldWednesday, wednesday));
    }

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
     * Checks the condition right away and schedules a daily re-check starting at the beginning of the next day.
     */
    @Override
    protected final void activateHook() {
        updateFulfilled();

        // schedule condition check for next day
        final Calendar currentTime = Calendar.getInstance();
        final Calendar tomorrowStart = getTomorrowStartTime();

        // calculate the time to the next day start
        final long timeToTomorrowStart = tomorrowStart.getTimeInMillis() - currentTime.getTimeInMillis();

        dayCheckTask = new DayOfWeekCheckTask();

        dayCheckFuture = getContext().getScheduler().scheduleAtFixedRate(dayCheckTask, timeToTomorrowStart,
                MILLIS_24HOURS, TimeUnit.MILLISECONDS);
        LOG.debug("Activated, next 'day of week' check scheduled for {}", tomorrowStart.getTime());
    }

    @Override
    protected final void deactivateHook() {
        if (null != dayCheckFuture) {
            dayCheckFuture.cancel(false);
            dayCheckFuture = null;
            dayCheckTask = null;
        }
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DAY_OF_WEEK_CONDITION;
    }

    @Override
    protected void initializeHook() {
        // nothing to do, see {@link #activateHook()}
    }

    /**
     * Checks if the current day of the week is one of the selected days and updates the rule's fulfilment state
     * accordingly.
     */
    final synchronized void updateFulfilled() {
        final Calendar calendar = Calendar.getInstance();
        final boolean isDayOfWeek;

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                isDayOfWeek = isMonday();
                break;
            case Calendar.TUESDAY:
                isDayOfWeek = isTuesday();
                break;
            case Calendar.WEDNESDAY:
                isDayOfWeek = isWednesday();
                break;
            case Calendar.THURSDAY:
                isDayOfWeek = isThursday();
                break;
            case Calendar.FRIDAY:
                isDayOfWeek = isFriday();
                break;
            case Calendar.SATURDAY:
                isDayOfWeek = isSaturday();
                break;
            case Calendar.SUNDAY:
                isDayOfWeek = isSunday();
                break;
            default:
                LOG.error("Calendar returned an unknown day of week, with code: " + calendar.get(Calendar.DAY_OF_WEEK));
                return;
        }

        if (isDayOfWeek) {
            conditionFulfilled();
        } else {
            conditionNotFulfilled();
        }
    }

}
