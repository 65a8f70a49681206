/*
 * Keeps one device-filtering observer for each place reported to this FloorObserver, so that
 * devices of those places are passed on to one delegate PlaceObserver through the carbon dioxide
 * and humidity predicates. The constructor hands this object to an AllFloorsObserver as its
 * FloorObserver, whose onPlaceAdded and onPlaceRemoved then create or close the per-place
 * observers. The placeObservers map is the state shared between these callbacks and close; the
 * callbacks guard it with the map's own monitor. close shuts the floor observer first and then
 * every per-place observer, logging failures rather than throwing them.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.AllFloorsObserver;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.MultipleDeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AirQualityWidgetFloorObserver implements FloorObserver, AutoCloseable {

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(AirQualityWidgetFloorObserver.class);

    /**
     * Filled once by the static block below and handed, as the same set, to every
     * MultipleDeviceFilteringPlaceObserver built by any instance.
     */
    @Nonnull
    private final static Set<DeviceWidgetPredicates> DEVICE_FILTERING_PREDICATES = new HashSet<>();

    static {
        DEVICE_FILTERING_PREDICATES.add(new CarbonDioxidePredicate());
        DEVICE_FILTERING_PREDICATES.add(new HumidityPredicate());
    }

    @Nonnull
    private final EnvironmentElement environment;
    @Nonnull
    private final PlaceObserver placeObserverDelegate;
    @Nonnull
    private final AllFloorsObserver allFloorsObserver;
    /**
     * Holds at most one observer per place, because onPlaceAdded adds an entry only when the place
     * is not yet a key.
     */
    @Nonnull
    private final Map<PlaceElement, AutoCloseable> placeObservers = new HashMap<>();

    AirQualityWidgetFloorObserver(@Nonnull EnvironmentElement environmentElement,
                                  @Nonnull PlaceObserver placeObserver) {
        this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        this.placeObserverDelegate = Objects.requireNonNull(placeObserver, "'pPlaceObserverDelegate' must not be null");
        // Built after environment and the delegate are assigned, since this object is passed as
        // its callback target and its callbacks read both fields.
        this.allFloorsObserver = new AllFloorsObserver(environment, this);
    }

    @Override
    public synchronized void close() {
        try {
            // Failing to close the floor observer is logged, and the per-place observers below are
            // still closed.
            this.allFloorsObserver.close();
        } catch (Exception ex) {
            LOGGER.error("Could not close all floors observer due to: {}", ex.getMessage(), ex);
        }

        // Each per-place observer is closed on its own, so one failure does not stop the rest;
        // entries stay in the map.
        this.placeObservers.values().forEach(c -> {
            try {
                c.close();
            } catch (Exception ex) {
                LOGGER.error("Could not close AllPlacesObserver due to: {}", ex.getMessage());
            }
        });
    }

    @Override
    public void onPlaceAdded(@Nonnull PlaceElement place) {
        Objects.requireNonNull(place, "'place' must not be null");

        synchronized (placeObservers) {
            // A repeated onPlaceAdded for a place already in the map changes nothing, so no second
            // observer is created for it.
            if (!this.placeObservers.containsKey(place)) {
                // The AllPlacesObserver is limited to the single identifier of this place, and its
                // devices go through the shared predicates before reaching the delegate.
                final AllPlacesObserver observer = new AllPlacesObserver(environment,
                        Collections.singleton(place.getIdentifier()),
                        new MultipleDeviceFilteringPlaceObserver(DEVICE_FILTERING_PREDICATES, placeObserverDelegate));
                this.placeObservers.put(place, observer);
            }
        }
    }

    @Override
    public void onPlaceRemoved(@Nonnull PlaceElement place) {
        Objects.requireNonNull(place, "'place' must not be null");

        try {
            final AutoCloseable observer;

            // Only the removal happens under the lock; the observer is closed afterwards, outside
            // it.
            synchronized (placeObservers) {
                observer = this.placeObservers.remove(place);
            }

            // A place never added, or already removed, yields null here and nothing is closed.
            if (observer != null) {
                observer.close();
            }

        } catch (Exception ex) {
            // A close failure is logged at debug level only and the place stays removed from the
            // map.
            LOGGER.debug("Could not close AllPlacesObserver due to: {}", ex.getMessage());
        }
    }

}
