package de.syrazo.runtime.service.resident.ui.asset;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Responsible for cache manifest for (offline) caching of static resources by the browser.
 * <p>
 * Note: this handler loads the manifest template from the classpath directly.
 *
 */
public class CachingManifestHTTPRequestHandler implements IOLITEHTTPRequestHandler {

	/**
	 * The static resource suffixes that should never be part of the manifest file.
	 * 
	 */
	@Nonnull
	private static final String[] IGNORED_RESOURCES = { ".map", ".less", ".svg", "-login.min.css", "-login.min.js",
			"login.html", "logout.html", "register.html", "homeos2.html" };

	/**
	 * Additional resources which are always added to the cache section of the manifest.
	 * 
	 */
	@Nonnull
	private static final String[] ADDITIONAL_RESOURCES = { "images/syrazo-logo-gray.svg",
			"../bus/ModelAPICommunicationObject.js", "../bus/ModelAPI.js", "../bus/ModelAPIWebsocketClientFactory.js",
			"../bus/bus-client-bootstrap.js" };

	/**
	 * List of resources that should never be cached.
	 * 
	 */
	@Nonnull
	private static final String[] NETWORK_RESOURCES = { "homeos2.html" };

	/**
	 * The classpath location of the full cache manifest template.
	 * 
	 */
	@Nonnull
	private static final String CACHE_MANIFEST_TEMPLATE = "de/syrazo/runtime/service/resident/ui/asset/cache.manifest.template";

	/**
	 * The pattern of the timestamp written into the cache manifest.
	 * 
	 */
	@Nonnull
	private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * The line separator expected by cache manifest files.
	 * 
	 */
	@Nonnull
	private static final String LINE_SEPARATOR = "\n";

	/**
	 * The response serving {@code GET} requests with the complete cache manifest.
	 * 
	 */
	@Nonnull
	private final IOLITEHTTPResponse cacheManifestResponse;

	/**
	 * Creates a new {@code CachingManifestHTTPRequestHandler} instance.
	 * 
	 * @param staticResources
	 *            the static service resources
	 */
	public CachingManifestHTTPRequestHandler(@Nonnull final Collection<StaticResources.PathHandlerPair> staticResources) {
		// The manifest is built once here, so resources added after construction never appear in
		// it until a new handler is created.
		Objects.requireNonNull(staticResources, "'staticResources' must not be null");
		// The timestamp changes on every construction, so each restart yields a differing manifest
		// and browsers refetch the cache.
		final String serverTimestamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(Calendar.getInstance().getTime());
		final String cacheSectionContent = generateCacheSectionContent(staticResources);
		final String networkSectionContent = generateNetworkSectionContent();

		// The template's placeholders are filled in order: {0} timestamp, {1} cache section, {2}
		// network section. Literal braces or single quotes in the template are interpreted by
		// MessageFormat.
		final String cacheManifestContent = MessageFormat.format(loadTemplate(), serverTimestamp, cacheSectionContent,
				networkSectionContent);
		this.cacheManifestResponse = new CacheManifestResponse(cacheManifestContent);
	}

	@Nonnull
	private static String generateCacheSectionContent(@Nonnull final Collection<StaticResources.PathHandlerPair> staticResources) {
		// Null pairs and excluded paths are skipped; the additional resources are appended after
		// them unconditionally, so an empty input still yields those entries.
		final StringBuilder content = new StringBuilder();
		for (final StaticResources.PathHandlerPair item : staticResources) {
			if (item == null || !toBeIncludedInCacheManifest(item)) {
				continue;
			}
			content.append(item.getPath());
			content.append(LINE_SEPARATOR);
		}
		for (final String additionalCacheEntry : ADDITIONAL_RESOURCES) {
			content.append(additionalCacheEntry);
			content.append(LINE_SEPARATOR);
		}
		return content.toString();
	}

	@Nonnull
	private static String generateNetworkSectionContent() {
		final StringBuilder content = new StringBuilder();
		// The leading asterisk allows any resource not listed in the cache section to be loaded
		// from the network.
		content.append('*');
		content.append(LINE_SEPARATOR);
		for (final String entry : NETWORK_RESOURCES) {
			content.append(entry);
			content.append(LINE_SEPARATOR);
		}
		return content.toString();
	}

	@Nonnull
	private static String loadTemplate() {
		try {
			// A missing or unreadable template makes construction fail with IllegalStateException
			// instead of serving an incomplete manifest.
			return StaticResources.loadResource(CACHE_MANIFEST_TEMPLATE);
		} catch (final IOException e) {
			throw new IllegalStateException(String.format("Failed to load cache manifest template '%s'': %s",
					CACHE_MANIFEST_TEMPLATE, e.getMessage()), e);
		}
	}

	private static boolean toBeIncludedInCacheManifest(@Nonnull final StaticResources.PathHandlerPair item) {
		final String path = item.getPath();
		if (path == null) {
			return false;
		}
		for (final String ignoredResource : IGNORED_RESOURCES) {
			// Matching is by suffix, so "-login.min.js" excludes every file ending with it, and
			// "login.html" also excludes e.g. "xlogin.html".
			if (path.endsWith(ignoredResource)) {
				return false;
			}
		}
		return true;
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
			final String subPath) {
		Objects.requireNonNull(request, "'request' must not be null");
		// Only GET returns the manifest; every other method, including HEAD, yields 405 with no
		// body.
		if (request.getRequestMethod() == HTTPRequestMethod.GET) {
			// The same response object is returned to every caller, so it must stay immutable.
			return cacheManifestResponse;
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.METHOD_NOT_ALLOWED);
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
		// noop
	}

	@Override
	public final String toString() {
		return String.format("%s{cacheManifestResponse=%s}", getClass().getSimpleName(), cacheManifestResponse);
	}

}
