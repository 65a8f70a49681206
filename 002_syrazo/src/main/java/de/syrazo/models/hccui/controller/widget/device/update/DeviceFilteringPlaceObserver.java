/*
 * Passes place events on to a delegate observer. Device additions and removals are dropped for
 * devices the widget predicates find irrelevant, while renames always pass through.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Objects;

import javax.annotation.Nonnull;

public class DeviceFilteringPlaceObserver implements PlaceObserver {

    @Nonnull
    private final DeviceWidgetPredicates deviceWidgetPredicates;
    @Nonnull
    private final PlaceObserver delegate;

    public DeviceFilteringPlaceObserver(@Nonnull final DeviceWidgetPredicates widgetPredicates, @Nonnull final PlaceObserver delegateObserver) {
        // Both collaborators are checked here, so a null fails at construction with the given
        // message rather than on the first event.
        this.delegate = Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");
        this.deviceWidgetPredicates = Objects.requireNonNull(widgetPredicates, "'widgetPredicates' must not be null");
    }

    @Override
    public final void onDeviceAdded(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        // Relevance is judged at the moment of each event, so a device that was relevant when
        // added but not when removed never reaches the delegate's onDeviceRemoved.
        if (deviceWidgetPredicates.isRelevantForWidget(element)) {
            delegate.onDeviceAdded(element);
        }
    }

    @Override
    public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        if (deviceWidgetPredicates.isRelevantForWidget(element)) {
            delegate.onDeviceRemoved(element);
        }
    }

    @Override
    public final void onPlaceRenamed(
        @Nonnull final String elementIdentifier, @Nonnull final String newName) {

        Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");
        Objects.requireNonNull(newName, "'newName' must not be null");

        // A rename carries no device, so there is nothing to filter and the delegate always sees
        // it.
        delegate.onPlaceRenamed(elementIdentifier, newName);
    }

    @Override
    public final String toString() {
        return String.format("%s{deviceWidgetPredicates=%s, delegate=%s}", getClass().getSimpleName(), deviceWidgetPredicates, delegate);
    }

}
