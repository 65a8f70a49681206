/*
 * Watches a floor's places and runs one callback when the floor becomes empty and another when it
 * becomes non-empty. The constructor records the current state, reports it once right away and
 * then attaches an observer whose add and remove events trigger a recheck. A recheck notifies only
 * when the stored state actually flips, so repeated events in the same direction stay silent.
 * Disposing detaches the observer.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EmptyFloorObserver extends AbstractDisposeable {

    /**
     * Forwards both add and remove events to the same callback without looking at the element,
     * since only the resulting number of places matters.
     */
    private static final class PlacesChanged implements FloorObserver {

        @Nonnull
        private final Runnable callback;

        private PlacesChanged(@Nonnull final Runnable placesChangedCallback) {
            this.callback = placesChangedCallback;
        }

        @Override
        public void onPlaceAdded(@Nonnull final PlaceElement element) {
            this.callback.run();
        }

        @Override
        public void onPlaceRemoved(@Nonnull final PlaceElement element) {
            this.callback.run();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EmptyFloorObserver.class);

    @Nonnull
    private final FloorElement floor;

    @Nonnull
    private final Runnable onEmpty;

    @Nonnull
    private final Runnable onNotEmpty;

    @Nonnull
    private final AtomicBoolean empty;

    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor attaches it.
     */
    @Nonnull
    private final PlacesChanged placesObserver = new PlacesChanged(this::checkPlaces);

    public EmptyFloorObserver(
            @Nonnull final FloorElement floorElement,
            @Nonnull final Runnable onEmptyCallback,
            @Nonnull final Runnable onNotEmptyCallback) {

        this.floor = Validate.notNull(floorElement, "'floorElement' must not be null");
        this.onEmpty = Validate.notNull(onEmptyCallback, "'onEmptyCallback' must not be null");
        this.onNotEmpty = Validate.notNull(onNotEmptyCallback, "'onNotEmptyCallback' must not be null");

        // The initial state is reported once, synchronously inside the constructor, before any
        // change happens, and before the observer is attached.
        final boolean isFloorEmpty = isFloorEmpty();
        this.empty = new AtomicBoolean(isFloorEmpty);
        this.notify(isFloorEmpty);

        this.floor.attach(this.placesObserver);
    }

    @Override
    protected void disposeHook() {
        this.floor.detach(this.placesObserver);
    }

    private void checkPlaces() {

        final boolean isFloorEmpty = isFloorEmpty();
        // getAndSet stores the new state and returns the old one in one atomic step. For example,
        // from an empty floor the first added place flips true to false and runs onNotEmpty, while
        // a second added place finds false equal to false and returns here.
        if (this.empty.getAndSet(isFloorEmpty) == isFloorEmpty) {
            return;
        }

        this.notify(isFloorEmpty);
    }

    private boolean isFloorEmpty() {
        return this.floor.getPlaces().isEmpty();
    }

    /**
     * This is an overload with a boolean parameter, not Object.notify(); it picks the callback
     * from the state it is given.
     */
    private void notify(final boolean isFloorEmpty) {
        if (isFloorEmpty) {
            LOGGER.trace("Floor '{}' became empty", this.floor.getName());
            this.onEmpty.run();
        } else {
            LOGGER.trace("Floor '{}' became not empty", this.floor.getName());
            this.onNotEmpty.run();
        }
    }

}
