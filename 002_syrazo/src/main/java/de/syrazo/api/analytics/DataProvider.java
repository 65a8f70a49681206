/*
 * Closeable source that computes a result for each request. It can expose itself for an entity
 * identifier under a REST handle, optionally shaped by a URL pattern, and lets observers be
 * attached and detached.
 */
package de.syrazo.api.analytics;

import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;

import javax.annotation.Nonnull;

public interface DataProvider extends AutoCloseable {

    @Nonnull
    ComputationResult compute(@Nonnull ComputationRequest request);


    @Nonnull
    RESTHandle expose(@Nonnull EntityIdentifier identifier) throws IOException;


    @Nonnull
    RESTHandle expose(@Nonnull EntityIdentifier identifier, @Nonnull UrlPattern pattern) throws IOException;


    boolean attach(@Nonnull DataProviderObserver observer);


    boolean detach(@Nonnull DataProviderObserver observer);
}
