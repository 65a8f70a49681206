/*
 * Presents one place as a room whose values are read from the place's devices at each call rather
 * than cached. Temperatures are averaged over the matching property of the place's devices through
 * DoubleValueAverageCalculatingVisitor. Window state is or-combined through IsAnyTrue, and the
 * room type comes from RoomTypeTransformationFunction. Setting the target temperature sends the
 * new value to each device of the place in turn.
 */
package de.syrazo.runtime.service.heating.model.apartment.adapter;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Place;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.runtime.service.heating.model.apartment.OperationFailedException;
import de.syrazo.runtime.service.heating.model.apartment.Room;
import de.syrazo.runtime.service.heating.model.apartment.RoomType;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Adapter between the environment model and the apartment model by wrapping a place and reading its devices on each
 * call.
 */
class LazyPlaceAdapter implements Room {

    @Nonnull
    private final Place place;

    LazyPlaceAdapter(@Nonnull Place adaptee) {
        place = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
    }

    @Nonnull
    private static Set<Property<?, ?>> getProperties(@Nonnull Collection<Device> devices, @Nonnull String propertyIdentifier) {
        // Devices without the property are dropped. The properties found are collected into a set,
        // so a property object returned by more than one device is visited only once.
        return devices.stream().
                map(device -> device.getPropertyByIdentifier(propertyIdentifier)).filter(Optional::isPresent).map(Optional::get).
                collect(Collectors.toSet());
    }

    @Nonnull
    @Override
    public final Optional<Double> getCurrentTemperature() {
        DoubleValueAverageCalculatingVisitor average = new DoubleValueAverageCalculatingVisitor();
        // The value is recomputed from the devices present at each call. A place where no device
        // has the current-temperature property yields empty.
        getProperties(place.getDevices(), "http://syrazo.de#currentEnvironmentTemperature").forEach(property -> property.accept(average));
        return average.getAverage();
    }

    @Nonnull
    @Override
    public final String getIdentifier() {
        // The room identifier is the place id, which GreedyEnvironmentAdapter compares with a
        // place's id when it removes the room. A null id fails here with a NullPointerException.
        return Objects.requireNonNull(place.getId(), () -> String.format("Place '%s' returned null id", place));
    }

    @Nonnull
    @Override
    public final String getName() {
        return Objects.requireNonNull(place.getPlaceName(), () -> String.format("Place '%s' returned null place name", place));
    }

    @Nonnull
    @Override
    public final RoomType getRoomType() {
        return RoomTypeTransformationFunction.INSTANCE.getRoomType(place);
    }

    @Nonnull
    @Override
    public final Optional<Double> getTargetTemperature() {
        DoubleValueAverageCalculatingVisitor average = new DoubleValueAverageCalculatingVisitor();
        // Averages the heating-temperature-setting values across devices. For example, settings of
        // 20.0 and 21.0 report 20.5, even though no single device holds that value.
        getProperties(place.getDevices(), "http://syrazo.de#heatingTemperatureSetting").forEach(property -> property.accept(average));
        return average.getAverage();
    }

    @Nonnull
    @Override
    public final Optional<Boolean> isAnyWindowOpen() {
        IsAnyTrue visitor = new IsAnyTrue();
        getProperties(place.getDevices(), "http://syrazo.de#windowStatusAssessment").forEach(property -> property.accept(visitor));
        // Two sources feed the same visitor: the window-status assessment property on any device
        // of the place, and the open property on window-type devices. One true reading from either
        // source makes the result true. The result is empty only when neither source reports
        // anything.
        getProperties(place.getDevicesOfType("http://syrazo.de#Window"), "http://syrazo.de#open").forEach(property -> property.accept(visitor));
        return visitor.isAnyTrue();
    }

    @Override
    public final void setTargetTemperature(double newTargetTemperature) throws OperationFailedException {
        // Devices receive the request one by one in list order. The first PropertiesModelException
        // stops the loop and is rethrown wrapped. Devices earlier in the list have then already
        // received the request, and later ones are never asked.
        for (Device device : place.getDevices()) {
            try {
                device.requestValueUpdate("http://syrazo.de#heatingTemperatureSetting", Double.toString(newTargetTemperature));
            } catch (PropertiesModelException e) {
                String message = String.format("Failed to set target temperature of device '%s' due to error: %s", device.getId(), e.getMessage());
                throw new OperationFailedException(message, e);
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("%s[place='%s(%s)']", getClass().getSimpleName(), place.getId(), place.getPlaceName());
    }
}
