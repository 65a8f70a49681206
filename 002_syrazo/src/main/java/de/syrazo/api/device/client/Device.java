package de.syrazo.api.device.client;

import de.syrazo.api.device.client.predicate.IsOfType;
import de.syrazo.drivers.basic.DriverConstants;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A {@link Device} represents a virtual device that is backed by a physical device. Devices
 * provide {@link Field}s which can be changed if field representing write access.
 * Fields are inseparably combined with the devices environment. We therefore aim to
 * prevent the usage of a field that does not belong to the device proxy instance.
 *
 */
public interface Device extends PropertyWriter, AttributeWriter, Element, DeviceSubject {
    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is decremented.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     */
    @Override
    default boolean decrement(@Nonnull String property) {
        // Delegates with the no-op handler, so only the boolean result shows whether a matching
        // writable property was found.
        return decrement(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is decremented.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param handler  invoked after the update
     */
    @Override
    default boolean decrement(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Both checks run before the lookup, so a null argument fails fast even on a device that
        // has no such property.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        // An unknown property returns false without calling the handler. Callers must not expect a
        // handler callback for every call.
        if (!field.isPresent()) {
            return false;
        }
        // The field decides writability and reports any asynchronous error to the handler; this
        // method only forwards its answer.
        return field.get().decrement(handler);
    }

    /**
     * Attempts to find any attribute {@link Field} matching the given {@code filter}. If a {@link Field}
     * was found it is returned.
     *
     * @param filter specifies the fields to find.
     * @return if an {@link Field} was found matching the given {@code filter}
     * or else an empty {@link Optional}.
     * @throws NullPointerException if filter is {@code null}
     */
    @Nonnull
    default Optional<Field> findAnyAttribute(@Nonnull Predicate<? super Field> filter) {
        // Fails fast even when the device has no attributes, so a null filter is never silently
        // ignored.
        Objects.requireNonNull(filter, "'filter' must not be null");
        // findAny gives no ordering guarantee. If two attributes match, either one may be
        // returned, so filters should match at most one field.
        return getAttributes().stream().filter(filter).findAny();
    }

    /**
     * Attempts to find any property {@link Field} matching the given {@code filter}. If a {@link Field}
     * was found it is returned.
     *
     * @param filter specifies the fields to find.
     * @return if an {@link Field} was found matching the given {@code filter}
     * or else an empty {@link Optional}.
     * @throws NullPointerException if filter is {@code null}
     */
    @Nonnull
    default Optional<Field> findAnyProperty(@Nonnull Predicate<? super Field> filter) {
        // Same null rule as for attributes, checked before getProperties is read.
        Objects.requireNonNull(filter, "'filter' must not be null");
        // Searches properties only; an attribute with the same type is never returned from here.
        return getProperties().stream().filter(filter).findAny();
    }

    /**
     * Attempts to find an attribute {@link Field} having the given {@code type}.
     * If an attribute was found it is returned.
     *
     * @param type of the attribute to find
     * @return if an attribute was found matching the given {@code type}
     * @throws NullPointerException if type is {@code null}
     */
    @Nonnull
    default Optional<Field> findAttribute(@Nonnull String type) {
        // The null check is repeated here because IsOfType is built before findAnyAttribute's own
        // check would run.
        Objects.requireNonNull(type, "'type' must not be null");
        // Matches on field type, not on name. This is the lookup every setAttribute overload of
        // this interface relies on.
        return findAnyAttribute(new IsOfType(type));
    }

    /**
     * Attempts to find a property {@link Field} having the given {@code type}.
     * If a property was found it is returned.
     *
     * @param type of the property to find
     * @return if a property was found matching the given {@code type}
     * @throws NullPointerException if type is {@code null}
     */
    @Nonnull
    default Optional<Field> findProperty(@Nonnull String type) {
        Objects.requireNonNull(type, "'type' must not be null");
        // Matches on field type. The setValue, increment, decrement and toggle defaults all rely
        // on this lookup.
        return findAnyProperty(new IsOfType(type));
    }

    /**
     * Returns a {@link List} containing the attribute {@link Field}s of this {@link Device}.
     *
     * @return the current list of attributes of this {@link Device}
     * @see #getProperties()
     */
    @Nonnull
    List<Field> getAttributes();

    /**
     * The driver id of the {@link Device}.
     *
     * @return the driver id
     */
    @Nonnull
    String getDriverId();

    /**
     * Returns the aggregation of using {@link #getProperties()} and {@link #getAttributes()}
     *
     * @return current list of {@link Field}s.
     */
    @Nonnull
    default List<Field> getFields() {
        // addAll writes into the list that getProperties returned, so that list must accept
        // additions. The result holds properties first, then attributes. For example, 2 properties
        // and 3 attributes give 5 fields, indexes 0 and 1 being properties.
        List<Field> fields = getProperties();
        // Duplicate types are kept. A type present as both property and attribute appears twice.
        fields.addAll(getAttributes());
        return fields;
    }

    /**
     * a short prose description of the device's manufacturer in case it is available.
     * If the {@link Device} is not assigned to a manufacturer <code>Optional.empty()</code>
     * is returned.
     *
     * @return a short description of the {@link Device}s manufacturer
     */
    @Nonnull
    Optional<String> getManufacturer();

    /**
     * It is a string used to denote the manufacturer's specific model version of the device to end users.
     * If the {@link Device} is not assigned to a model <code>Optional.empty()</code>
     * is returned.
     *
     * @return the name of the {@link Device}s model
     */
    @Nonnull
    Optional<String> getModelName();

    /**
     * Yields the identifier of the place where the device is located.
     *
     * @return {@link Optional<String>} the {@link Place} identifier
     */
    @Nonnull
    Optional<String> getPlaceId();

    /**
     * Yields the identifier of the profile of the device.
     *
     * @return {@link String} the {@link Device} profile identifier
     */
    @Nonnull
    String getProfileId();

    /**
     * Returns a {@link List} containing the property {@link Field}s of this {@link Device}.
     *
     * @return the current list of properties of this {@link Device}
     * @see #getAttributes()
     */
    @Nonnull
    List<Field> getProperties();

    /**
     * returns the DeviceStatus of the Device.
     *
     * @return the {@link DriverConstants.DeviceStatus} of the {@link Device}
     */
    @Nonnull
    DriverConstants.DeviceStatus getStatus();

    /**
     * a non localized URI for creating the symbol to pictorially represent the device.
     *
     * @return the symbol URI
     */
    @Nonnull
    String getSymbolUri();

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is incremented.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     */
    @Override
    default boolean increment(@Nonnull String property) {
        // Delegates with the no-op handler; the return value is the only feedback.
        return increment(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is incremented.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param handler  invoked after the update
     */
    @Override
    default boolean increment(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Arguments are checked before any lookup, matching the decrement variant.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        // A missing property yields false and no handler call.
        if (!field.isPresent()) {
            return false;
        }
        return field.get().increment(handler);
    }

    /**
     * Indicates whether the device proxy is of status {@link DriverConstants.DeviceStatus#OK} or not.
     *
     * @return indicating whether the device is in status ok
     */
    default boolean isOk() {
        // Enum identity comparison; placing the constant first makes the comparison itself
        // independent of getStatus returning null.
        return DriverConstants.DeviceStatus.OK == getStatus();
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     * @param value         value to be set
     */
    @Override
    default boolean setAttribute(@Nonnull String property, boolean value) {
        // Re-declares the AttributeWriter default with the same delegation, so the no-handler
        // boolean call ends in this interface's three-argument variant.
        return setAttribute(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     * @param handler  invoked after the update
     */
    @Override
    default boolean setAttribute(@Nonnull String type, boolean value, @Nonnull SetValueResultHandler handler) {
        // Rejects null type and handler before the attribute lookup.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findAttribute(type);
        // No attribute of that type: return false and leave the handler uncalled.
        if (!field.isPresent()) {
            return false;
        }
        // The boolean overload of set is chosen because value is boolean. The field's answer is
        // returned unchanged.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     */
    @Override
    default boolean setAttribute(@Nonnull String type, double value) {
        // Delegates double values with the no-op handler.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     * @param handler  invoked after the update
     */
    @Override
    default boolean setAttribute(@Nonnull String type, double value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the boolean variant.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findAttribute(type);
        if (!field.isPresent()) {
            return false;
        }
        // Calls set(double, handler). Whether a double fits the field's value type is left to the
        // field.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     */
    @Override
    default boolean setAttribute(@Nonnull String type, int value) {
        // Delegates int values with the no-op handler.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     * @param handler  invoked after the update
     */
    @Override
    default boolean setAttribute(@Nonnull String type, int value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the other variants.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findAttribute(type);
        if (!field.isPresent()) {
            return false;
        }
        // Calls set(int, handler), keeping the value as int rather than widening it to double.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     */
    @Override
    default boolean setAttribute(@Nonnull String type, @Nonnull String value) {
        // Delegates String values; null checking happens in the three-argument variant.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code type}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param type  type identifying the {@link Field}
     * @param value value to be set
     * @param handler  invoked after the update
     */
    @Override
    default boolean setAttribute(@Nonnull String type, @Nonnull String value, @Nonnull SetValueResultHandler handler) {
        // The value is checked too, unlike the primitive variants, because a String may be null.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findAttribute(type);
        // Unknown attribute: false, handler untouched.
        if (!field.isPresent()) {
            return false;
        }
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     * @param value         new value for the field
     * @throws NullPointerException if {@code property} is {@code null}
     */
    @Override
    default boolean setValue(@Nonnull String property, boolean value) {
        // Property counterpart of setAttribute. It delegates with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param value new value for the field
     * @param handler  invoked after the update
     */
    @Override
    default boolean setValue(@Nonnull String property, boolean value, @Nonnull SetValueResultHandler handler) {
        // Checks run before the property lookup, so null fails fast on any device.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        // A missing property gives false without a handler call.
        if (!field.isPresent()) {
            return false;
        }
        // Returns the field's answer. A true result does not mean the value has already changed.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     * @param value         new value for the field
     * @throws NullPointerException if {@code property} is {@code null}
     */
    @Override
    default boolean setValue(@Nonnull String property, double value) {
        // Double variant delegating with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param value new value for the field
     * @param handler  invoked after the update
     */
    @Override
    default boolean setValue(@Nonnull String property, double value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the boolean variant.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        if (!field.isPresent()) {
            return false;
        }
        // Calls the double overload of set on the found property.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     * @param value         new value for the field
     * @throws NullPointerException if {@code property} is {@code null}
     */
    @Override
    default boolean setValue(@Nonnull String property, int value) {
        // Int variant delegating with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param value new value for the field
     * @param handler  invoked after the update
     */
    @Override
    default boolean setValue(@Nonnull String property, int value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the other variants.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        if (!field.isPresent()) {
            return false;
        }
        // Calls set(int, handler); the value is not widened.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     * @param value         new value for the field
     */
    @Override
    default boolean setValue(@Nonnull String property, @Nonnull String value) {
        // String variant; the null value check happens in the three-argument form.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is set.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param value    new value for the field
     * @param handler  invoked after the update
     */
    @Override
    default boolean setValue(@Nonnull String property, @Nonnull String value, @Nonnull SetValueResultHandler handler) {
        // Value is checked because, unlike primitives, a String may be null.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");
        Optional<Field> field = findProperty(property);
        if (!field.isPresent()) {
            return false;
        }
        // Forwards to the field's String set.
        return field.get().set(value, handler);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is toggled.
     * Otherwise the {@link Field} is ignored.
     *
     * @param property      type identifying the {@link Field}
     */
    @Override
    default boolean toggle(@Nonnull String property) {
        // Delegates with the no-op handler.
        return toggle(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * If the hosted {@link Device} is allowed to write the {@link Field} represented by the
     * given {@code property}, the {@link Field} is toggled.
     * A possible error is reported to the given {@code handler}. If there is no such
     * {@link Field} the call is ignored.
     *
     * @param property type identifying the {@link Field}
     * @param handler  invoked after the update
     */
    @Override
    default boolean toggle(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Both arguments are checked before the property lookup.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        Optional<Field> field = findProperty(property);
        // A missing property returns false and leaves the handler uncalled.
        if (!field.isPresent()) {
            return false;
        }
        // The field performs the inversion; this method only finds the field and forwards.
        return field.get().toggle(handler);
    }
}
