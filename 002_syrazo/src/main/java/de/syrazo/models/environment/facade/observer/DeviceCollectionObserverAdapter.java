package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Adapter for {@link DeviceCollectionObserver}. Adapts a {@link DeviceCollectionObserver} to be used as a {@link PlaceObserver} which ignores {@link PlaceObserver#onPlaceRenamed(String, String)}.
 */
public class DeviceCollectionObserverAdapter implements PlaceObserver {

    @Nonnull
    private final DeviceCollectionObserver adaptee;

    /**
     * Creates a new instance adapting the given {@code observerToAdapt}.
     *
     * @param observerToAdapt must not be {@code null}
     */
    public DeviceCollectionObserverAdapter(@Nonnull DeviceCollectionObserver observerToAdapt) {
        super();

        adaptee = Objects.requireNonNull(observerToAdapt, "'observerToAdapt' must not be null");
    }

    /**
     * Equality follows the adaptee, so wrapping the same observer twice gives equal adapters and a
     * second attach to a set-backed collection is rejected.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCollectionObserverAdapter)) {
            return false;
        }
        return adaptee.equals(((DeviceCollectionObserverAdapter) obj).adaptee);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it depends only on the adaptee.
        return 31 + adaptee.hashCode();
    }

    @Override
    public void onDeviceAdded(@Nonnull DeviceElement element) {
        adaptee.onDeviceAdded(element);
    }

    @Override
    public void onDeviceRemoved(@Nonnull DeviceElement element) {
        adaptee.onDeviceRemoved(element);
    }

    @Override
    public void onPlaceRenamed(@Nonnull String elementIdentifier, @Nonnull String newName) {
        // ignored
    }

}
