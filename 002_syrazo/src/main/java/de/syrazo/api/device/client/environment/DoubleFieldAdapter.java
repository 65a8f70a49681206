/*
 * Adapts a double-valued model field to the client field interface: every read is derived from the
 * subclass's asDouble, and every write ends in the subclass's set(double, handler). Increment and
 * decrement move the value by a step taken from the field's type.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.EmptyHandler;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

/**
 * An adapter which adapts an {@link Field} to a {@link de.syrazo.api.device.client.Field}.
 *
 * @param <F> the type of the adaptee to adapt to a {@link de.syrazo.api.device.client.Field}.
 *
 */
@SuppressWarnings("null")
abstract class DoubleFieldAdapter<F extends Field<Double, ?>> extends FieldAdapter<Double, F> {

	/**
	 * Copied once in the constructor from the field type.
	 */
	private final double maximum;

	private final double minimum;

	private final double step;

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param adaptee the adapted field.
	 */
	DoubleFieldAdapter(@Nonnull final Device fieldHolder, @Nonnull final F adaptee) {
		super(fieldHolder, adaptee);

		final NumericPropertyBoundaryCollectingVisitor visitor = new NumericPropertyBoundaryCollectingVisitor();
		adaptee.getType().accept(visitor);

		this.maximum = visitor.getMaximum();
		this.minimum = visitor.getMinimum();
		this.step = visitor.getStep();
	}

	/**
	 * The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
	 */
	@Override
	public final int asInt() {
		return (int) this.asDouble();
	}

	@Override
	@Nonnull
	public final String asString() {
		return Double.toString(this.asDouble());
	}

	@Override
	public final boolean decrement() {
		return this.decrement(EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean decrement(@Nonnull final SetValueResultHandler handler) {
		// Only the current value is compared with the bound. With minimum 0 and step 1, a value of
		// 3 becomes 2, while 0 returns false without calling the handler.
		if (minimum >= this.asDouble()) {
			return false;
		} else {
			return set(this.asDouble() - step, handler);
		}
	}

	@Override
	public final boolean increment() {
		return this.increment(EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean increment(@Nonnull final SetValueResultHandler handler) {
		// Mirror of decrement: at or above maximum it returns false and leaves the handler
		// uncalled.
		if (maximum <= this.asDouble()) {
			return false;
		} else {
			return set(this.asDouble() + step, handler);
		}
	}

	@Override
	public final boolean isTrue() {
		return this.asDouble() > 0;
	}

	@Override
	public final boolean set(final boolean value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(final boolean value, @Nonnull final SetValueResultHandler handler) {
		// true becomes 1 and false becomes 0; the int goes to set(int, handler), which widens it
		// to double.
		return set(value ? 1 : 0, handler);
	}

	@Override
	public final boolean set(final double value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(final int value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(final int value, @Nonnull final SetValueResultHandler handler) {
		return set((double) value, handler);
	}

	@Override
	public final boolean set(@Nonnull final String value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(@Nonnull final String value, @Nonnull final SetValueResultHandler handler) {
		// Double.parseDouble throws NumberFormatException for text it cannot parse, before any
		// write is attempted.
		return set(Double.parseDouble(value), handler);
	}

	/**
	 * Toggling is not supported for numeric fields: both overloads return false and never call the
	 * handler.
	 */
	@Override
	public final boolean toggle() {
		return false;
	}

	@Override
	public final boolean toggle(@Nonnull final SetValueResultHandler handler) {
		return false;
	}

}
