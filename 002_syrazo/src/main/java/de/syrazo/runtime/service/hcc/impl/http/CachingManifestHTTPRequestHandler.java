package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a cach manifest for SYRAZO HCC.
 *
 * <p><hr><h2>Basics and usage</h2>
 * Since the cache manifest mechanism does not provide information about the caching state of a web page's content to a application developer, nor
 * does it provide information about updates had been cached, this class adopts a more of a "generational cache" strategy to provide the maximum area
 * of flexibility for creating a cache manifest.</p>
 *
 * <p>The cache manifest provided by this request handler will not be stable across service restart due to time stamp contained within the cache manifest
 * and used to reflect different server incarnations. The cache manifest body is prepared on service initialization, such that the same
 * {@link IOLITEHTTPResponse response} instance will be returned for any successful request of the cache manifest.</p>
 *
 */
public final class CachingManifestHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Built once in the constructor, and this same instance is returned to every GET, so it must
     * hold no per-request state.
     */
    private static final class CacheManifestResponse extends IOLITEHTTPTextResponse {
        /** Textual representation of cache manifest. */
        @Nonnull
        private final String content;

        /**
         * Constructor.
         *
         * @param cacheManifestContent content of cache manifest, must not be <code>null</code>
         */
        protected CacheManifestResponse(@Nonnull final String cacheManifestContent) {
            this.content = cacheManifestContent;
        }

        @Override
        @Nonnull
        public String getContentType() {
            return "text/cache-manifest";
        }

        @Override
        @Nonnull
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        @Nonnull
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Override
        @Nonnull
        protected String getCharset() {
            return "UTF-8";
        }

        @Override
        @Nonnull
        protected String getStringContent() {
            return this.content;
        }
    }

    // ~ Static Initializer --------------------------------------------------------------------------------------------------------------------------------

    /** Resources providing mapping by not to be included in cache manifest, bu will be cached otherwise. */
    @Nonnull
    private static final String[] IGNORED_RESOURCES = {
        ".map",
        ".less",
        ".svg",
        "-login.min.css",
        "-login.min.js",
        "login.html",
        "logout.html",
        "register.html",
        "homeos2.html",
    };

    /** Additional resources which should be cached, but are not provided by HTTP service. */
    @Nonnull
    private static String[] ADDITIONAL_RESOURCES = {
        "images/syrazo-logo-gray.svg",
        "../bus/ModelAPICommunicationObject.js",
        "../bus/ModelAPI.js",
        "../bus/ModelAPIWebsocketClientFactory.js",
        "../bus/bus-client-bootstrap.js"
    };

    /** Resources which only available online. */
    @Nonnull
    private static final String[] NETWORK_RESOURCES = {
        "homeos2.html"
    };

    /** Path to location where cache manifest template resource is located. */
    @Nonnull
    private static final String CACHE_MANIFEST_TEMPLATE = "de/syrazo/runtime/service/hcc/impl/http/cache.manifest.template";

    /** Pattern to be used as time stamp for indicating server incarnation. */
    @Nonnull
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /** diagnostics. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CachingManifestHTTPRequestHandler.class);

    /** Line separator for cache manifest content creation. */
    @Nonnull
    private static final String LINE_SEPARATOR = "\n";

    // ~ Instance Members ----------------------------------------------------------------------------------------------------------------------------------

    /**
     * Instance of textual cache manifest. It will be used on any request regarding cache manifest, the same instance will be returned.
     */
    @Nonnull
    protected final CacheManifestResponse cacheManifestResponse;

    // ~ Constructors --------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * This version will directly compute the cache manifest from provided resources and load the cache manifest template. Due to this computational effort
     * on construction, an instance of this class provides the same cache manifest textual content for all invocations of {@link #handleRequest}.
     *
     * @param staticResources static resources known by definitions of resource based HTTP request handler, must not be <code>null</code>
     * @param additionalStaticResources additionally resources known to be cacheable
     *
     * @throws IllegalStateException if the cache manifest template could not be read
     */
    public CachingManifestHTTPRequestHandler(@Nonnull final Collection<StaticResources.PathHandlerPair> staticResources,
            @Nonnull final Collection<StaticResources.PathHandlerPair> additionalStaticResources) {

        final String cacheManifestTemplate;
        try {
            // Without its template the handler cannot be constructed; the IOException is rethrown
            // as IllegalStateException.
            cacheManifestTemplate = StaticResources.loadResource(CACHE_MANIFEST_TEMPLATE);
        }
        catch (final IOException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to load cache manifest template ''{0}'', " + //
                    "due to error: {1}", CACHE_MANIFEST_TEMPLATE, e.getMessage()), e);
        }

        // Taken once per construction. It changes the manifest text on each service start, and any
        // byte change makes browsers re-download the cached resources.
        final String serverTimestamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(Calendar.getInstance().getTime());

        // The HashSet drops pairs that are equal across both collections. Its iteration order is
        // unspecified, so the order of CACHE lines may differ between starts.
        final Set<StaticResources.PathHandlerPair> resourcesToBeCached = new HashSet<>(staticResources);
        resourcesToBeCached.addAll(additionalStaticResources);

        final String cacheSectionContent = generateCacheSectionContent(resourcesToBeCached);
        final String networkSectionContent = generateNetworkSectionContent();
        // Template placeholders: {0} timestamp, {1} CACHE section, {2} NETWORK section.
        // MessageFormat treats single quotes in the template as escapes, so literal quotes there
        // must be doubled.
        final String cacheManifestContent = MessageFormat.format(cacheManifestTemplate, serverTimestamp, cacheSectionContent, networkSectionContent);

        this.cacheManifestResponse = new CacheManifestResponse(cacheManifestContent);
    }

    // ~ Methods -------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Extracts content of CACHE section within cache manifest.
     *
     * @param resources static resource paths known by the definitions of resource based HTTP request handler, must not be <code>null</code>
     *
     * @return content of CACHE section, never <code>null</code>
     */
    @Nonnull
    private static String generateCacheSectionContent(@Nonnull final Set<StaticResources.PathHandlerPair> resources) {
        final StringBuilder content = new StringBuilder();

        for (final StaticResources.PathHandlerPair item : resources) {
            // Null items and items with a null path are skipped.
            if (item != null && toBeIncludedInCacheManifest(item)) {
                content.append(item.getPath());
                content.append(LINE_SEPARATOR);
            }
        }

        // Additional entries bypass the ignore filter; the ".svg" logo is cached even though
        // ".svg" is ignored for served resources.
        for (final String additionalCacheEntry : ADDITIONAL_RESOURCES) {
            content.append(additionalCacheEntry);
            content.append(LINE_SEPARATOR);
        }

        return content.toString();
    }

    /**
     * Extracts content of NETWORK section within cache manifest.
     *
     * @return content of NETWORK section, never <code>null</code>
     */
    @Nonnull
    private static String generateNetworkSectionContent() {
        final StringBuilder content = new StringBuilder();

        // "*" lets every resource not listed under CACHE load from the network. homeos2.html is
        // also ignored for CACHE, so it is always fetched online.
        content.append('*');
        content.append(LINE_SEPARATOR);

        for (final String entry : NETWORK_RESOURCES) {
            content.append(entry);
            content.append(LINE_SEPARATOR);
        }

        return content.toString();
    }

    /**
     * Decides, whether given item should be include in cache manifest.
     *
     * @param item static resource handler item, must not be <code>null</code>
     *
     * @return <code>true</code> if resource should be included in cache manifest, <code>false</code> otherwise
     */
    private static boolean toBeIncludedInCacheManifest(@Nonnull final StaticResources.PathHandlerPair item) {
        assert null != item : "item must be not null";

        final String path = item.getPath();
        if (path == null) {
            return false;
        }

        for (final String ignoredResource : IGNORED_RESOURCES) {
            // Suffix match. For example, "css/app-login.min.css" is excluded by "-login.min.css"
            // and "img/x.svg" by ".svg".
            if (path.endsWith(ignoredResource)) {
                return false;
            }
        }

        return true;
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        try {
            // Only GET returns the manifest. Other methods and any exception fall through to 404.
            if (request.getRequestMethod() == HTTPRequestMethod.GET) {
                return this.cacheManifestResponse;
            }
        }
        catch (final Throwable t) {
            LOGGER.error("Failed to process request", t);
        }

        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
        // nothing to do
    }
}
