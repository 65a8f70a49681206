/*
 * Matches devices whose profile identifier is one of three lamp profiles.
 */
package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Predicate to check if a device is a lamp.
 */
public class IsLamp implements Predicate<DeviceElement> {

    /**
     * Covers the plain, dimmable and HSV lamp profiles. contains compares with equals, so a null
     * profile identifier simply gives false.
     */
    @Nonnull
    private static final Collection<String> LAMP_PROFILES = Arrays.asList("http://syrazo.de#Lamp",
            "http://syrazo.de#DimmableLamp",
            "http://syrazo.de#HSVLamp");

    @Override
    public synchronized boolean test(final DeviceElement t) {
        Validate.notNull(t, "'t' must not be null");
        return IsLamp.LAMP_PROFILES.contains(t.getProfileIdentifier());
    }
}
