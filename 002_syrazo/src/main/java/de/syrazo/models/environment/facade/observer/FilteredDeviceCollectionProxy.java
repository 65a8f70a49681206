package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Proxy providing only devices from a certain collection allowed by a certain predicate.
 */
public class FilteredDeviceCollectionProxy implements ObservableDeviceCollection {

    /**
     * Forwards all notifications from the delegate only if the filter allows it.
     */
    private final class NotificationFilter implements DeviceCollectionObserver {
        /**
         * The filter is checked again for each event, so a device whose properties changed between
         * add and remove may see only one of the two events forwarded.
         */
        @Override
        public void onDeviceAdded(@Nonnull DeviceElement element) {
            Objects.requireNonNull(element, "'element' must not be null");
            if (!filter.test(element)) {
                return;
            }

            for (DeviceCollectionObserver observer : observers) {
                observer.onDeviceAdded(element);
            }
        }

        @Override
        public void onDeviceRemoved(@Nonnull DeviceElement element) {
            Objects.requireNonNull(element, "'element' must not be null");
            if (!filter.test(element)) {
                return;
            }

            for (DeviceCollectionObserver observer : observers) {
                observer.onDeviceRemoved(element);
            }
        }
    }

    /**
     * Proxy only forwards notifications of devices which are allowed by the predicate.
     */
    @Nonnull
    private final Predicate<DeviceElement> filter;

    /**
     * This is the delegate which notifications are filtered and forwarded to the {@link #observers}. Calls to the collection are also proxied to this delegate.
     */
    @Nonnull
    private final ObservableDeviceCollection delegate;

    /**
     * Observers of allowed elements.
     */
    @Nonnull
    private final Set<DeviceCollectionObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * Instantiates a new instance that proxies the given {@code delegateCollection} and applies the {@code deviceFilter} to allow access.
     *
     * @param delegateCollection the collection to proxy, must not be {@code null}
     * @param deviceFilter the filtering predicate, must not be {@code null}
     */
    public FilteredDeviceCollectionProxy(@Nonnull ObservableDeviceCollection delegateCollection, @Nonnull Predicate<DeviceElement> deviceFilter) {
        super();

        delegate = Objects.requireNonNull(delegateCollection, "'delegateCollection' must not be null");
        filter = Objects.requireNonNull(deviceFilter, "'deviceFilter' must not be null");

        // Attached permanently; nothing here ever detaches it, so the delegate keeps a reference
        // to this proxy for as long as it lives.
        delegate.attach(new NotificationFilter());
    }

    @Override
    public final boolean attach(@Nonnull DeviceCollectionObserver observer) {
        // Unlike PlaceAdapter.attach, existing devices are not replayed to a new observer.
        return observers.add(Objects.requireNonNull(observer, "'observer' must not be null"));
    }

    @Override
    public final boolean detach(@Nonnull DeviceCollectionObserver observer) {
        return observers.remove(Objects.requireNonNull(observer, "'observer' must not be null"));
    }

    @Override
    @Nonnull
    public final Set<DeviceElement> getDevices() {
        // Returns a new filtered set on each call; the filter is reevaluated every time.
        return delegate.getDevices().stream().filter(filter).collect(Collectors.toSet());
    }

    @Override
    public final String toString() {
        return String.format("%s[filter='%s',delegate='%s']", getClass().getSimpleName(), filter, delegate);
    }
}
