/*
 * Adapts an integer-valued model field to the client field interface: reads derive from the
 * subclass's asInt, and every write, including double, boolean and string input, ends in the
 * subclass's set(int, handler). Increment and decrement move by an integer step taken from the
 * field's type.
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
abstract class IntegerFieldAdapter<F extends Field<Integer, ?>> extends FieldAdapter<Integer, F> {

	private final double maximum;

	private final double minimum;

	private final int step;

	/**
	 * Creates a new adapter.
	 *
	 * @param fieldHolder the adapted device this field belongs to.
	 * @param adaptee the adapted field.
	 */
	IntegerFieldAdapter(@Nonnull final Device fieldHolder, @Nonnull final F adaptee) {
		super(fieldHolder, adaptee);

		final NumericPropertyBoundaryCollectingVisitor visitor = new NumericPropertyBoundaryCollectingVisitor();
		adaptee.getType().accept(visitor);

		this.maximum = visitor.getMaximum();
		this.minimum = visitor.getMinimum();
		// The step is truncated to int, so 2.5 becomes 2 and any step below 1 becomes 0, which
		// makes increment and decrement request the unchanged value.
		this.step = (int) visitor.getStep();
	}

	@Override
	public final double asDouble() {
		return this.asInt();
	}

	@Override
	@Nonnull
	public final String asString() {
		return Integer.toString(this.asInt());
	}

	@Override
	public final boolean decrement() {
		return this.decrement(EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean decrement(@Nonnull final SetValueResultHandler handler) {
		// The bounds stay doubles and are compared with the widened current value. With minimum 0
		// and step 2, a value of 5 becomes 3, while 0 returns false without calling the handler.
		if (minimum >= this.asDouble()) {
			return false;
		} else {
			return set(this.asInt() - step, handler);
		}
	}

	@Override
	public final boolean increment() {
		return this.increment(EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean increment(@Nonnull final SetValueResultHandler handler) {
		// At or above maximum it returns false; otherwise the step is added in int arithmetic.
		if (maximum <= this.asDouble()) {
			return false;
		} else {
			return set(this.asInt() + step, handler);
		}
	}

	@Override
	public final boolean isTrue() {
		return this.asInt() > 0;
	}

	@Override
	public final boolean set(final boolean value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(final boolean value, @Nonnull final SetValueResultHandler handler) {
		// true becomes 1 and false becomes 0.
		return set(value ? 1 : 0, handler);
	}

	@Override
	public final boolean set(final double value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(final double value, @Nonnull final SetValueResultHandler handler) {
		// The cast truncates toward zero: 3.9 sets 3 and -3.9 sets -3.
		return this.set((int) value, handler);
	}

	@Override
	public final boolean set(final int value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(@Nonnull final String value) {
		return this.set(value, EmptyHandler.DO_NOTHING);
	}

	@Override
	public final boolean set(@Nonnull final String value, @Nonnull final SetValueResultHandler handler) {
		// Integer.parseInt accepts only whole numbers, so "3.5" throws NumberFormatException
		// instead of being truncated.
		return set(Integer.parseInt(value), handler);
	}

	@Override
	public final boolean toggle() {
		return false;
	}

	@Override
	public final boolean toggle(@Nonnull final SetValueResultHandler handler) {
		return false;
	}

}
