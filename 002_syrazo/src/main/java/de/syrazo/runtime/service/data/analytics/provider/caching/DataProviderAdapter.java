/*
 * Wraps another DataProvider and forwards each call to it, checking arguments for null first so a
 * null fails here with a NullPointerException. Its one addition is computeRaw, which runs the
 * wrapped provider's compute and hands back only the entry list, letting any provider be used
 * where a CachingDataProvider is expected. The adapter keeps no state of its own beyond the
 * wrapped provider.
 */
package de.syrazo.runtime.service.data.analytics.provider.caching;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderObserver;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Adapter wrapping a {@link DataProvider} to adjust the calculation methods.
 */
public class DataProviderAdapter implements CachingDataProvider {

    /**
     * Fixed at construction and never null; every method, including close, delegates to it, so the
     * adapter owns the wrapped provider's lifecycle.
     */
    @Nonnull
    private final DataProvider adaptee;

    /**
     * Constructor for creating an adaptable {@link DataProvider} implementation.
     *
     * @param dataProvider The non-adjusted {@link DataProvider}
     * @throws NullPointerException In case the given 'dataProvider' is <code>null</code>
     */
    public DataProviderAdapter(@Nonnull DataProvider dataProvider) {
        adaptee = Objects.requireNonNull(dataProvider, "'dataProvider' must not be null");
    }

    @Nonnull
    @Override
    public final List<ComputationResult.Entry> computeRaw(@Nonnull ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");

        // Returns whatever list getEntries yields from the wrapped result.
        return adaptee.compute(request).getEntries();
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");

        return adaptee.expose(entity);
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull EntityIdentifier entity, @Nonnull UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(entity, "'entity' must not be null");
        // Unlike WeightedAverageDataProvider's two-argument expose, a null urlPattern is rejected
        // here even if the wrapped provider would accept it.
        Objects.requireNonNull(urlPattern, "'urlPattern' must not be null");

        return adaptee.expose(entity, urlPattern);
    }

    @Override
    public final boolean attach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        return adaptee.attach(observer);
    }

    @Override
    public final boolean detach(@Nonnull DataProviderObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        return adaptee.detach(observer);
    }

    @Nonnull
    @Override
    public final ComputationResult compute(@Nonnull ComputationRequest request) {
        Objects.requireNonNull(request, "'request' must not be null");

        return adaptee.compute(request);
    }

    @Override
    public final void close() throws Exception {
        // Closing the adapter closes the wrapped provider too, so the wrapped provider must not be
        // closed separately or used afterwards.
        adaptee.close();
    }

    @Override
    public final String toString() {
        return String.format("%s{adaptee=%s}", getClass().getSimpleName(), adaptee);
    }
}
