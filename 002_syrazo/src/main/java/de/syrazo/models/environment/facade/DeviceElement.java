package de.syrazo.models.environment.facade;

import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Optional;
import java.util.OptionalLong;

import javax.annotation.Nonnull;

/**
 * Provides all necessary methods to control and monitor a device.
 */
public interface DeviceElement extends ModelElement, Disposeable, DeviceTimeSeriesMultiton {

	/**
	 * Wraps a call to {@link FieldVisitor#visit(de.syrazo.models.properties.Field) visit(FIeld)} per accepted field.
	 *
	 * @param visitor a non-{@code null} visitor to accept
	 */
	void accept(@Nonnull FieldVisitor visitor);

	/**
	 * Attaches an observer to receive value updates about all fields contained by this device. Only fields which have
	 * data points are contained.
	 *
	 * @param observer the non-{@code null} observer to attach
	 * @return {@code true} if the observer was attached
	 */
	boolean attach(@Nonnull DeviceObserver observer);

	/**
	 * Detaches a previously attached observer from this device.
	 *
	 * @param observer the non-{@code null} observer to detach
	 * @return {@code true} if the observer was attached to this device and is now detached
	 */
	boolean detach(@Nonnull DeviceObserver observer);

	/**
	 * Gets the place this device belongs to. Returns an empty optional if this device does not belong to a place.
	 *
	 * @return the optional place of this device
	 */
	@Nonnull
	Optional<PlaceElement> getPlace();

	/**
	 * Gets the device's type or profile identifier. Such profile identifies special device configurations.
	 *
	 * @return the non-{@code null} device profile identifier
	 */
	@Nonnull
	String getProfileIdentifier();

	/**
	 * Gets the device's symbol location. Such URI may be used to get further information describing this device, e.g.
	 * an svg image which graphically represents this device type. The URI is a uri-path and thus does not specify its
	 * scheme or host. To use it, a HTTP base URI must be preprended.
	 *
	 * @return the non-{@code null} symbol uri path
	 */
	@Nonnull
	String getSymbolURI();

	/**
	 * Reads the timestamp of the last given value update from an connected datapoint of this field, if any is connected.
	 * If there is no datapoint connected to this field, an empty optional is returned.
	 *
	 * @param fieldName the non-{@code null} value to get the timestamp of
	 * @return the timestamp the value was set at or an empty optional, if no value was given
	 */
	@Nonnull
	OptionalLong getValueTimestamp(@Nonnull final String fieldName);

	/**
	 * Gets whether this device contains at least one field which can be manipulated.
	 *
	 * @return {@code true} if there is one field
	 */
	boolean hasControllableProperties();

	/**
	 * Checks whether this device contains a field with the given name.
	 *
	 * @param fieldName the non-{@code null} field name to check
	 * @return {@code true} if this device contains a field with the given name
	 */
	boolean hasField(@Nonnull final String fieldName);

	/**
	 * Writes a new value to one of the devices fields.
	 *
	 * @param fieldName the non-{@code null} field to change
	 * @param value the non-{@code null} value to write
	 * @throws PropertiesModelException thrown if no such property exists, or it cannot be written because it is
	 *         not a writable field
	 */
	void set(@Nonnull String fieldName, @Nonnull String value) throws PropertiesModelException;
}
