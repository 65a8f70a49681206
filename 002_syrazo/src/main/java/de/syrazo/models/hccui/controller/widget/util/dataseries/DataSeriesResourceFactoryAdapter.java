package de.syrazo.models.hccui.controller.widget.util.dataseries;

import de.syrazo.models.environment.facade.PlaceElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts a {@link DataSeriesResourceFactory} to respond to place relevance events.
 *
 */
public class DataSeriesResourceFactoryAdapter implements RoomRelevanceSubject.RoomRelevanceObserver, AutoCloseable {
    /**
     * Logger used by instances of DataSeriesResourceFactoryAdapter.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DataSeriesResourceFactoryAdapter.class);

    /**
     * The controlled data series resource factory.
     */
    @Nonnull
    private final DataSeriesResourceFactory dataSeriesResourceFactory;
    /**
     * The data series resource mapping of place identifiers and corresponding resources.
     * <br><br>
     * Only one resource is managed per place.
     */
    @Nonnull
    private final Map<String, AutoCloseable> placeCloseables = new HashMap<>();

    /**
     * Creates an instance of this adapter.
     *
     * @param factoryToAdapt Factory controlled by this adapter.
     */
    public DataSeriesResourceFactoryAdapter(@Nonnull final DataSeriesResourceFactory factoryToAdapt) {
        dataSeriesResourceFactory = factoryToAdapt;
    }

    /**
     * Exposes a data series for the given place.
     *
     * @param place Added place
     */
    @Override
    public final void onRelevantPlaceAdded(@Nonnull final PlaceElement place) {
        final String placeIdentifier = place.getIdentifier();
        final AutoCloseable previousSeries;

        // The factory is called inside the lock, so exposing a series for one place blocks
        // removals and closing until it returns.
        synchronized (placeCloseables) {
            previousSeries = placeCloseables.put(placeIdentifier,
                                                 dataSeriesResourceFactory.exposeDataSeries(placeIdentifier));
        }

        // A first add for this place has nothing to replace; a repeated add closes the older
        // resource outside the lock.
        if (previousSeries == null) {
            return;
        }

        try {
            // the replaced resource is no longer managed, so close it
            previousSeries.close();

            LOGGER.warn("Resources of place '{}' replaced. Old resources closed.", place);
        } catch (final Exception ex) {
            LOGGER.error("Failed to close resources of place '{}': {}", place, ex.getMessage(), ex);
        }
    }

    @Override
    public final void onRelevantPlaceRemoved(@Nonnull final PlaceElement place) {
        Objects.requireNonNull(place, "'place' must not be null");

        final AutoCloseable previousSeries;
        synchronized (placeCloseables) {
            // Removing under the lock means two concurrent removals for the same place close the
            // resource at most once.
            previousSeries = placeCloseables.remove(place.getIdentifier());
        }

        if (previousSeries == null) {
            LOGGER.warn("Failed to close resources of place '{}': There were no corresponding resources.", place);
            return;
        }

        try {
            previousSeries.close();
        } catch (final Exception ex) {
            LOGGER.error("Failed to close resources of place '{}': {}", place, ex.getMessage(), ex);
        }
    }

    @Override
    public final void close() throws Exception {
        Exception resourceClosingException = null;
        // Every resource is closed even if some fail; the first failure is kept and later ones are
        // attached as suppressed.
        synchronized (placeCloseables) {
            for (final AutoCloseable currentSeries : placeCloseables.values()) {
                try {
                    currentSeries.close();
                } catch (final Exception ex) {
                    if (resourceClosingException == null) {
                        resourceClosingException = ex;
                        continue;
                    }

                    resourceClosingException.addSuppressed(ex);
                }
            }

            placeCloseables.clear();
        }

        try {
            // The factory is closed last, after its resources, and still runs when resource
            // closing failed.
            dataSeriesResourceFactory.close();
        } catch (final Exception ex) {
            if (resourceClosingException == null) {
                resourceClosingException = ex;
            } else {
                resourceClosingException.addSuppressed(ex);
            }
        }

        // Throws only after every close was tried, so one failure never leaves other resources
        // open.
        if (resourceClosingException != null) {
            throw resourceClosingException;
        }
    }
}
