/*
 * Decides whether today's local weekday is one of the enabled weekdays and reports the result to
 * the rule-condition base class as fulfilled or not fulfilled. Seven boolean flags, Monday to
 * Sunday, are exposed as EMF features 8 to 14 through the reflective eGet, eSet, eIsSet and eUnset
 * methods, and each setter sends a SET notification with the same feature ID. Activation evaluates
 * the condition once, then schedules a repeating task on the context's scheduler whose first run
 * falls just after the next midnight and which repeats every 24 hours. Deactivation cancels that
 * task. Changing a flag does not re-evaluate the condition; the new value is used at the next
 * check.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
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
     * Runnable given to the scheduler. Each run re-evaluates the condition for the current day,
     * taking the outer instance's lock through updateFulfilled.
     */
    private final class DayOfWeekCheckTask implements Runnable {
        @Override
        public void run() {
            updateFulfilled();
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger( DayOfWeekConditionImpl.class );

    private static final String DEFAULT_FRIENDLY_NAME = "Day of Week";
    /**
     * Period of the repeating check: 24 * 60 * 60 = 86,400 seconds, which is 86,400,000 ms.
     */
    private static final transient long MILLIS_24HOURS = TimeUnit.SECONDS.toMillis( 24L * 60L * 60L );

    protected static final boolean MONDAY_EDEFAULT = false;

    /**
     * All weekday flags default to false, so a new condition is fulfilled on no day until at least
     * one flag is enabled.
     */
    protected boolean monday = MONDAY_EDEFAULT;

    protected static final boolean TUESDAY_EDEFAULT = false;

    protected boolean tuesday = TUESDAY_EDEFAULT;

    protected static final boolean WEDNESDAY_EDEFAULT = false;

    protected boolean wednesday = WEDNESDAY_EDEFAULT;

    protected static final boolean THURSDAY_EDEFAULT = false;

    protected boolean thursday = THURSDAY_EDEFAULT;

    protected static final boolean FRIDAY_EDEFAULT = false;

    protected boolean friday = FRIDAY_EDEFAULT;

    protected static final boolean SATURDAY_EDEFAULT = false;

    protected boolean saturday = SATURDAY_EDEFAULT;

    protected static final boolean SUNDAY_EDEFAULT = false;

    protected boolean sunday = SUNDAY_EDEFAULT;

    /**
     * Set in activateHook and cleared in deactivateHook, so both fields are null while the
     * condition is inactive.
     */
    private transient Runnable dayCheckTask = null;
    private transient ScheduledFuture<?> dayCheckFuture = null;

    /**
     * Default display name, kept unless the base class or a caller replaces it.
     */
    protected DayOfWeekConditionImpl() {
        friendlyName = DEFAULT_FRIENDLY_NAME;
    }

    /**
     * Adds 24 hours to now, then sets the time of day to 00:00:01. For example, Tue 15:30:20
     * becomes Wed 00:00:01. The millisecond field is not reset, so it keeps the milliseconds of
     * the moment of the call. Using one second past midnight puts the first run inside the new day
     * rather than on the boundary.
     */
    private static Calendar getTomorrowStartTime() {
        Calendar tomorrow = Calendar.getInstance();

        tomorrow.add( Calendar.HOUR, 24 );

        tomorrow.set( Calendar.HOUR_OF_DAY, 0 );
        tomorrow.set( Calendar.MINUTE, 0 );
        tomorrow.set( Calendar.SECOND, 1 );

        return tomorrow;
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType ) {
        // IDs 8 to 14 stand for Monday to Sunday and must match the IDs used in the setters'
        // notifications. Any other ID falls through to the superclass.
        switch ( featureID ) {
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

        return super.eGet( featureID, resolve, coreType );
    }

    @Override
    public boolean eIsSet( int featureID ) {
        // Because every default is false, a day counts as set exactly when its flag is enabled, so
        // the flag itself is returned.
        switch ( featureID ) {
            case 8:
                return monday;
            case 9:
                return tuesday;
            case 10:
                return wednesday;
            case 11:
                return thursday;
            case 12:
                return friday;
            case 13:
                return saturday;
            case 14:
                return sunday;
        }

        return super.eIsSet( featureID );
    }

    @Override
    public void eSet( int featureID, Object newValue ) {
        // The value is cast to Boolean and unboxed, so a null newValue throws NullPointerException
        // and a non-Boolean throws ClassCastException.
        switch ( featureID ) {
            case 8:
                setMonday( (Boolean) newValue );
                return;
            case 9:
                setTuesday( (Boolean) newValue );
                return;
            case 10:
                setWednesday( (Boolean) newValue );
                return;
            case 11:
                setThursday( (Boolean) newValue );
                return;
            case 12:
                setFriday( (Boolean) newValue );
                return;
            case 13:
                setSaturday( (Boolean) newValue );
                return;
            case 14:
                setSunday( (Boolean) newValue );
                return;
        }

        super.eSet( featureID, newValue );
    }

    @Override
    public void eUnset( int featureID ) {
        // Resets go through the setters, so unsetting a day also sends a SET notification with the
        // old and new value.
        switch ( featureID ) {
            case 8:
                setMonday( MONDAY_EDEFAULT );
                return;
            case 9:
                setTuesday( TUESDAY_EDEFAULT );
                return;
            case 10:
                setWednesday( WEDNESDAY_EDEFAULT );
                return;
            case 11:
                setThursday( THURSDAY_EDEFAULT );
                return;
            case 12:
                setFriday( FRIDAY_EDEFAULT );
                return;
            case 13:
                setSaturday( SATURDAY_EDEFAULT );
                return;
            case 14:
                setSunday( SUNDAY_EDEFAULT );
                return;
        }

        super.eUnset( featureID );
    }

    /**
     * The getters use the same instance lock as the setters and updateFulfilled, so a check never
     * sees a flag while it is being written.
     */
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

    /**
     * Each setter keeps the old value, assigns the new one and notifies while still holding the
     * lock. The notification is sent even when the value does not change.
     */
    @Override
    public final synchronized void setFriday( boolean newFriday ) {
        boolean oldFriday = friday;
        friday = newFriday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 12, oldFriday,
                    friday ) );
        }
    }

    @Override
    public final synchronized void setMonday( boolean newMonday ) {
        boolean oldMonday = monday;
        monday = newMonday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 8, oldMonday,
                    monday ) );
        }
    }

    @Override
    public final synchronized void setSaturday( boolean newSaturday ) {
        boolean oldSaturday = saturday;
        saturday = newSaturday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 13, oldSaturday,
                    saturday ) );
        }
    }

    @Override
    public final synchronized void setSunday( boolean newSunday ) {
        boolean oldSunday = sunday;
        sunday = newSunday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 14, oldSunday,
                    sunday ) );
        }
    }

    @Override
    public final synchronized void setThursday( boolean newThursday ) {
        boolean oldThursday = thursday;
        thursday = newThursday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 11, oldThursday,
                    thursday ) );
        }
    }

    @Override
    public final synchronized void setTuesday( boolean newTuesday ) {
        boolean oldTuesday = tuesday;
        tuesday = newTuesday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 9, oldTuesday,
                    tuesday ) );
        }
    }

    @Override
    public final synchronized void setWednesday( boolean newWednesday ) {
        boolean oldWednesday = wednesday;
        wednesday = newWednesday;

        if ( eNotificationRequired() ) {
            eNotify( new ENotificationImpl( this, Notification.SET, 10, oldWednesday,
                    wednesday ) );
        }
    }

    @Override
    public String toString() {
        // A proxy has no loaded flags, so only the superclass text is shown.
        if ( eIsProxy() )
            return super.toString();

        StringBuffer result = new StringBuffer( super.toString() );
        result.append( " (monday: " );
        result.append( monday );
        result.append( ", tuesday: " );
        result.append( tuesday );
        result.append( ", wednesday: " );
        result.append( wednesday );
        result.append( ", thursday: " );
        result.append( thursday );
        result.append( ", friday: " );
        result.append( friday );
        result.append( ", saturday: " );
        result.append( saturday );
        result.append( ", sunday: " );
        result.append( sunday );
        result.append( ')' );
        return result.toString();
    }

    /**
     * Evaluates immediately so the state is right from activation, without waiting for the first
     * scheduled run.
     */
    @Override
    protected final void activateHook() {
        // run once
        updateFulfilled();

        // schedule day of week task
        Calendar currentTime = Calendar.getInstance();
        Calendar tomorrowStart = getTomorrowStartTime();
        // Delay until the first run. Example: at 22:00:00.000, tomorrowStart is 00:00:01.000, so
        // the delay is 2 h 1 s = 7,201,000 ms.
        long timeToTomorrowStart = tomorrowStart.getTimeInMillis() - currentTime.getTimeInMillis();

        dayCheckTask = new DayOfWeekCheckTask();
        // Fixed-rate scheduling spaces the runs 86,400,000 ms apart, counted from the first run.
        // The returned future is kept so deactivateHook can cancel it.
        dayCheckFuture = getContext().getScheduler().scheduleAtFixedRate( dayCheckTask, timeToTomorrowStart, MILLIS_24HOURS,
                TimeUnit.MILLISECONDS );

        LOG.debug( "Activated, next 'day of week' check scheduled for {}", tomorrowStart.getTime() );
    }

    @Override
    protected final void deactivateHook() {
        // The null check makes a repeated deactivation, or one with no prior activation, do
        // nothing. cancel(false) lets a run that is already in progress finish.
        if ( dayCheckFuture != null ) {
            dayCheckFuture.cancel( false );
            dayCheckFuture = null;
            dayCheckTask = null;
        }
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.DAY_OF_WEEK_CONDITION;
    }

    @Override
    protected void initializeHook() throws InitializeFailedException {
    }

    /**
     * Reads DAY_OF_WEEK from a calendar for the current time in the default time zone and locale,
     * picks the matching flag, and reports fulfilled or not fulfilled. It is called by
     * activateHook and by the scheduled task. An unexpected day code is logged and returns without
     * reporting any state.
     */
    final synchronized void updateFulfilled() {
        final Calendar calendar = Calendar.getInstance();
        final boolean isDayOfWeek;

        switch ( calendar.get( Calendar.DAY_OF_WEEK ) ) {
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
                LOG.error( "Calendar returned an unknown day of week, with code: " + calendar.get( Calendar.DAY_OF_WEEK ) );
                return;
        }

        // Reports a state on every check, including when it has not changed since the last check.
        if ( isDayOfWeek ) {
            conditionFulfilled();
        } else {
            conditionNotFulfilled();
        }
    }
}
