/*
 * Builds SubscriptionObserver adapters that take one named state variable out of each received
 * GENA event and pass it, converted to boolean, integer, double or string, to the matching typed
 * callback. A shared base class forwards failure, establishment and end straight to the callback
 * and drops missed events. On each event it looks up the variable by name and hands the raw value
 * to the subclass's update. A missing variable, a null value, or a failed conversion is reported
 * through callback.failed rather than thrown. A missing value map is only logged. Each create
 * overload validates its arguments and picks the subclass by the callback's declared type.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import de.syrazo.common.discovery.upnp.InvalidParameterException;
import de.syrazo.common.discovery.upnp.NoSuchValueException;
import de.syrazo.common.discovery.upnp.gena.BooleanValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.DoubleValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.IntegerValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.StringValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.ValueSubscriptionCallback;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.state.StateVariableValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subscription observers converting values of received events to the expected types.
 */
final class ValueSubscriptionObserverFactory {

    /**
     * Holds the general callback for lifecycle notifications; subclasses keep the typed one for
     * update.
     */
    private static abstract class AbstractValueSubscriptionObserver implements SubscriptionObserver {

        @Nonnull
        private final ValueSubscriptionCallback callback;
        @Nonnull
        private final String valueName;

        AbstractValueSubscriptionObserver(@Nonnull final ValueSubscriptionCallback subscriptionCallback,
                                          @Nonnull final String name) {
            callback = subscriptionCallback;
            valueName = name;
        }

        @Override
        public final void notifyFailed(@Nonnull final Exception exception) {
            // The exception is passed through unchanged, so a subscription failure and a
            // conversion failure arrive through the same failed method.
            callback.failed(exception);
        }

        @Override
        public final void notifyEstablished(@Nonnull GENASubscription<?> subscription) {
            callback.established();
        }

        @Override
        public final void notifyEvent(@Nonnull final GENASubscription<?> subscription) {
            final Map<String, ? extends StateVariableValue<?>> currentValues = subscription.getCurrentValues();
            // With no value map, the event is only logged; the callback hears nothing and keeps
            // waiting for later events.
            if (currentValues == null) {
                LOGGER.warn("Subscription '{}' does not contain any values.", subscription);
                return;
            }

            final StateVariableValue<?> variable = currentValues.get(valueName);
            // A missing variable is reported as a failure, but the observer stays attached, and
            // later events are still examined.
            if (variable == null) {
                final String message = String.format("No state variable named '%s' exists.", valueName);
                LOGGER.warn(message);
                callback.failed(new NoSuchValueException(message));
                return;
            }
            // The value may be null; each subclass decides whether that is an error.
            update(variable.getValue());
        }

        /**
         * Receives the raw value from the state variable; subclasses convert it through its
         * toString text.
         */
        abstract void update(@Nullable final Object value);

        @Override
        public final void notifyEnded(@Nonnull final GENASubscription<?> subscription) {
            callback.ended();
        }

        /**
         * Missed events are dropped silently; the typed callback has no method for them.
         */
        @Override
        public final void notifyMissedEvents(@Nonnull final GENASubscription<?> subscription, int missedEvents) {
            // do nothing
        }

    }

    /**
     * The base class's fields are private, so this subclass keeps its own copies, including the
     * callback with the boolean-typed update.
     */
    private static final class BooleanValueSubscriptionObserver extends AbstractValueSubscriptionObserver {

        @Nonnull
        private final String valueName;
        @Nonnull
        private final BooleanValueSubscriptionCallback callback;


        private BooleanValueSubscriptionObserver(@Nonnull final BooleanValueSubscriptionCallback subscriptionCallback,
                                                 @Nonnull final String name) {
            super(subscriptionCallback, name);
            callback = subscriptionCallback;
            valueName = name;
        }

        @Override
        void update(@Nullable final Object value) {
            if (value == null) {
                final String message = String.format("Received NULL for state variable '%s' to be treated as boolean", valueName);
                LOGGER.warn(message);
                callback.failed(new InvalidParameterException(message));
                return;
            }
            // Boolean.valueOf(String) yields true only for "true" in any letter case. Any other
            // text, for example "1" or "yes", becomes false without a failure.
            callback.update(Boolean.valueOf(value.toString()));
        }

    }

    private static final class IntegerValueSubscriptionObserver extends AbstractValueSubscriptionObserver {

        @Nonnull
        private final IntegerValueSubscriptionCallback callback;
        @Nonnull
        private final String valueName;


        private IntegerValueSubscriptionObserver(@Nonnull final IntegerValueSubscriptionCallback subscriptionCallback,
                                                 @Nonnull final String name) {
            super(subscriptionCallback, name);
            callback = subscriptionCallback;
            valueName = name;
        }

        @Override
        void update(@Nullable final Object value) {
            if (value == null) {
                final String message = String.format("Received NULL for state variable '%s' to be treated as integer", valueName);
                LOGGER.warn(message);
                callback.failed(new InvalidParameterException(message));
                return;
            }
            try {
                // Integer.parseInt accepts "42" but rejects "42.0", " 42" with a leading space,
                // and out-of-range text such as "3000000000". Each rejection lands in the catch
                // below.
                callback.update(Integer.parseInt(value.toString()));
            } catch (final NumberFormatException e) {
                final String message = String.format("State variable '%s' cannot be treated as integer.", valueName);
                LOGGER.warn(message);
                // The NumberFormatException is kept as the cause, so the rejected text is still
                // visible in its message.
                callback.failed(new InvalidParameterException(message, e));
            }
        }

    }

    private static final class DoubleValueSubscriptionObserver extends AbstractValueSubscriptionObserver {

        @Nonnull
        private final DoubleValueSubscriptionCallback callback;
        @Nonnull
        private final String valueName;


        private DoubleValueSubscriptionObserver(@Nonnull final DoubleValueSubscriptionCallback subscriptionCallback,
                                                @Nonnull final String name) {
            super(subscriptionCallback, name);
            callback = subscriptionCallback;
            valueName = name;
        }

        @Override
        void update(@Nullable Object value) {
            if (value == null) {
                final String message = String.format("Received NULL for state variable '%s' to be treated as double", valueName);
                LOGGER.warn(message);
                callback.failed(new InvalidParameterException(message));
                return;
            }
            try {
                // Double.valueOf trims surrounding whitespace and accepts forms such as "1.5",
                // "1e3", "NaN" and "Infinity"; text like "abc" throws NumberFormatException and is
                // reported below.
                callback.update(Double.valueOf(value.toString()));
            } catch (final NumberFormatException e) {
                final String message = String.format("State variable '%s' cannot be treated as double.", valueName);
                LOGGER.warn(message);
                callback.failed(new InvalidParameterException(message, e));
            }
        }

    }

    /**
     * Strings are never rejected, so no error message is built and no variable name is kept.
     */
    private static final class StringValueSubscriptionObserver extends AbstractValueSubscriptionObserver {

        @Nonnull
        private final StringValueSubscriptionCallback callback;


        private StringValueSubscriptionObserver(@Nonnull final StringValueSubscriptionCallback subscriptionCallback,
                                                @Nonnull final String name) {
            super(subscriptionCallback, name);
            callback = subscriptionCallback;
        }

        @Override
        void update(@Nullable final Object value) {
            // A null value reaches the callback as an empty string, so it cannot be told apart
            // from a variable that is actually empty.
            callback.update(value == null ? "" : value.toString());
        }

    }


    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueSubscriptionObserverFactory.class);
    @Nonnull
    private static final String ERROR_MSG_CALLBACK_NULL = "callback must not be null";
    @Nonnull
    private static final String ERROR_MSG_FIELD_NAME_NULL = "fieldName must not be null";


    /**
     * Throwing here also blocks instantiation through reflection, not just through ordinary calls.
     */
    private ValueSubscriptionObserverFactory() {
        throw new UnsupportedOperationException("ValueSubscriptionObserverFactory is a utility class.");
    }

    /**
     * Validate.notNull throws NullPointerException with the given message. The overload is chosen
     * at compile time from the declared type of the callback argument.
     */
    @Nonnull
    static SubscriptionObserver create(@Nonnull final BooleanValueSubscriptionCallback callback, @Nonnull final String fieldName) {
        Validate.notNull(callback, ERROR_MSG_CALLBACK_NULL);
        Validate.notNull(fieldName, ERROR_MSG_FIELD_NAME_NULL);

        return new BooleanValueSubscriptionObserver(callback, fieldName);
    }

    @Nonnull
    static SubscriptionObserver create(@Nonnull final IntegerValueSubscriptionCallback callback, @Nonnull final String fieldName) {
        Validate.notNull(callback, ERROR_MSG_CALLBACK_NULL);
        Validate.notNull(fieldName, ERROR_MSG_FIELD_NAME_NULL);

        return new IntegerValueSubscriptionObserver(callback, fieldName);
    }

    @Nonnull
    static SubscriptionObserver create(@Nonnull final DoubleValueSubscriptionCallback callback, @Nonnull final String fieldName){
        Validate.notNull(callback, ERROR_MSG_CALLBACK_NULL);
        Validate.notNull(fieldName, ERROR_MSG_FIELD_NAME_NULL);

        return new DoubleValueSubscriptionObserver(callback, fieldName);
    }

    @Nonnull
    static SubscriptionObserver create(@Nonnull final StringValueSubscriptionCallback callback, @Nonnull final String fieldName){
        Validate.notNull(callback, ERROR_MSG_CALLBACK_NULL);
        Validate.notNull(fieldName, ERROR_MSG_FIELD_NAME_NULL);

        return new StringValueSubscriptionObserver(callback, fieldName);
    }

}
