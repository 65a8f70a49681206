package de.syrazo.api.device.client;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

/**
 * A group of {@link Device}s that allows writing the fields of all contained devices at once.
 *
 */
public interface DeviceGroup extends Iterable<Device>, PropertyWriter, AttributeWriter, DeviceSubject {

    /**
     * Returns a sequential {@code Stream} with this group as its source.
     *
     * @return a sequential {@code Stream} over the devices of this group
     */
    @Nonnull Stream<Device> stream();

    /**
     * Indicates whether the current user is allowed to decrement a numeric {@link Field}
     * represented by the given {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has decrement access to it.
     *
     * @param property - the property to decrement
     * @return {@code true} if decrementing is allowed for the field
     * for at least one device of this group, otherwise {@code false}
     * @see Device#decrement(String)
     */
    @Override
    default boolean decrement(@Nonnull String property) {
        // Delegates with the no-op handler; each device's result still counts toward the return
        // value.
        return decrement(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to decrement a numeric {@link Field}
     * represented by the given {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has decrement access to it.
     *
     * @param property - the property to decrement
     * @param handler  - will receive the result
     * @return {@code true} if decrementing is allowed for the field
     * for at least one device of this group, otherwise {@code false}
     * @see Device#decrement(String)
     */
    @Override
    default boolean decrement(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Checked once here, so an empty group still rejects null arguments.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // Stays false for an empty group or when no device has a writable matching property.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Non-short-circuit |= calls every device even after one returned true. Replacing it
            // with || would skip the remaining devices. The same handler may be called once per
            // device.
            atLeastOne |= device.decrement(property, handler);
        }
        // True if at least one device accepted. For example, 3 devices where only the second
        // accepts still gives true.
        return atLeastOne;
    }

    /**
     * Gets a new {@link DeviceGroup} containing the devices of this group
     * except the devices that are rejected by the given predicate {@code filter}.
     * Returns a group representing the intersection of this group
     * with the complement of the given {@code filter}.
     *
     * @param filter defining the devices to exclude from this group
     * @return a group containing all devices of this group that are not rejected
     * by the given filter.
     * @throws NullPointerException if {@code filter} is {@code null}
     */
    @Nonnull
    DeviceGroup filter(@Nonnull Predicate<? super Device> filter);

    /**
     * Indicates whether the current user is allowed to increment a numeric {@link Field}
     * represented by the given {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has increment access to it.
     *
     * @param property - the property to increment
     * @return {@code true} if incrementing is allowed for the field
     * for at least one device of this group, otherwise {@code false}
     * @see Device#increment(String)
     */
    @Override
    default boolean increment(@Nonnull String property) {
        // Delegates with the no-op handler.
        return increment(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to increment a numeric {@link Field}
     * represented by the given {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has increment access to it.
     *
     * @param property - the property to increment
     * @param handler  - will received the result
     * @return {@code true} if incrementing is allowed for the field
     * for at least one device of this group, otherwise {@code false}
     * @see Device#increment(String)
     */
    @Override
    default boolean increment(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Arguments are checked before iterating, so the checks apply even to an empty group.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Every device is asked; |= never stops early, so all devices receive the increment.
            atLeastOne |= device.increment(property, handler);
        }
        // True if any device accepted the increment.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to delete all attributes of
     * the devices in this group belonging to the type {@code type}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has removement access to it.
     *
     * @param type the type of the attributes to delete
     * @return {@code true} if deletion is allowed for at least one attribute
     * of the group belonging to the type {@code type}, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     * @see Device#removeAttribute(String)
     */
    @Override
    default boolean removeAttribute(@Nonnull String type) {
        // Only type is checked, since this operation takes no handler.
        Objects.requireNonNull(type, "'type' must not be null");

        // An empty group returns false.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Each device is asked to remove its attribute, and one refusal does not stop the
            // others.
            atLeastOne |= device.removeAttribute(type);
        }
        // True if removal was allowed on at least one device.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all attributes of
     * the devices in this group belonging to the type {@code type}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access to it.
     *
     * @param type  the type of the attributes to set
     * @param value the new value of the fields
     * @return {@code true} if writing is allowed for at least one attribute
     * of the group belonging to the type {@code type}, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     * @see Device#setAttribute(String, boolean)
     */
    @Override
    default boolean setAttribute(@Nonnull String type, boolean value){
        // Delegates with the no-op handler to the group loop.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the boolean value for the attribute field specified by the parameter attribute
     * for each device that is contained in group. The result of the modification attempt
     * is reported via the {@link SetValueResultHandler}
     * 
     * @param type attribute field that will be set as value of each field contained in the {@link DeviceGroup}
     * @param value new value that will be set for the attribute
     * @param handler handler that can handle the result of the modification attempt
     * @return true if at least one attribute was modified
     */
    @Override
    default boolean setAttribute(@Nonnull String type, boolean value, @Nonnull SetValueResultHandler handler) {
        // Checked once before the loop, so an empty group still throws on null.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // Stays false when no device has that attribute.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Dispatches to Device.setAttribute for each device. |= keeps going after the first
            // true, and the handler may be called once per device.
            atLeastOne |= device.setAttribute(type, value, handler);
        }
        // The result is an any-device answer, not an all-device answer.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all attributes of
     * the devices in this group belonging to the type {@code type}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access to it.
     *
     * @param type  the type of the attributes to set
     * @param value the new value of the fields
     * @return {@code true} if writing is allowed for at least one attribute
     * of the group belonging to the type {@code type}, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     * @see Device#setAttribute(String, double)
     */
    @Override
    default boolean setAttribute(@Nonnull String type, double value){
        // Double variant delegating with the no-op handler.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the numeric value for the attribute field specified by the parameter attribute
     * for each device that is contained in group. The result of the modification attempt
     * is reported via the {@link SetValueResultHandler}
     * 
     * @param type attribute field that will be set as value of each field contained in the {@link DeviceGroup}
     * @param value new value that will be set for the attribute
     * @param handler handler that can handle the result of the modification attempt
     * @return true if at least one attribute was modified
     */
    @Override
    default boolean setAttribute(@Nonnull String type, double value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the boolean variant.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Writes the same double to every device, with no early exit.
            atLeastOne |= device.setAttribute(type, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Sets the numeric value for the attribute field specified by the parameter attribute
     * for each device that is contained in group.
     * 
     * @param type attribute field that will be set as value of each field contained in the {@link DeviceGroup}
     * @param value new value that will be set for the attribute
     * @return true if at least one attribute was modified
     */
    @Override
    default boolean setAttribute(@Nonnull String type, int value) {
        // Int variant delegating with the no-op handler.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the numeric value for the attribute field specified by the parameter attribute
     * for each device that is contained in group. The result of the modification attempt
     * is reported via the {@link SetValueResultHandler}.
     * 
     * @param type attribute field that will be set as value of each field contained in the {@link DeviceGroup}
     * @param value new value that will be set for the attribute
     * @param handler handler that can handle the result of the modification attempt
     * @return true if at least one attribute was modified
     */
    @Override
    default boolean setAttribute(@Nonnull String type, int value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the other variants.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // The int is passed through unchanged to each device.
            atLeastOne |= device.setAttribute(type, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all attributes of
     * the devices in this group belonging to the type {@code type}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access to it.
     *
     * @param type  the type of the attributes to set
     * @param value the new value of the fields
     * @return {@code true} if writing is allowed for at least one attribute
     * of the group belonging to the type {@code type}, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     * @see Device#setAttribute(String, String)
     */
    @Override
    default boolean setAttribute(@Nonnull String type, @Nonnull String value){
        // String variant; the null value check happens in the three-argument form.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Sets the string value for the attribute field specified by the parameter attribute
     * for each device that is contained in group. The result of the modification attempt
     * is reported via the {@link SetValueResultHandler}.
     *
     * @param type attribute field that will be set as value of each field contained in the {@link DeviceGroup}
     * @param value new value that will be set for the attribute
     * @param handler handler that can handle the result of the modification attempt
     * @return true if at least one attribute was modified
     */
    @Override
    default boolean setAttribute(@Nonnull String type, @Nonnull String value, @Nonnull SetValueResultHandler handler) {
        // The value is checked once before the loop, so no device sees a null String.
        Objects.requireNonNull(type, "'type' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Every device receives the same String instance.
            atLeastOne |= device.setAttribute(type, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set to false
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and setting it to {@code false} is allowed, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setFalse(@Nonnull String property) {
        // Delegates with the no-op handler.
        return setFalse(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set to false
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and setting it to {@code false} is allowed, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setFalse(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Routes through the boolean setValue, which performs the null checks. Because the literal
        // is boolean, the boolean overload is chosen, not the int one.
        return setValue(property, false, handler);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set to true
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and setting it to {@code true} is allowed, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setTrue(@Nonnull String property) {
        // Delegates with the no-op handler.
        return setTrue(property, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set to true
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and setting it to {@code true} is allowed, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setTrue(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Same routing as setFalse with true; the null checks happen in setValue.
        return setValue(property, true, handler);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setValue(@Nonnull String property, boolean value) {
        // Delegates with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(boolean)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, boolean)
     */
    @Override
    default boolean setValue(@Nonnull String property, boolean value, @Nonnull SetValueResultHandler handler) {
        // Checked before the loop, so an empty group still rejects null.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False when no device has that property or the group is empty.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Non-short-circuit |= keeps writing to every device after one accepts; the handler is
            // shared.
            atLeastOne |= device.setValue(property, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(double)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, double)
     */
    @Override
    default boolean setValue(@Nonnull String property, double value) {
        // Double variant delegating with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(double)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, double)
     */
    @Override
    default boolean setValue(@Nonnull String property, double value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the boolean variant.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Every device receives the write, with no early exit.
            atLeastOne |= device.setValue(property, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(int)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, int)
     */
    @Override
    default boolean setValue(@Nonnull String property, int value) {
        // Int variant delegating with the no-op handler.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(int)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, int)
     */
    @Override
    default boolean setValue(@Nonnull String property, int value, @Nonnull SetValueResultHandler handler) {
        // Same argument checks as the other variants.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // The int is not widened; each device receives setValue(String, int).
            atLeastOne |= device.setValue(property, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(String)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @see Device#setValue(String, String)
     */
    @Override
    default boolean setValue(@Nonnull String property, @Nonnull String value) {
        // String variant; the null value check happens in the three-argument form.
        return setValue(property, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Indicates whether the current user is allowed to write all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access value re-write access
     * according to the {@code Field#set(String)} it.
     *
     * @param property the type of the property (value) to set
     * @param value    the new value of the fields
     * @param handler  handling the operation result
     * @return {@code true} if availability and value re-write mode is allowed for
     * at least one property of the group belonging to the type {@code property}
     * and {@code value}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @throws NullPointerException if {@code value} is {@code null}
     * @see Device#setValue(String, String)
     */
    @Override
    default boolean setValue(@Nonnull String property, @Nonnull String value, @Nonnull SetValueResultHandler handler) {
        // All three arguments are checked once before any device is touched.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // The same String and handler go to every device.
            atLeastOne |= device.setValue(property, value, handler);
        }
        // True if any device accepted.
        return atLeastOne;
    }

    /**
     * Indicates whether the current user is allowed to toggle all properties of
     * the devices in this group belonging to the type {@code property}.
     * <p>
     * For each {@link Device} contained in this group the {@link Device} is
     * requested whether the user has write access to it.
     *
     * @param property the type of the property (value) to toggle
     * @param handler  handling the operation result
     * @return {@code true} if toggling is allowed for at least one property
     * of the group belonging to the type {@code property}, otherwise {@code false}
     * @throws NullPointerException if {@code property} is {@code null}
     * @throws NullPointerException if {@code handler} is {@code null}
     * @see Device#toggle(String, SetValueResultHandler)
     */
    @Override
    default boolean toggle(@Nonnull String property, @Nonnull SetValueResultHandler handler) {
        // Checked before iterating, so an empty group still rejects null.
        Objects.requireNonNull(property, "'property' must not be null");
        Objects.requireNonNull(handler, "'handler' must not be null");

        // False for an empty group.
        boolean atLeastOne = false;
        for (Device device : this) {
            // Each device toggles its own current value, so devices that start in different states
            // stay different after the call.
            atLeastOne |= device.toggle(property, handler);
        }
        // True if any device accepted the toggle.
        return atLeastOne;
    }
}
