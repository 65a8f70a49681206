package de.syrazo.models.rules.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Time of Week Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getMonday <em>Monday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getTuesday <em>Tuesday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getWednesday <em>Wednesday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getThursday <em>Thursday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getFriday <em>Friday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getSaturday <em>Saturday</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.TimeOfWeekConditionImpl#getSunday <em>Sunday</em>}</li>
 * </ul>
 *
 */
public class TimeOfWeekConditionImpl extends RuleConditionImpl implements TimeOfWeekCondition {
    private final class TimeOfWeekCheckTask implements Runnable {
        @Override
        public void run() {
            updateFulfilled();
        }
    }

    private static final long HALF_HOUR_MILLIS = TimeUnit.SECONDS.toMillis(30 * 60L);
    private static final String DEFAULT_FRIENDLY_NAME = "Time Condition";
    private static final Logger LOG = LoggerFactory.getLogger(TimeOfWeekConditionImpl.class);
    private static final int DAY_ARRAY_LENGTH = ((24 * 2));
    private static final List<Boolean> DAY_HOURS_TRUE;
    private static final List<Boolean> DAY_HOURS_FALSE;
    static {
        final List<Boolean> listOfTrue = new ArrayList<>(DAY_ARRAY_LENGTH);
        final List<Boolean> listOfFalse = new ArrayList<>(DAY_ARRAY_LENGTH);
        for (int i = 0; i < 48; ++i) {
            listOfTrue.add(Boolean.TRUE);
            listOfFalse.add(Boolean.FALSE);
        }
        DAY_HOURS_TRUE = Collections.unmodifiableList(listOfTrue);
        DAY_HOURS_FALSE = Collections.unmodifiableList(listOfFalse);
    }

    // Feature IDs: 8 (monday) to 14 (sunday)
    @Nonnull
    private final AtomicList<Boolean> monday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 8));
    @Nonnull
    private final AtomicList<Boolean> tuesday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 9));
    @Nonnull
    private final AtomicList<Boolean> wednesday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 10));
    @Nonnull
    private final AtomicList<Boolean> thursday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 11));
    @Nonnull
    private final AtomicList<Boolean> friday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 12));
    @Nonnull
    private final AtomicList<Boolean> saturday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 13));
    @Nonnull
    private final AtomicList<Boolean> sunday =
            new EcoreEListReadWriteLockDecorator<>(new EDataTypeEList<Boolean>(Boolean.class, this, 14));

    private Runnable timeOfWeekCheckTask = null;
    private ScheduledFuture<?> timeOfWeekCheckTaskFuture = null;

    /**
     * Constructs a new Rule condition object that can be activated to check the 'time of week' setting
     * every half hour (at hh:00 and hh:30).
     * 
     */
    protected TimeOfWeekConditionImpl() {
        super();
        friendlyName = DEFAULT_FRIENDLY_NAME;
    }

    private static void assureDayArraySize(final List<Boolean> dayArray) {
        if (dayArray == null) {
            throw new IllegalArgumentException("dayArray argument must not be null");
        }
        synchronized (dayArray) {
            final int settingsOfDaySize = dayArray.size();
            if (settingsOfDaySize == 0) {
                // All hours are false per default
                dayArray.addAll(DAY_HOURS_FALSE);
            } else if (settingsOfDaySize < DAY_ARRAY_LENGTH) {
                for (int i = settingsOfDaySize; i < DAY_ARRAY_LENGTH; ++i) {
                    // Assure all hours are available; available hours are per default false
                    dayArray.add(Boolean.FALSE);
                }
            } else if (settingsOfDaySize > DAY_ARRAY_LENGTH) {
                for (int i = settingsOfDaySize - 1; i >= DAY_ARRAY_LENGTH; --i) {
                    // Assure array doesn't reach outside expected range
                    dayArray.remove(i);
                }
            }
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 6: // setActiveAt(int, int, boolean, boolean)
                setActiveAt((Integer) arguments.get(0), (Integer) arguments.get(1), (Boolean) arguments.get(2),
                        (Boolean) arguments.get(3));
                return null;
            case 7: // setActiveDay(int, boolean)
                setActiveDay((Integer) arguments.get(0), (Boolean) arguments.get(1));
                return null;
            case 8: // setActiveHour(int, boolean)
                setActiveHour((Integer) arguments.get(0), (Boolean) arguments.get(1));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getFriday() {
        return friday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getMonday() {
        return monday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getSaturday() {
        return saturday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getSunday() {
        return sunday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getThursday() {
        return thursday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getTuesday() {
        return tuesday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    @Nonnull
    public List<Boolean> getWednesday() {
        return wednesday;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public final synchronized void setActiveAt(final int dayOfWeek, final int hourOfDay, final boolean firstHalfOfHour, final boolean newState) {
        if (hourOfDay < 0 || hourOfDay > 23) {
            throw new IllegalArgumentException("hourOfDay must be between 0 and 23 and not " + hourOfDay);
        }

        final List<Boolean> settingsOfDay = getArrayOfDay(dayOfWeek);
        synchronized (settingsOfDay) {
            assureDayArraySize(settingsOfDay);
            final int indexOfSetting = (hourOfDay * 2) + (firstHalfOfHour ? 0 : 1);

            if (newState != settingsOfDay.get(indexOfSetting).booleanValue()) {
                settingsOfDay.set(indexOfSetting, newState);

                if (isActive()) {
                    updateFulfilled();
                }
            }
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public final synchronized void setActiveDay(final int dayOfWeek, final boolean newState) {
        final List<Boolean> settingsOfDay = getArrayOfDay(dayOfWeek);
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

                if (isActive()) {
                    updateFulfilled();
                }
            }
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public final synchronized void setActiveHour(final int hourOfDay, final boolean newState) {
        if (hourOfDay < 0 || hourOfDay > 23) {
            throw new IllegalArgumentException("hourOfDay must be between 0 and 23 and not " + hourOfDay);
        }

        for (int dayOfWeek = 0; dayOfWeek < 7; ++dayOfWeek) {
            setActiveAt(dayOfWeek, hourOfDay, true, newState);
            setActiveAt(dayOfWeek, hourOfDay, false, newState);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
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

    @Override
    protected final void activateHook() {
        updateFulfilled();

        final Calendar currentTime = Calendar.getInstance();
        final Calendar nextHalfHourStarts = getNextHalfHourStartTime();
        final long delayToNextHalfHour = nextHalfHourStarts.getTimeInMillis() - currentTime.getTimeInMillis();
        
        timeOfWeekCheckTask = new TimeOfWeekCheckTask();
        timeOfWeekCheckTaskFuture = getContext().getScheduler().scheduleAtFixedRate(timeOfWeekCheckTask,
                delayToNextHalfHour, HALF_HOUR_MILLIS, TimeUnit.MILLISECONDS);

        LOG.debug("Activated, next 'time of week' check scheduled for {}", nextHalfHourStarts.getTime());
    }

    @Override
    protected final void deactivateHook() {
        if (timeOfWeekCheckTaskFuture != null) {
            timeOfWeekCheckTaskFuture.cancel(false);
            timeOfWeekCheckTask = null;
            timeOfWeekCheckTaskFuture = null;
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.TIME_OF_WEEK_CONDITION;
    }

    @Override
    protected void initializeHook() {
        // Nothing to do here
    }

    final synchronized void updateFulfilled() {
        final Calendar calendar = Calendar.getInstance();
        final List<Boolean> settingsOfDay;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                settingsOfDay = getSunday();
                break;
            case 2:
                settingsOfDay = getMonday();
                break;
            case 3:
                settingsOfDay = getTuesday();
                break;
            case 4:
                settingsOfDay = getWednesday();
                break;
            case 5:
                settingsOfDay = getThursday();
                break;
            case 6:
                settingsOfDay = getFriday();
                break;
            case 7:
                settingsOfDay = getSaturday();
                break;
            default:
                LOG.error("Calendar returned an unknown day of week, with code: " + calendar.get(Calendar.DAY_OF_WEEK));
                return;
        }

        final boolean firstHalfOfHour = calendar.get(Calendar.MINUTE) < 30;
        final int indexOfSetting = (calendar.get(Calendar.HOUR_OF_DAY) * 2) + (firstHalfOfHour ? 0 : 1);
        
        final boolean isTimeOfWeek;
        synchronized (settingsOfDay) {
            if (settingsOfDay.size() > indexOfSetting) {
                isTimeOfWeek = settingsOfDay.get(indexOfSetting).booleanValue();
            } else {
                isTimeOfWeek = false;
            }
        }

        if (isTimeOfWeek) {
            conditionFulfilled();
        } else {
            conditionNotFulfilled();
        }
    }

    private synchronized final List<Boolean> getArrayOfDay(final int dayOfWeek) {
        if (dayOfWeek < 0 || dayOfWeek > 6) {
            throw new IllegalArgumentException("dayOfWeek must be between 0 (Monday) and 6 (Sunday) and not " + dayOfWeek);
        }

        final List<Boolean> settingsOfDay;
        switch (dayOfWeek) {
            case 0:
                settingsOfDay = getMonday();
                break;
            case 1:
                settingsOfDay = getTuesday();
                break;
            case 2:
                settingsOfDay = getWednesday();
                break;
            case 3:
                settingsOfDay = getThursday();
                break;
            case 4:
                settingsOfDay = getFriday();
                break;
            case 5:
                settingsOfDay = getSaturday();
                break;
            case 6:
                settingsOfDay = getSunday();
                break;
            default:
                throw new IllegalArgumentException("dayOfWeek must be between 0 (Monday) and 6 (Sunday)");
        }
        return settingsOfDay;
    }

    private Calendar getNextHalfHourStartTime() {
        final Calendar nextHalfHour = Calendar.getInstance();
        if (nextHalfHour.get(Calendar.MINUTE) < 30) {
            nextHalfHour.set(Calendar.MINUTE, 30);
        } else {
            nextHalfHour.set(Calendar.MINUTE, 0);
            nextHalfHour.add(Calendar.HOUR, 1);
        }

        // Run one second after the half hour starts
        nextHalfHour.set(Calendar.SECOND, 1);

        return nextHalfHour;
    }
} // TimeOfWeekConditionImpl
