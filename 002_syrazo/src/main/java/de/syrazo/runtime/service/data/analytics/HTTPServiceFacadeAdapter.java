/*
 * Publishes data providers as HTTP endpoints through an HTTPServiceFacade. Each exposure wraps the
 * provider in a RebindableDataProviderDelegator and puts a ComputationRequestHandler and a
 * request-time logging decorator in front of it. That chain is registered under a path restricted
 * to one entity. The path comes either from the adapter's own random string generator or from a
 * caller-supplied UrlPattern that draws on the same generator. The returned RebindingRESTHandle
 * receives the delegator, the full path and the URL handle.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.RandomStringGenerator;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.data.analytics.access.DataProviderServer;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceFacade;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide {@link DataProvider}s via {@link HTTPService}.
 *
 * <p>
 * The passed {@link HTTPServiceFacade} provides access to the used {@code HTTPService}.
 * </p>
 */
public class HTTPServiceFacadeAdapter implements DataProviderServer {

    /**
     * Leading segment of the full path that is logged and put in the handle; the path passed to
     * the facade does not include it.
     */
    @Nonnull
    private static final String DATA_PATH_PREFIX = "data";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceFacadeAdapter.class);
    @Nonnull
    private final HTTPServiceFacade httpServiceFacade;
    @Nonnull
    private final RandomStringGenerator randomStringGenerator;

    /**
     * Constructor.
     *
     * @param facade the {@code HTTPServiceFacade} to expose the data providers via.
     */
    public HTTPServiceFacadeAdapter(@Nonnull final HTTPServiceFacade facade) {
        this.httpServiceFacade = Objects.requireNonNull(facade, "'facade' must not be null");
        // One generator per adapter, so generated paths are unique only among endpoints exposed by
        // this instance.
        this.randomStringGenerator = new ApacheCommonsStringGenerator();
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final DataProvider provider, @Nonnull final EntityIdentifier entity) throws IOException {
        Objects.requireNonNull(provider, "'provider' must not be null");
        Objects.requireNonNull(entity, "'entity' must not be null");
        final String uniqueString = this.randomStringGenerator.getUniqueString();
        // The generated string and the generator go to StringReleasingRESTHandleDecorator together
        // with the inner handle.
        return new StringReleasingRESTHandleDecorator(this.randomStringGenerator, uniqueString, this.expose(provider, entity, uniqueString));
    }

    @Nonnull
    private RESTHandle expose(@Nonnull final DataProvider provider, @Nonnull final EntityIdentifier entity, @Nonnull final String path) throws IOException {
        // The registered handler is the logging decorator around the ComputationRequestHandler,
        // and that handler computes through the delegator, not the raw provider.
        final RebindableDataProviderDelegator rebindableProvider = new RebindableDataProviderDelegator(provider);
        final ComputationRequestHandler handlerAdapter = new ComputationRequestHandler(rebindableProvider);
        final IOLITEHTTPRequestHandler timeLoggingDecorator = new RequestTimeLoggingRequestHandlerDecorator(handlerAdapter);

        try {
            final HTTPServiceFacade.URLHandle urlHandle = this.httpServiceFacade.handle(path).restrictedFor(entity).with(timeLoggingDecorator);
            // Adds exactly one slash: path "abc" and path "/abc" both give "data/abc".
            final String completePath = DATA_PATH_PREFIX + (path.startsWith("/") ? "" : "/") + path;
            LOGGER.debug("Exposed data provider '{}' at url '{}'.", provider, completePath);
            return new RebindingRESTHandle(rebindableProvider, completePath, urlHandle);
        } catch (final IOLITEHTTPServiceException e) {
            // Service failures come out as IOException with the original as cause, which fits the
            // method's throws clause.
            throw new IOException(e.getMessage(), e);
        }
    }

    @Nonnull
    @Override
    public final RESTHandle expose(@Nonnull final DataProvider provider, @Nonnull final EntityIdentifier entity, @Nonnull final UrlPattern urlPattern) throws IOException {
        Objects.requireNonNull(provider, "'provider' must not be null");
        Objects.requireNonNull(entity, "'entity' must not be null");
        Objects.requireNonNull(urlPattern, "'urlPattern' must not be null");
        // Unlike the variant without a pattern, the result is returned without the
        // string-releasing wrapper.
        final String subPathElement = urlPattern.create(this.randomStringGenerator);
        return this.expose(provider, entity, subPathElement);
    }

    @Override
    public final String toString() {
        return String.format("%s{httpServiceFacade=%s}", this.getClass().getSimpleName(), this.httpServiceFacade);
    }
}
