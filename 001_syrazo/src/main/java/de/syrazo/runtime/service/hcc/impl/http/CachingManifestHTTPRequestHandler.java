/*
 * Serves an HTML application cache manifest that is built once, in the constructor, from a
 * template, a creation timestamp and a set of resource paths. Static resource paths that end in an
 * ignored suffix are left out of the cache section, and the fixed ADDITIONAL_RESOURCES entries are
 * always appended to it. The network section lists a wildcard plus homeos2.html. Every GET returns
 * the same prebuilt response, and any other method gets 404.
 */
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

public final class CachingManifestHTTPRequestHandler implements IOLITEHTTPRequestHandler {
    /**
     * Fixed 200 response with type text/cache-manifest in UTF-8, no cookies and no extra headers;
     * its body is the string passed in at construction.
     */
    private static final class CacheManifestResponse extends IOLITEHTTPTextResponse {
        @Nonnull
        private final String content;

        protected CacheManifestResponse(@Nonnull String cacheManifestContent) {
            this.content = cacheManifestContent;
        }

        @Nonnull
        @Override
        public String getContentType() {
            return "text/cache-manifest";
        }

        @Nonnull
        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Nonnull
        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Nonnull
        @Override
        protected String getCharset() {
            return "UTF-8";
        }

        @Nonnull
        @Override
        protected String getStringContent() {
            return content;
        }
    }

    @Nonnull
    private static final String[] IGNORED_RESOURCES = {".map", ".less", ".svg", "-login.min.css", "-login.min.js", "login.html", "logout.html", "register.html", "homeos2.html"};

    @Nonnull
    private static String[] ADDITIONAL_RESOURCES = {"images/syrazo-logo-gray.svg", "../bus/ModelAPICommunicationObject.js", "../bus/ModelAPI.js", "../bus/ModelAPIWebsocketClientFactory.js", "../bus/bus-client-bootstrap.js"};

    @Nonnull
    private static final String[] NETWORK_RESOURCES = {"homeos2.html"};

    @Nonnull
    private static final String CACHE_MANIFEST_TEMPLATE = "de/syrazo/runtime/service/hcc/impl/http/cache.manifest.template";

    @Nonnull
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CachingManifestHTTPRequestHandler.class);

    @Nonnull
    private static final String LINE_SEPARATOR = "\n";

    @Nonnull
    protected final CacheManifestResponse cacheManifestResponse;

    public CachingManifestHTTPRequestHandler(@Nonnull Collection<StaticResources.PathHandlerPair> staticResources, @Nonnull Collection<StaticResources.PathHandlerPair> additionalStaticResources) {
        String cacheManifestTemplate;
        try {
            cacheManifestTemplate = StaticResources.loadResource(CACHE_MANIFEST_TEMPLATE);
        } catch (final IOException ex) {
            // The doubled quotes are MessageFormat escapes and print the resource name in single
            // quotes.
            throw new IllegalStateException(MessageFormat.format("Failed to load cache manifest template ''{0}'', due to error: {1}", CACHE_MANIFEST_TEMPLATE, ex.getMessage()), ex);
        }
        // Formatted in the default time zone at construction, so each new handler instance
        // produces different manifest bytes.
        String serverTimestamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(Calendar.getInstance().getTime());
        // The HashSet merges both collections and drops entries that are equal under
        // PathHandlerPair's equals; its iteration order, and so the line order of the cache
        // section, is unspecified.
        Set<StaticResources.PathHandlerPair> resourcesToBeCached = new HashSet<>(staticResources);
        resourcesToBeCached.addAll(additionalStaticResources);
        String cacheSectionContent = generateCacheSectionContent(resourcesToBeCached);
        String networkSectionContent = generateNetworkSectionContent();
        // Single quotes inside the template follow MessageFormat quoting rules.
        String cacheManifestContent = MessageFormat.format(cacheManifestTemplate, serverTimestamp, cacheSectionContent, networkSectionContent);
        this.cacheManifestResponse = new CacheManifestResponse(cacheManifestContent);
    }

    @Nonnull
    private static String generateCacheSectionContent(@Nonnull Set<StaticResources.PathHandlerPair> resources) {
        final StringBuilder content = new StringBuilder();

        for (StaticResources.PathHandlerPair item : resources) {
            // Null items and items with null paths are skipped rather than failing the build.
            if (item != null && toBeIncludedInCacheManifest(item)) {
                content.append(item.getPath());
                content.append(LINE_SEPARATOR);
            }
        }

        for (String additionalCacheEntry : ADDITIONAL_RESOURCES) {
            content.append(additionalCacheEntry);
            content.append(LINE_SEPARATOR);
        }

        return content.toString();
    }

    @Nonnull
    private static String generateNetworkSectionContent() {
        final StringBuilder content = new StringBuilder();
        // The "*" line comes first, giving "*\nhomeos2.html\n".
        content.append('*');
        content.append(LINE_SEPARATOR);

        for (final String entry : NETWORK_RESOURCES) {
            content.append(entry);
            content.append(LINE_SEPARATOR);
        }

        return content.toString();
    }

    private static boolean toBeIncludedInCacheManifest(@Nonnull StaticResources.PathHandlerPair item) {
        assert item != null : "item must be not null";
        final String path = item.getPath();

        if (path == null) {
            return false;
        }

        for (String ignoredResource : IGNORED_RESOURCES) {
            if (path.endsWith(ignoredResource)) {
                return false;
            }
        }

        return true;
    }

    @Nonnull
    @Override
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        try {
            if (request.getRequestMethod() == HTTPRequestMethod.GET) {
                return cacheManifestResponse;
            }
        } catch (final Throwable t) {
            // A failure while checking the method falls through to the 404 below.
            LOGGER.error("Failed to process request", t);
        }

        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
    }

    @Override
    public void handlerRemoved(final String mapping, final EntityIdentifier entityID) {
    }
}
