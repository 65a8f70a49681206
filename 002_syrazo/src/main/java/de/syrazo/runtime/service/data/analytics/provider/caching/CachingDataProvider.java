package de.syrazo.runtime.service.data.analytics.provider.caching;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link DataProvider} which does not work with the standard {@link ComputationResult}
 * data structure but with a List of {@link ComputationResult.Entry}s instead. This interface
 * is introduced to be compatible to the {@link DataProviderCache} representation.
 *
 */
public interface CachingDataProvider extends DataProvider {

    /**
     * Computes the results without creating a new {@link ComputationResult}.
     *
     * @param request The request including start time, end time and resolution
     * @throws NullPointerException In case the given 'request' is <code>null</code>
     * @return The list of computed results.
     */
    @Nonnull
    List<ComputationResult.Entry> computeRaw(@Nonnull final ComputationRequest request);
}
