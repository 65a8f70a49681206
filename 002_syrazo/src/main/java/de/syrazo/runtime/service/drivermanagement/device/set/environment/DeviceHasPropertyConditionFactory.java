package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubject;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubjectTemplate;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementConditionFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory that creates condition subject for {@link Device}. Subjects are fulfilled when the device contains a
 * property with a given identifier.
 */
final class DeviceHasPropertyConditionFactory implements ElementConditionFactory<Device> {

    /**
     * Condition that is fulfilled while its monitored device contains a property with the provided identifier.
     * <p>
     * This condition directly observes changes in the model.
     */
    private static final class DeviceHasPropertyCondition extends ConditionSubjectTemplate {

        /**
         * Device that is observed by this condition.
         */
        private final @Nonnull Device device;

        /**
         * Adapter attached to {@link #device} and used for observing model changes.
         */
        private final @Nonnull EContentAdapter deviceObserver;

        /**
         * Predicate used for evaluating the condition.
         */
        private final @Nonnull Predicate<Device> devicePredicate;

        /**
         * Create a new condition for monitoring <code>deviceToMonitor</code>
         * and test using <code>predicate</code>.
         * The predicate is called whenever a relevant change to the state of
         * <code>deviceToMonitor</code> occurred.
         * 
         * @param deviceToMonitor device to be observed, must not be null
         * @param predicate used for checking relevant changes in the state of <code>deviceToMonitor</code>,
         *        must not be null
         */
        private DeviceHasPropertyCondition(final @Nonnull Device deviceToMonitor,
                final @Nonnull Predicate<Device> predicate) {

            // The initial fulfilled state is computed before the adapter is attached, so a change
            // between these two steps would not trigger an evaluation.
            super(predicate.test(deviceToMonitor));

            this.device = deviceToMonitor;
            this.devicePredicate = predicate;
            this.deviceObserver = new DevicePropertiesObserver(this::evaluate);

            // The adapter must be removed again in disposed; otherwise the device keeps a
            // reference to this condition and keeps calling evaluate.
            deviceToMonitor.eAdapters().add(this.deviceObserver);

            LOGGER.trace("Observing '{}' for device '{}'", this.devicePredicate, this.device.getId());
        }

        @Override
        protected void disposed() {

            this.device.eAdapters().remove(this.deviceObserver);

            LOGGER.trace("Disposed predicate '{}' observer for device '{}'", this.devicePredicate, this.device.getId());
        }

        /**
         * Evaluate {@link #devicePredicate} and notify outcome using
         * {@link #notifyFulfilled()} or {@link #notifyNotFulfilled()}.
         */
        private void evaluate() {

            // Every relevant change triggers a notification, even when the outcome is the same as
            // before; any deduplication depends on the template.
            if (this.devicePredicate.test(this.device)) {

                this.notifyFulfilled();

            } else {

                this.notifyNotFulfilled();
            }
        }
    }

    /**
     * {@link EContentAdapter} that calls a {@link Runnable callback} whenever a {@link Notification}
     * related to any of the device's properties is received.
     */
    private static final class DevicePropertiesObserver extends EContentAdapter {

        /**
         * List of relevant features for this observer. This observer will only call its {@link #callback}
         * in case one of those feature changes.
         */
        private static final @Nonnull Collection<EStructuralFeature> RELEVANT_FEATURES =
                Arrays.asList(PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__PROPERTIES,
                        PropertiesPackage.Literals.FIELD__NAME, PropertiesPackage.Literals.FIELD__NAMESPACE_URI);

        /**
         * Callback to call in case a relevant notification was sent by the target device of this
         * observer.
         */
        private final @Nonnull Runnable callback;

        /**
         * Create a new observer that calls the <code>relevantNotificationCallback</code>
         * whenever a relevant {@link Notification} regarding the state of the provided device is received.
         * 
         * @param relevantNotificationCallback used in case a notification regarding the state of
         *        the provided device is received
         */
        private DevicePropertiesObserver(final @Nonnull Runnable relevantNotificationCallback) {

            this.callback = relevantNotificationCallback;
        }

        @Override
        public void notifyChanged(final Notification notification) {

            // Notifications for other features are dropped before super is called, so the content
            // adapter does not attach itself to objects added through those features.
            if (!RELEVANT_FEATURES.contains(notification.getFeature())) {

                return;
            }

            // Calling super first lets the content adapter attach to newly added properties and
            // detach from removed ones, so later name or namespace changes on those properties are
            // seen.
            super.notifyChanged(notification);

            // The callback runs for every relevant change, including name or namespace edits that
            // do not affect the tested identifier.
            this.callback.run();
        }
    }

    /**
     * Predicate that returns <code>true</code> if the provided device has a property with the provided
     * <code>identifier</code>.
     */
    private static final class PropertyExists implements Predicate<Device> {

        /**
         * Identifier of the property whose existence should be tested.
         */
        private final @Nonnull String identifier;

        /**
         * Create a new predicate that tests a device whether it holds a property with the provided
         * <code>identifier</code>.
         * 
         * @param propertyIdentifier identifier of the property to be tested.
         */
        private PropertyExists(final @Nonnull String propertyIdentifier) {

            this.identifier = propertyIdentifier;
        }

        @Override
        public boolean test(final Device device) {

            // A null device counts as not having the property instead of throwing.
            if (device == null) {

                return false;
            }

            return device.getPropertyByIdentifier(this.identifier).isPresent();
        }

        @Override
        public String toString() {

            return String.format("%s[identifier='%s']", this.getClass().getSimpleName(), this.identifier);
        }
    }

    /**
     * Logger used for this class.
     */
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(DeviceHasPropertyConditionFactory.class);

    /**
     * Identifier of the property type that should be tested.
     */
    private final @Nonnull String propertyIdentifier;

    /**
     * Create a new factory with the the provided <code>propertyTypeIdentifier</code>. That
     * identifier will be used to form the checker objects that are generated by this class.
     * See {@link #create(Device, String)} for more information.
     * 
     * @param propertyTypeIdentifier property type to be tested
     */
    DeviceHasPropertyConditionFactory(final @Nonnull String propertyTypeIdentifier) {

        this.propertyIdentifier = Validate.notNull(propertyTypeIdentifier,
                "'propertyTypeIdentifier' must not be null");
    }

    /**
     * Creates a new condition subject for the given <code>element</code>. That subject will
     * be fulfilled while <code>element</code> holds a property that matches
     * {@link #propertyIdentifier}.
     * <p>
     * The returned condition subject does not modify the state of <code>element</code>.
     * The observed {@link ConditionSubject#isFulfilled() condition} is not notified in cases where the
     * value of a property of type {@link #propertyIdentifier} or its single value change.
     */
    @Override
    public @Nonnull ConditionSubject create(final @Nonnull Device element, final @Nonnull String identifier) {

        Validate.notNull(element, "'element' must not be null");
        Validate.notNull(identifier, "'identifier' must not be null");

        // The identifier argument is validated but not used; the condition depends only on the
        // element and the configured property identifier.
        return new DeviceHasPropertyCondition(element, new PropertyExists(this.propertyIdentifier));
    }
}
