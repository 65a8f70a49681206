/*
 * Forwards device additions and removals to a delegate only for devices the widget predicates find
 * relevant. It also watches one named field on a second, separately chosen group of devices. Each
 * device that passes the observing predicate gets an inner DeviceObserver attached. When such a
 * device reports a new value for the named field, relevance is checked again and the delegate is
 * told of an add or a removal. A removal also drops the device from the WidgetDevices context. The
 * observedDevices set records each attachment so that removal and close can detach them.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class DeviceObservingAndFilteringPlaceObserver implements PlaceObserver, AutoCloseable {

    /**
     * A non-static inner class, so its callbacks reach the outer checkRelevance and therefore the
     * same delegate, predicates and device context.
     */
    private final class RelevanceCheckingDeviceObserver implements DeviceObserver {

        @Nonnull
        private final String matchingFieldIdentifier;

        private RelevanceCheckingDeviceObserver(@Nonnull final String fieldIdentifier) {
            matchingFieldIdentifier = fieldIdentifier;
        }

        @Override
        public void onNewValue(
            @Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final boolean value) {

            // The new value itself is ignored and only the field name matters, and the same check
            // repeats in each of the four value-type overloads.
            if (matchingFieldIdentifier.equals(fieldIdentifier)) {
                checkRelevance(device);
            }
        }

        @Override
        public void onNewValue(
            @Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final double value) {

            if (matchingFieldIdentifier.equals(fieldIdentifier)) {
                checkRelevance(device);
            }
        }

        @Override
        public void onNewValue(
            @Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, final int value) {

            if (matchingFieldIdentifier.equals(fieldIdentifier)) {
                checkRelevance(device);
            }
        }

        @Override
        public void onNewValue(
            @Nonnull final DeviceElement device, @Nonnull final String fieldIdentifier, @Nonnull final String value) {

            if (matchingFieldIdentifier.equals(fieldIdentifier)) {
                checkRelevance(device);
            }
        }

    }

    @Nonnull
    private final DeviceWidgetPredicates deviceWidgetPredicates;
    @Nonnull
    private final PlaceObserver delegate;
    @Nonnull
    private final RelevanceCheckingDeviceObserver relevanceCheckingDeviceObserver;

    @Nonnull
    private final Set<DeviceElement> observedDevices = new HashSet<>();
    @Nonnull
    private final Predicate<DeviceElement> isRelevantForObservingPredicate;
    @Nonnull
    private final WidgetDevices widgetDeviceContext;

    public DeviceObservingAndFilteringPlaceObserver(
        @Nonnull final DeviceWidgetPredicates widgetPredicates, @Nonnull final Predicate<DeviceElement> isRelevantForObserving,
        @Nonnull final String fieldIdentifierToObserver, @Nonnull final PlaceObserver delegateObserver,
        @Nonnull final WidgetDevices widgetDeviceContext) {

        this.delegate = Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");
        this.deviceWidgetPredicates = Objects.requireNonNull(widgetPredicates, "'widgetPredicates' must not be null");
        this.isRelevantForObservingPredicate = Objects.requireNonNull(isRelevantForObserving, "'isRelevantForObserving' must not be null");
        this.relevanceCheckingDeviceObserver = new RelevanceCheckingDeviceObserver(fieldIdentifierToObserver);
        this.widgetDeviceContext = Objects.requireNonNull(widgetDeviceContext, "'widgetDeviceContext' must not be null");
    }

    @Override
    public final synchronized void onDeviceAdded(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        if (deviceWidgetPredicates.isRelevantForWidget(element)) {
            delegate.onDeviceAdded(element);
        }
        // This is independent of the widget check above. A device can be observed without being
        // forwarded, so a device that is irrelevant now can be announced later once its watched
        // field changes.
        if (isRelevantForObservingPredicate.test(element)) {
            element.attach(relevanceCheckingDeviceObserver);
            observedDevices.add(element);
        }
    }

    @Override
    public final synchronized void onDeviceRemoved(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        if (deviceWidgetPredicates.isRelevantForWidget(element)) {
            delegate.onDeviceRemoved(element);
        }
        // Detaching depends on the set, not on the observing predicate, so a device is detached
        // even if it no longer passes that predicate.
        if (observedDevices.contains(element)) {
            element.detach(relevanceCheckingDeviceObserver);
            observedDevices.remove(element);
        }
    }

    @Override
    public final void onPlaceRenamed(
        @Nonnull final String elementIdentifier, @Nonnull final String newName) {

        Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");
        Objects.requireNonNull(newName, "'newName' must not be null");

        delegate.onPlaceRenamed(elementIdentifier, newName);
    }

    @Override
    public final String toString() {
        return String.format("%s{deviceWidgetPredicates=%s, delegate=%s}", getClass().getSimpleName(), deviceWidgetPredicates, delegate);
    }

    @Override
    public final synchronized void close() {
        // Detaches from every observed device, and the delegate receives no removal events here.
        observedDevices.forEach(d -> d.detach(relevanceCheckingDeviceObserver));
    }

    /**
     * Runs on every matching field update, so a device that stays relevant causes repeated
     * onDeviceAdded calls and the delegate must accept duplicates. For example, two updates of the
     * watched field on a relevant device produce two adds.
     */
    private void checkRelevance(@Nonnull final DeviceElement device) {
        if (deviceWidgetPredicates.isRelevantForWidget(device)) {
            delegate.onDeviceAdded(device);
        } else {
            delegate.onDeviceRemoved(device);
            // Only the removal branch also updates the WidgetDevices context.
            this.widgetDeviceContext.removeDevice(device);
        }
    }

}
