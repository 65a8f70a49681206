package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

/**
 * The mode which controls the heating of a room: by the room's heating schedule (automatic) or by hand (manual).
 */
public enum HeatingMode {
    /**
     * The room follows its heating schedule.
     */
    AUTOMATIC,
    /**
     * The room is set by hand.
     */
    MANUAL
}
