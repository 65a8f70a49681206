/*
 * Supplies the numeric, string, increment, decrement, toggle and non-boolean set operations for
 * boolean-valued fields by mapping each of them onto isTrue() and set(boolean, handler), which
 * subclasses provide. Every method here is final, so a subclass only decides how the boolean is
 * read and written.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.EmptyHandler;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

abstract class BooleanFieldAdapter<F extends Field<Boolean, ?>>
        extends FieldAdapter<Boolean, F> {

    BooleanFieldAdapter(final @Nonnull Device context,
                        final @Nonnull F adaptee) {
        super(context, adaptee);
    }

    @Override
    public final double asDouble() {
        // True reads as 1 and false as 0, in both the double and the int view.
        return isTrue() ? 1 : 0;
    }

    @Override
    public final int asInt() {
        return isTrue() ? 1 : 0;
    }

    @Nonnull
    @Override
    public final String asString() {
        return Boolean.toString(isTrue());
    }

    @Override
    public final boolean decrement() {
        return decrement(EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean decrement(final @Nonnull SetValueResultHandler handler) {
        // Decrement can only move true to false; a field that is already false returns false
        // without calling the handler.
        if (!isTrue()) {
            return false;
        }
        return set(false, handler);
    }

    @Override
    public final boolean increment() {
        return increment(EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean increment(final @Nonnull SetValueResultHandler handler) {
        // Increment mirrors decrement: only false becomes true, so a second increment returns
        // false.
        if (isTrue()) {
            return false;
        }
        return set(true, handler);
    }

    @Override
    public final boolean set(final double value) {
        return set(value, EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean set(final double value,
                             final @Nonnull SetValueResultHandler handler) {
        // Only strictly positive numbers map to true: 0.5 gives true, while 0 and -1 give false.
        return set(value > 0, handler);
    }

    @Override
    public final boolean set(final int value) {
        return set(value, EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean set(final int value,
                             final @Nonnull SetValueResultHandler handler) {
        return set(value > 0, handler);
    }

    @Override
    public final boolean set(final @Nonnull String value) {
        return set(value, EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean set(final @Nonnull String value,
                             final @Nonnull SetValueResultHandler handler) {
        // Boolean.parseBoolean accepts "true" in any letter case; every other string, including
        // "1" or "yes", becomes false.
        return set(Boolean.parseBoolean(value), handler);
    }

    @Override
    public final boolean toggle() {
        return toggle(EmptyHandler.DO_NOTHING);
    }

    @Override
    public final boolean toggle(final @Nonnull SetValueResultHandler handler) {
        // The current value is read first, so the value written depends on the state at the moment
        // of the call.
        return set(!isTrue(), handler);
    }

}
