package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ChangeLampsWithDimmingLevelToDimmableLamps implements Runnable {
    /**
     * Built once when the class loads. isLamp is tested first, so a device with a null profile is
     * rejected, with a warning, before its properties are scanned.
     */
    private static final Predicate<Device> IS_LAMP_WITH_DIMMING_LEVEL = isLamp().and(hasDimmingLevelProperty());
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeLampsWithDimmingLevelToDimmableLamps.class);

    @Nonnull
    private final Environment environment;

    ChangeLampsWithDimmingLevelToDimmableLamps(@Nonnull final Environment modelToPatch) {
        this.environment = Validate.notNull(modelToPatch, "'modelToPatch' must not be null");
    }

    @Nonnull
    private static Predicate<Device> hasDimmingLevelProperty() {
        // True as soon as any property matches; a device with no properties yields false.
        return device -> device.getProperties().stream()
                .filter(isDimmingLevelProperty())
                .findAny()
                .isPresent();
    }

    @Nonnull
    private static Predicate<Property<?, ?>> isDimmingLevelProperty() {
        // Calling equals on the constant keeps a null name or namespace from throwing; both the
        // name and the namespace must match.
        return property -> "dimmingLevel".equals(property.getName()) && "http://syrazo.de".equals(property.getNamespaceURI());
    }

    @Nonnull
    private static Predicate<Device> isLamp() {
        return device -> {
            final PropertyProfile profile = device.getProfile();
            // A device without a profile counts as not a lamp instead of failing the whole patch.
            if (profile == null) {
                LOGGER.warn("Cannot determine if device '{}' is a lamp, it returned null profile", device.getId());
                return false;
            }
            return "http://syrazo.de#Lamp".equals(profile.getIdentifier());
        };
    }

    @Override
    public void run() {
        LOGGER.trace("Starting patch of Lamp devices with dimming level property");
        // Each matching device is retyped and logged at warn level, one log entry per device.
        this.environment.getDevices().stream()
                .filter(IS_LAMP_WITH_DIMMING_LEVEL)
                .forEach(device -> {
                    device.setTypeName("DimmableLamp");
                    LOGGER.warn("Changed type of Lamp '{}' to '{}' because it holds a dimming level property", device.getId(),
                            "DimmableLamp");
                });
        LOGGER.trace("Finished patch of Lamp devices with dimming level property");
    }
}
