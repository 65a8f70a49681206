package de.syrazo.api.device.client;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * An object that allows sending generalized action request to Properties represented by Fields.
 */
public interface PropertyWriter {

    /**
     * Instructs the Field to change its current value to be smaller by one.
     * If a field type does not offer the concept of integer value, one will be constructed
     * by a generally sensible choice; e.g. {@code asInt() - 1} for boolean types.
     *
     * @param property property identifier
     * @return true if the decrement was accepted
     */
    default boolean decrement(final @Nonnull String property) {
        // Delegates with a handler that ignores both outcomes, so callers that do not care about
        // the result need not supply one.
        return decrement(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Core decrement; implementations decide what "smaller by one" means for their field type, and
     * the returned flag reports only whether the request was accepted.
     */
    boolean decrement(final @Nonnull String property,
                      final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to change its current value to be larger by one.
     * If a field type does not offer the concept of integer value, one will be constructed
     * by a generally sensible choice; e.g. {@code asInt() + 1} for boolean types.
     *
     * @param property property identifier
     * @return true if the increment was accepted
     */
    default boolean increment(final @Nonnull String property) {
        // Same pattern as decrement: the handler-less form forwards with a no-op handler.
        return increment(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Core increment; for a boolean field, increment on an already true value is not accepted.
     */
    boolean increment(final @Nonnull String property,
                      final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to change the value to {@code false}.
     * If a field's value does not offer the concept of boolean value,
     * one will be constructed by a generally sensible choice; e.g. {@code !asString().isEmpty()} for strings.
     *
     * @param property property identifier
     * @return true if the set was accepted
     */
    default boolean setFalse(final @Nonnull String property) {
        // Checked here rather than in setValue because the message names this method's own
        // parameter; the handler-less setValue does no check of its own.
        Objects.requireNonNull(property, "'property' must not be null");

        // Routes through the boolean overload, so the field type's boolean mapping applies, not a
        // literal false.
        return setValue(property, false);
    }

    /**
     * Instructs the Field to change the value to {@code false}.
     * If a field's value does not offer the concept of boolean value,
     * one will be constructed by a generally sensible choice; e.g. {@code !asString().isEmpty()} for strings.
     *
     * @param property property identifier
     * @param handler a handler
     * @return true if the set was accepted
     */
    default boolean setFalse(final @Nonnull String property,
                             final @Nonnull SetValueResultHandler handler) {
        // Same null check as the single-argument form; the handler is passed on unchecked.
        Objects.requireNonNull(property, "'property' must not be null");

        return setValue(property, false, handler);
    }

    /**
     * Instructs the Field to change the value to {@code true}.
     * If a field's value does not offer the concept of boolean value,
     * one will be constructed by a generally sensible choice; e.g. {@code !asString().isEmpty()} for strings.
     *
     * @param property property identifier
     * @return true if the set was accepted
     */
    default boolean setTrue(final @Nonnull String property) {
        // Null check before delegating, mirroring setFalse.
        Objects.requireNonNull(property, "'property' must not be null");

        // Goes through the handler-less boolean setValue, which supplies the no-op handler.
        return setValue(property, true);
    }

    /**
     * Instructs the Field to change the value to {@code true}.
     * If a field's value does not offer the concept of boolean value,
     * one will be constructed by a generally sensible choice; e.g. {@code !asString().isEmpty()} for strings.
     *
     * @param property property identifier
     * @param handler a handler
     * @return true if the set was accepted
     */
    default boolean setTrue(final @Nonnull String property,
                            final @Nonnull SetValueResultHandler handler) {
        // Null check before delegating, mirroring setFalse with a handler.
        Objects.requireNonNull(property, "'property' must not be null");

        return setValue(property, true, handler);
    }

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of boolean values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for numeric types.
     *
     * @param property property identifier
     * @param value the new value
     * @return true if the set was accepted
     */
    default boolean setValue(final @Nonnull String property,
                             final boolean value) {
        // No null check on property here; enforcing it is left to the implementing overload.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of boolean values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for numeric types.
     *
     * @param property property identifier
     * @param value the new value
     * @param handler a set value result handler
     * @return true if the set was accepted
     */
    boolean setValue(final @Nonnull String property,
                     final boolean value,
                     final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of numeric values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for boolean types.
     *
     * @param property property identifier
     * @param value the new value
     * @return true if the set was accepted
     */
    default boolean setValue(final @Nonnull String property,
                             final double value) {
        // Forwards with a no-op handler; overload resolution picks the double variant because
        // value is already a double.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of numeric values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for boolean types.
     *
     * @param property property identifier
     * @param value the new value
     * @param handler a set value result handler
     * @return true if the set was accepted
     */
    boolean setValue(final @Nonnull String property,
                     final double value,
                     final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of numeric values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for boolean types.
     *
     * @param property property identifier
     * @param value the new value
     * @return true if the set was accepted
     */
    default boolean setValue(final @Nonnull String property,
                             final int value) {
        // Forwards with a no-op handler to the int variant, not the double one.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Instructs the Field to change the value to the specified value.
     * If the field type does not offer the concept of numeric values,
     * one will be constructed by a generally sensible choice; e.g. {@code value > 0} for boolean types.
     *
     * @param property property identifier
     * @param value the new value
     * @param handler a set value result handler
     * @return true if the set was accepted
     */
    boolean setValue(final @Nonnull String property,
                     final int value,
                     final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to change the value to the specified value.
     *
     * @param property property identifier
     * @param value the new value
     * @return true if the set was accepted
     */
    default boolean setValue(final @Nonnull String property,
                             final @Nonnull String value) {
        // Forwards with a no-op handler to the String variant.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Instructs the Field to change the value to the specified value.
     *
     * @param property property identifier
     * @param value the new value
     * @param handler a set value result handler
     * @return true if the set was accepted
     */
    boolean setValue(final @Nonnull String property,
                     final @Nonnull String value,
                     final @Nonnull SetValueResultHandler handler);

    /**
     * Instructs the Field to the reverse value.
     * If current field value is {@code true}, it will be set to {@code false},
     * otherwise it will be set to {@code true}.
     *
     * @param property property identifier
     * @return true if the toggle was accepted
     */
    default boolean toggle(final @Nonnull String property) {
        // Forwards with a no-op handler; the reversal rule is applied by the implementation.
        return toggle(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Instructs the Field to the reverse value.
     * If current field value is {@code true}, it will be set to {@code false},
     * otherwise it will be set to {@code true}.
     *
     * @param property property identifier
     * @param handler handler for results of the operation
     * @return true if the toggle was accepted
     */
    boolean toggle(final @Nonnull String property,
                   final @Nonnull SetValueResultHandler handler);

}
