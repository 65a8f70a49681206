/*
 * Serves the static asset resources found under the classpath asset root as public URL handlers,
 * plus a generated cache manifest, and removes them again on stop. The controller hands start and
 * stop to a current state object, which is either stopped or started, and each state replaces
 * itself through setState, so calling start twice or stop twice throws IllegalStateException. A
 * started state owns every URL handle it registered and passes the facade on to the next stopped
 * state, so the controller can be started again. The public start and stop are synchronized on the
 * controller, so transitions do not interleave.
 */
package de.syrazo.runtime.service.resident.ui.asset;

import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.resident.ui.controller.ControllerStartException;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Responsible for static (asset) resources:
 * <ul>
 * <li>AngularJS code</li>
 * <li>Images</li>
 * <li>Icons</li>
 * <li>etc.</li>
 * </ul>
 * This class is thread-safe.
 *
 */
public class StaticAssetController implements UserInterfaceController {

	/**
	 * Its constructor does all the registration, so creating this state is what starting means.
	 */
	private static final class StartedState implements ControllerState {

		/**
		 * The URL path the cache manifest is served at.
		 * 
		 */
		@Nonnull
		private static final String CACHE_MANIFEST_URL = "cache.manifest";

		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;

		@Nonnull
		private final Collection<HTTPServiceFacade.URLHandle> urlHandles;

		@Nonnull
		private final HTTPServiceFacade.URLHandle cacheManifestHandle;

		/**
		 * Scans the asset root, registers one public handler per found resource, then registers
		 * the manifest handler built from the same pairs. If the root is absent the map stays
		 * empty, so the manifest is still served but its cache section holds only the fixed
		 * additional entries.
		 */
		private StartedState(@Nonnull final HTTPServiceFacade serviceFacade) throws IOLITEHTTPServiceException {
			this.urlHandles = new HashSet<>();
			this.httpServiceFacade = serviceFacade;
			final Map<URI, StaticResources.PathHandlerPair> handlerMap = new HashMap<>();
			if (StaticResources.getResourceURI(RELATIVE_ROOT_ASSET_CLASSPATH).isPresent()) {
				handlerMap.putAll(StaticResources.scanClasspath(RELATIVE_ROOT_ASSET_CLASSPATH));
				for (final StaticResources.PathHandlerPair pair : handlerMap.values()) {
					final String path = pair.getPath();
					final IOLITEHTTPRequestHandler handler = pair.getHandler();
					urlHandles.add(httpServiceFacade.handle(path).forPublicAccess().with(handler));
				}
				LOGGER.debug("Found and served {} static resources.", handlerMap.size());
			} else {
				LOGGER.error("Assets not found at '{}': User interface will not be available.",
						RELATIVE_ROOT_ASSET_CLASSPATH);
			}
			// Registered without forPublicAccess, unlike the asset handlers above.
			this.cacheManifestHandle = httpServiceFacade.handle(CACHE_MANIFEST_URL)
					.with(new CachingManifestHTTPRequestHandler(handlerMap.values()));
			LOGGER.debug("Cache manifest is now available at '{}'", CACHE_MANIFEST_URL);
		}

		@Override
		public void start(@Nonnull final StaticAssetController context) {
			throw new IllegalStateException("Already started.");
		}

		@Override
		public void stop(@Nonnull final StaticAssetController context) {
			// Handles are removed before the state switch, so a later start registers fresh
			// handles on the same facade.
			this.urlHandles.forEach(HTTPServiceFacade.URLHandle::remove);
			this.cacheManifestHandle.remove();
			// The set is not cleared, so this count is the number of handles that were registered.
			LOGGER.debug("Stopped serving {} static resources.", this.urlHandles.size());
			// The facade is passed on so that a later start can register again.
			context.setState(new StoppedState(httpServiceFacade));
		}

		@Override
		@Nonnull
		public String toString() {
			return "STARTED";
		}

	}

	private static final class StoppedState implements ControllerState {

		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;

		private StoppedState(@Nonnull final HTTPServiceFacade serviceFacade) {
			this.httpServiceFacade = serviceFacade;
		}

		@Override
		public void start(@Nonnull final StaticAssetController context) throws ControllerStartException {
			try {
				// The state changes only if the StartedState constructor completes; on an
				// IOLITEHTTPServiceException the controller stays stopped and the cause is
				// wrapped.
				context.setState(new StartedState(httpServiceFacade));
				return;
			} catch (final IOLITEHTTPServiceException e) {
				throw new ControllerStartException(e.getMessage(), e);
			}
		}

		@Override
		public void stop(@Nonnull final StaticAssetController context) {
			throw new IllegalStateException("Already stopped.");
		}

		@Override
		@Nonnull
		public String toString() {
			return "STOPPED";
		}

	}

	/**
	 * The unified logging facility.
	 *
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(StaticAssetController.class);

	/**
	 * The relative classpath root of static asset resources.
	 *
	 */
	@Nonnull
	private static final String RELATIVE_ROOT_ASSET_CLASSPATH = "resident/assets";

	/**
	 * The current controller state.
	 *
	 */
	@Nonnull
	private ControllerState state;

	/**
	 * Creates a new {@code StaticAssetController} instance.
	 *
	 * @param httpServiceFacade
	 *            the HTTP service facade
	 */
	public StaticAssetController(@Nonnull final HTTPServiceFacade httpServiceFacade) {
		Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
		// A new controller begins in the stopped state.
		this.state = new StoppedState(httpServiceFacade);
	}

	/**
	 * Synchronized and reentrant, because start and stop already hold the monitor when the states
	 * call this.
	 */
	private synchronized void setState(@Nonnull final ControllerState newState) {
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		this.state = newState;
	}

	/**
	 * Both arguments are only null-checked; the state transition uses neither.
	 */
	@Override
	public final synchronized void start(@Nonnull final Scheduler scheduler,
			@Nonnull final Collection<SYRAZOUser> initialUsers) throws ControllerStartException {
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");
		state.start(this);
	}

	@Override
	public final synchronized void stop() {
		state.stop(this);
	}

	private interface ControllerState {

		/**
		 * Starts the controller in the given server context.
		 * 
		 * @param context
		 *            the pertaining server context
		 * @throws ControllerStartException
		 *             if and only if the controller could not be started
		 */
		void start(@Nonnull StaticAssetController context) throws ControllerStartException;

		/**
		 * Stops the controller in the given server context.
		 * 
		 * @param context
		 *            the pertaining server context
		 */
		void stop(@Nonnull StaticAssetController context);

	}

	@Override
	public final String toString() {
		return String.format("%s{state=%s}", getClass().getSimpleName(), state);
	}

	@Override
	public void userChanged(@Nonnull final SYRAZOUser userInfo) {
		// noop
	}

	@Override
	public void userCreated(@Nonnull final SYRAZOUser user) {
		// noop
	}

	@Override
	public void userRemoved(@Nonnull final UserIdentifier user) {
		// noop
	}

}
