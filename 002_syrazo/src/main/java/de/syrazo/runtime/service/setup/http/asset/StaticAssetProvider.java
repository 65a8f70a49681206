/*
 * Publishes classpath resources under an asset path through the HTTP service facade, as a
 * start/stop state machine. Starting builds a StartedState whose constructor scans the asset path
 * and registers one URL handle per resource. Each resource ending in index.html gets a second
 * handle at its directory path. Stopping removes every collected handle and returns to a fresh
 * StoppedState that keeps the same facade and path. start, stop and setState share this object's
 * lock, so state switches are serialized.
 */
package de.syrazo.runtime.service.setup.http.asset;

import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaticAssetProvider implements AssetProvider {
	
	private interface ProviderState {
		
		void start(@Nonnull StaticAssetProvider context) throws IOLITEHTTPServiceException;
		
		void stop(@Nonnull StaticAssetProvider context);
		
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StaticAssetProvider.class);
	
	/**
	 * Holds either StoppedState or StartedState. Each state rejects the call that would repeat it
	 * with IllegalStateException.
	 */
	@Nonnull
	private ProviderState state;
	
	public StaticAssetProvider(@Nonnull HTTPServiceFacade httpServiceFacade, @Nonnull String relativeAssetPath) {
		Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
		Objects.requireNonNull(relativeAssetPath, "'relativeAssetPath' must not be null");
		this.state = new StoppedState(httpServiceFacade, relativeAssetPath);
	}
	
	@Override
	public final synchronized void start() throws IOLITEHTTPServiceException {
		state.start(this);
	}
	
	@Override
	public final synchronized void stop() {
		state.stop(this);
	}
	
	private synchronized void setState(@Nonnull ProviderState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		this.state = newState;
	}
	
	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}
	
	private static final class StoppedState implements ProviderState {
		
		@Nonnull
		private final String assetPath;
		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;
		
		private StoppedState(@Nonnull HTTPServiceFacade serviceFacade, @Nonnull String relativeAssetPath) {
			this.httpServiceFacade = serviceFacade;
			this.assetPath = relativeAssetPath;
		}
		
		@Override
		public void start(@Nonnull StaticAssetProvider context) {
			try {
				// Hosting happens inside the StartedState constructor. If it throws, setState is
				// never reached, the provider stays stopped, and the failure surfaces as
				// IllegalStateException.
				context.setState(new StartedState(httpServiceFacade, assetPath));
			} catch (IOLITEHTTPServiceException e) {
				throw new IllegalStateException("Failed to host static resources: " + e.getMessage(), e);
			}
		}
		
		@Override
		public void stop(@Nonnull StaticAssetProvider context) {
			throw new IllegalStateException("Already stopped.");
		}
		
		@Override @Nonnull
		public String toString() {
			return "STOPPED";
		}
		
	}
	
	private static final class StartedState implements ProviderState {
		
		@Nonnull
		private static final String CACHE_MANIFEST_URL = "cache.manifest";
		/**
		 * Case-insensitive and anchored at the end, with group 1 capturing the trailing
		 * "index.html".
		 */
		@Nonnull
		private static final Pattern INDEX_MATCHER = Pattern.compile("(?i).*(index\\.html)$");
		
		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;
		@Nonnull
		private final Collection<HTTPServiceFacade.URLHandle> urlHandles = new HashSet<>();
		@Nonnull
		private final String assetRootPath;
		
		private StartedState(@Nonnull HTTPServiceFacade serviceFacade, @Nonnull String relativeAssetPath) throws IOLITEHTTPServiceException {
			this.httpServiceFacade = serviceFacade;
			this.assetRootPath = relativeAssetPath;
			// Runs during construction, so a StartedState only exists once hosting has returned
			// normally.
			this.hostAssets();
			LOGGER.debug("Cache manifest is now available at '{}'", CACHE_MANIFEST_URL);
		}
		
		private void hostAssets() throws IOLITEHTTPServiceException {
			// A missing asset root is logged and not thrown, so the provider still becomes started
			// but serves nothing.
			if(!StaticResources.getResourceURI(assetRootPath).isPresent()) {
				LOGGER.error("Assets not found at '{}': User interface will not be available.", assetRootPath);
				return;
			}
			// The scan result maps each resource URI to its web path and handler.
			final Map<URI, StaticResources.PathHandlerPair> handlerMap = new HashMap<>(StaticResources.scanClasspath(assetRootPath));
			for(StaticResources.PathHandlerPair pair: handlerMap.values()) {
				final String webServicePath = pair.getPath();
				final IOLITEHTTPRequestHandler handler = pair.getHandler();
				urlHandles.add(httpServiceFacade.handle(webServicePath).with(handler));
				// index pages are also served at their directory path
				final Matcher indexMatcher = INDEX_MATCHER.matcher(webServicePath);
				if(indexMatcher.find()) {
					// indexMatcher.start(1) is the offset where "index.html" begins, so
					// "/ui/index.html" is also served at "/ui/". The same handler object serves
					// both URLs.
					urlHandles.add(httpServiceFacade.handle(webServicePath.substring(0, indexMatcher.start(1))).with(handler));
				}
				LOGGER.trace("Service static resource '{}' with handler '{}'.", webServicePath, handler);
			}
			// This count is of resources, not of handles, so index pages are counted once here.
			LOGGER.debug("Found and served {} static resources.", handlerMap.size());
		}
		
		@Override
		public void start(@Nonnull StaticAssetProvider context) {
			throw new IllegalStateException("Already started.");
		}

		@Override
		public void stop(@Nonnull StaticAssetProvider context) {
			// The handle count logged next includes the extra index handles. For example, 10
			// resources with one index page give 11.
			urlHandles.forEach(HTTPServiceFacade.URLHandle::remove);
			LOGGER.debug("Stopped serving {} static resources.", urlHandles.size());
			// The new StoppedState gets the same facade and path, so a later start rescans and
			// registers the assets again.
			context.setState(new StoppedState(httpServiceFacade, assetRootPath));
		}
		
		@Override @Nonnull
		public String toString() {
			return "STARTED";
		}
		
	}
	
}
