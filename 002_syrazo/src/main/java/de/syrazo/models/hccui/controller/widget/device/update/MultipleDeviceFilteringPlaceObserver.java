/*
 * Forwards place events to a delegate, letting a device addition or removal through when at least
 * one of several widget predicate sets finds the device relevant. Renames always pass through.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class MultipleDeviceFilteringPlaceObserver implements PlaceObserver {

    @Nonnull
    private final Set<DeviceWidgetPredicates> deviceWidgetPredicates;
    @Nonnull
    private final PlaceObserver delegate;

    public MultipleDeviceFilteringPlaceObserver(@Nonnull final Set<DeviceWidgetPredicates> widgetPredicates, @Nonnull final PlaceObserver delegateObserver) {
        // Validate.notNull returns its argument, so the check and the assignment share one line.
        this.delegate = Validate.notNull(delegateObserver, "'delegateObserver' must not be null");
        this.deviceWidgetPredicates = Validate.notNull(widgetPredicates, "'widgetPredicates' must not be null");
    }

    @Override
    public final void onDeviceAdded(@Nonnull final DeviceElement element) {
        Validate.notNull(element, "'element' must not be null");

        // anyMatch stops at the first predicate set that accepts the device. For example, with
        // sets A and B, a device relevant only to B is forwarded once, not twice.
        if (deviceWidgetPredicates.stream().anyMatch(devicePredicates -> devicePredicates.isRelevantForWidget(element))) {
            delegate.onDeviceAdded(element);
        }
    }

    @Override
    public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
        Validate.notNull(element, "'element' must not be null");

        // Relevance is evaluated again at removal, so a device must still match some set for its
        // removal to be forwarded.
        if (deviceWidgetPredicates.stream().anyMatch(devicePredicates -> devicePredicates.isRelevantForWidget(element))) {
            delegate.onDeviceRemoved(element);
        }
    }

    @Override
    public final void onPlaceRenamed(
        @Nonnull final String elementIdentifier, @Nonnull final String newName) {

        Validate.notNull(elementIdentifier, "'elementIdentifier' must not be null");
        Validate.notNull(newName, "'newName' must not be null");

        delegate.onPlaceRenamed(elementIdentifier, newName);
    }

    @Override
    public final String toString() {
        return String.format("%s{deviceWidgetPredicates=%s, delegate=%s}", getClass().getSimpleName(), deviceWidgetPredicates, delegate);
    }

}
