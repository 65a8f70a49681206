/*
 * Static helpers for the heating model. One looks up a temperature setting in a HeatingAPI by
 * identifier. The others build new day and week schedules in which each String attribute named
 * like a quarter-hour slot holds one setting identifier. initializeWeekSchedule calls
 * initializeDaySchedule once per weekday. Day slots are found by reflection over the EMF class
 * metadata rather than through named setters.
 */
package de.syrazo.api.heating.util;

import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.HeatingFactory;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.WeekTemperatureSchedule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EcorePackage;

public final class HeatingAPIUtility {
    
    /**
     * Slot attribute names are 'h', a two-digit hour whose first digit is 0 to 2, 'm', then the
     * minutes 00, 15, 30 or 45. For example, "h07m30" matches and "h07m10" does not.
     */
    private static final String REGEX_hHHmMM = "h[012]\\dm(00|15|30|45)";
    
    /**
     * Throwing here also blocks instantiation through reflection, not just through normal calls.
     */
    private HeatingAPIUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the first setting whose identifier equals the argument. Returns null when the API
     * has no settings collection or when nothing matches. A null argument throws
     * IllegalArgumentException.
     */
    public static TemperatureSetting getTemperatureSetting(
            HeatingAPI heatingAPI, String identifier) {
        if(heatingAPI == null)
            throw new IllegalArgumentException("'heatingAPI' argument must not be null");
        if(identifier == null)
            throw new IllegalArgumentException("'identifier' argument must not be null");
        
        Iterable<TemperatureSetting> temperatureSettings = heatingAPI.getTemperatureSettings();
        if(temperatureSettings == null)
            return null;
        
        // The lock is the collection object itself, so this loop is coordinated only with code
        // that synchronizes on that same collection.
        synchronized (temperatureSettings) {
            for(TemperatureSetting temperatureSetting : temperatureSettings) {
                // Calling equals on the argument means a setting with a null identifier simply
                // fails to match instead of throwing.
                if(identifier.equals(temperatureSetting.getIdentifier()))
                    return temperatureSetting;
            }
            return null;
        }
    }

    public static DayTemperatureSchedule initializeDaySchedule(
            String settingIdentifier) {
        if(settingIdentifier == null)
            throw new IllegalArgumentException("'settingIdentifier' argument must not be null");

        DayTemperatureSchedule dayTemperatureSchedule = HeatingFactory
                .eINSTANCE.createDayTemperatureSchedule();
        EList<EAttribute> attributes = HeatingPackage.Literals
                .DAY_TEMPERATURE_SCHEDULE.getEAttributes();
        for (EAttribute eAttribute : attributes) {
            // The type check keeps eSet from receiving a String for a matching-named attribute of
            // another type.
            if (eAttribute.getName().matches(REGEX_hHHmMM)
                    && eAttribute.getEAttributeType().equals(
                            EcorePackage.Literals.ESTRING)) {
                dayTemperatureSchedule.eSet(eAttribute, settingIdentifier);
            }
        }
        return dayTemperatureSchedule;
    }

    public static WeekTemperatureSchedule initializeWeekSchedule(
            String settingIdentifier) {
        if(settingIdentifier == null)
            throw new IllegalArgumentException("'settingIdentifier' argument must not be null");

        WeekTemperatureSchedule schedule = HeatingFactory.eINSTANCE
                .createWeekTemperatureSchedule();
        // Each day gets its own call, so the week holds seven distinct day objects and editing one
        // leaves the others unchanged.
        schedule.setMonday(initializeDaySchedule(settingIdentifier));
        schedule.setTuesday(initializeDaySchedule(settingIdentifier));
        schedule.setWednesday(initializeDaySchedule(settingIdentifier));
        schedule.setThursday(initializeDaySchedule(settingIdentifier));
        schedule.setFriday(initializeDaySchedule(settingIdentifier));
        schedule.setSaturday(initializeDaySchedule(settingIdentifier));
        schedule.setSunday(initializeDaySchedule(settingIdentifier));
        return schedule;
    }
}
