package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * A {@link ModifiableValue} is a {@link Value} that allows to write values. Whether or not a value can be written depends
 * on the {@link Value} and meta-properties (for instance the attribute id)
 * so set* methods can return `true` and an error asynchronously at
 * the same point in time.
 *
 */
public interface ModifiableValue extends Value {

    /**
     * Decrements the value of the field if setting the field is allowed.
     * Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> decremented value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean decrement() {
        // Delegates with the no-op handler; errors arriving after the round-trip are discarded.
        return decrement(EmptyHandler.DO_NOTHING);
    }

    /**
     * Decrements the value of the field if setting the field is allowed. Uses the given
     * {@code handler} to process the result of the write access. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> decremented value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean decrement(@Nonnull SetValueResultHandler handler);

    /**
     * Increments the value of the field if setting the field is allowed.
     * Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     *
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> incremented value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean increment() {
        // Delegates with the no-op handler; the return value only says whether the write may
        // occur.
        return increment(EmptyHandler.DO_NOTHING);
    }

    /**
     * Increments the value of the field if setting the field is allowed. Uses the given
     * {@code handler} to process the result of the write access. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> incremented value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean increment(@Nonnull SetValueResultHandler handler);

    /**
     * Sets the value of the field if setting the field is allowed. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new boolean value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean set(boolean value) {
        // Delegates with the no-op handler. A true result means the write was accepted for
        // sending, not that the value has already changed.
        return set(value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the value of the field if setting the field is allowed. Uses the given {@code handler} to
     * process the result of the write access. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new boolean value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean set(boolean value, @Nonnull SetValueResultHandler handler);

    /**
     * Sets the value of the field if setting the field is allowed. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new double value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean set(double value) {
        // Double delegation with the no-op handler. An int argument would bind to set(int)
        // instead.
        return set(value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the value of the field if setting the field is allowed. Uses the given {@code handler} to
     * process the result of the write access. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new double value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean set(double value, @Nonnull SetValueResultHandler handler);

    /**
     * Sets the value of the field if setting the field is allowed. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new integer value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean set(int value) {
        // Int delegation with the no-op handler; the value is not widened to double.
        return set(value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the value of the field if setting the field is allowed. Uses the given {@code handler} to
     * process the result of the write access. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new integer value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean set(int value, @Nonnull SetValueResultHandler handler);

    /**
     * Sets the value of the field if setting the field is allowed. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new string value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    default boolean set(@Nonnull String value) {
        // String delegation with the no-op handler. A null value is passed on to the two-argument
        // form.
        return set(value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the value of the field if setting the field is allowed. Uses the given {@code handler} to
     * process the result of the write access. Note that the field value is not updated immediately but an additional network round-trip
     * is necessary.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> new string value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     */
    boolean set(@Nonnull String value, @Nonnull SetValueResultHandler handler);

    /**
     * Sets the value of the field to {@code false} if setting the field is allowed.
     * Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     *
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> false / number: 0</li>
     * <li>false -> old value</li>
     * </ul>
     *
     * @return `true´ if the write value access can occur, otherwise `false´ if the field of property is not known or
     * the property does not provide a writable availability or value field
     */
    default boolean setFalse() {
        // Goes through the one-argument set(boolean), which in turn uses the no-op handler. The
        // boolean overload is chosen by the literal, so set(int) is never called here even for
        // numeric fields.
        return set(false);
    }

    /**
     * Sets the value of the field to {@code false} if setting the field is allowed. A possible error is reported to the {@link SetValueResultHandler handler}.
     * Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     *
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> false / number: 0</li>
     * <li>false -> old value</li>
     * </ul>
     */
    default boolean setFalse(@Nonnull SetValueResultHandler handler) {
        // Uses set(boolean, handler) directly, so any error reaches the caller's handler.
        return set(false, handler);
    }

    /**
     * Sets the value of the field to {@code true} if setting the field is allowed.
     * Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> true / number: 1</li>
     * <li>false -> old value</li>
     * </ul>
     *
     * @return `true´ if the write value access can occur, otherwise `false´ if the field of property is not known or
     * the property does not provide a writable availability or value field
     */
    default boolean setTrue() {
        // Mirror of setFalse with true, routed through set(boolean) and the no-op handler.
        return set(true);
    }

    /**
     * Sets the value of the field to {@code true} if setting the field is allowed. A possible error is reported to the {@link SetValueResultHandler handler}.
     * Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     * <p>
     * In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> true / number: 1</li>
     * <li>false -> old value</li>
     * </ul>
     *
     * @param handler used to process the result of the write access.
     * @return `true´ if the write value access can occur, otherwise `false´ if the field of property is not known or
     * the property does not provide a writable availability or value field
     */
    default boolean setTrue(@Nonnull SetValueResultHandler handler) {
        // Uses set(boolean, handler) directly, so the caller's handler receives the result.
        return set(true, handler);
    }

    /**
     * Toggles the value of the field if setting the field is allowed.
     *
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> inverted old value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     *
     * @return `true´ if the write value access can occur, otherwise `false´ if the field of property is not known or
     * the property does not provide a writable availability or value field
     */
    default boolean toggle() {
        // Delegates with the no-op handler. The inversion is done by the implementing field.
        return toggle(EmptyHandler.DO_NOTHING);
    }

    /**
     * Toggles the value of the field if setting the field is allowed. Note that the field is not updated immediately but an additional network round-trip
     * is necessary.
     *
     * <p>In case the availability mode is 0 or 1 the set value is as follows:
     * <ul>
     * <li>true -> inverted old value</li>
     * <li>false -> old value</li>
     * </ul>
     * A possible error is reported to the {@link ModifiableValue}. Since at some point in time the value must
     * be sent and processed no guarantee on the timeliness of the error handler execution is given.
     * However the error handler is guaranteed to not be executed before this method finished.
     *
     * @param handler used to process the result of the write access.
     * @return `true´ if the write value access can occur, otherwise `false´ if the field of property is not known or
     * the property does not provide a writable availability or value field
     */
    boolean toggle(@Nonnull SetValueResultHandler handler);
}
