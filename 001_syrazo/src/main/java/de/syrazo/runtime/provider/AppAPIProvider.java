package de.syrazo.runtime.provider;

import static org.apache.commons.lang3.Validate.notNull;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.api.SYRAZOPermissionDeniedException;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to provide APIs to apps.
 */
public class AppAPIProvider implements IOLITEAPIProvider {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(AppAPIProvider.class);
        
	/**
	 * Plain HashMap, so it is only accessed from the synchronized getAPI, which resolves and stores
	 * at most one instance per class.
	 */
	private final Map<Class<? extends IOLITEAPI>, IOLITEAPI> apiCache = new HashMap<Class<? extends IOLITEAPI>, IOLITEAPI>();
	private final AppInstanceIdentifier appInstanceIdentifier;
	private final SYRAZOAppAPIResolver apiResolver;
	private final DisposableScheduler disposableScheduler;

	/**
	 * Instantiates a new AppAPI provider given an app instance identifier and
         * an app API resolver.
	 * 
	 * @param id
	 *            the app instance identifier
	 * @param resolver
	 *            the api resolver
	 * @param scheduler
	 *            the {@link Scheduler} provided by this provider
	 */
	public AppAPIProvider(AppInstanceIdentifier id,
			SYRAZOAppAPIResolver resolver, DisposableScheduler scheduler) {
		this.appInstanceIdentifier = notNull(id, "id must not be null");
		this.apiResolver = notNull(resolver, "resolver must not be null");
		this.disposableScheduler = notNull(scheduler,
				"scheduler must not be null");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.api.IOLITEAPIProvider#isAPIAvailable(java.lang.Class)
	 */
	@Override
	public final boolean isAPIAvailable(
			Class<? extends IOLITEAPI> apiClass) {
		notNull(apiClass, "apiClass must not be null");
		LOGGER.trace(
				"Checking whether the apiClass '{}' is available for app '{}'",
				apiClass.getSimpleName(), appInstanceIdentifier);

		return apiResolver.isAccessPermitted(appInstanceIdentifier, apiClass);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.syrazo.api.IOLITEAPIProvider#getAPI(java.lang.Class)
	 */
	@Override
	public final synchronized <T extends IOLITEAPI> T getAPI(Class<T> apiClass)
			throws IOLITEAPINotResolvableException,
			SYRAZOPermissionDeniedException {

		notNull(apiClass, "apiClass must not be null");
		// The cache is checked before any permission check, so once an API has been handed out,
		// later calls return it even if the app's permission has since been revoked.
		IOLITEAPI cachedApi = apiCache.get(apiClass);

		if (cachedApi != null) {
			LOGGER.trace(
					"API {} was requested. The cached wrapper instance is returned.",
					apiClass.getSimpleName());
			return apiClass.cast(cachedApi);
		}

		// Permission is checked here and again inside the resolver's getAPI, so a denial surfaces
		// as SYRAZOPermissionDeniedException rather than the resolver's SecurityException.
		if (!apiResolver.isAccessPermitted(appInstanceIdentifier, apiClass)) {
			throw new SYRAZOPermissionDeniedException(String.format(
					"Access to API '%s' not allowed for app identified by '%s'.",
					apiClass.getSimpleName(), appInstanceIdentifier.value));
		}

		T api = apiResolver.getAPI(appInstanceIdentifier, apiClass);
		// Caching happens only after a successful resolve; a thrown exception leaves the cache
		// untouched, so the next call retries.
		apiCache.put(apiClass, api);
		LOGGER.trace(
				"API {} was requested. A new cached wrapper instance is returned.",
				apiClass.getSimpleName());
		return api;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.api.IOLITEAPIProvider#getAvailableAPIs()
	 */
	@Override
	public final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {
		// Not cached: every call re-queries the resolver, so the result reflects current
		// permissions.
		Set<Class<? extends IOLITEAPI>> availableAPIsForApp = apiResolver
				.getAvailableAPIsFor(appInstanceIdentifier);
		LOGGER.trace("Available APIs for app {} are: {}",
				appInstanceIdentifier, availableAPIsForApp);
		return availableAPIsForApp;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.syrazo.api.IOLITEAPIProvider#getScheduler()
	 */
	@Override
	public synchronized Scheduler getScheduler() {
		return disposableScheduler.getScheduler();
	}
}
