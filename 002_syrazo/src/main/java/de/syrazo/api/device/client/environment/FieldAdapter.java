package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.models.properties.Field;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * An adapter which adapts an {@link Field} to a {@link de.syrazo.api.device.client.Field}.
 *
 * @param <V> the type of the value the adaptee encapsulates.
 * @param <F> the type of the adaptee to adapt to a {@link de.syrazo.api.device.client.Field}.
 *
 */
abstract class FieldAdapter<V, F extends Field<V, ?>> implements de.syrazo.api.device.client.Field {

	@Nonnull
	private final F field;

	@Nonnull
	private final Device device;

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param adaptee the adapted field.
	 */
	FieldAdapter(@Nonnull final Device fieldHolder, @Nonnull final F adaptee) {
		// Both arguments are checked here, so subclasses may rely on them being non-null.
		this.device = Objects.requireNonNull(fieldHolder, "'fieldHolder' must not be null");
		this.field = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
	}

	@Override
	@Nonnull
	public final Device getDevice() {
		return this.device;
	}

	@Override
	@Nonnull
	public final String getName() {
		return this.field.getName();
	}

	@Override
	public final long getTimestamp() {
		return this.field.getTimestamp();
	}

	@Override
	@SuppressWarnings("null")
	@Nonnull
	public final String getType() {
		// This returns the type's identifier, not a Java type name.
		return this.field.getType().getIdentifier();
	}

	@Override
	public final boolean isWritable() {
		return this.field.getType().isWritable();
	}

	@Override
	public final String toString() {
		// The value is rendered through asString, so a subclass with a null value shows whatever
		// asString gives for it.
		return String.format("[%s.%s='%s']", this.device.getIdentifier(), this.getName(), this.asString());
	}

	/**
	 * Returns the adapted field.
	 *
	 * @return the field.
	 */
	@Nonnull
	final F getField() {
		return this.field;
	}

}
