package de.syrazo.app.api.frontend.util;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.common.requesthandler.StaticResources.PathHandlerPair;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class provided for handling the cleanup in case of registered handlers and the like.
 *
 */

public final class FrontendAPIUtility {

	/**
	 * Also used by the nested disposeable to log paths that fail to unregister.
	 */
	static final transient Logger LOG = LoggerFactory.getLogger(FrontendAPIUtility.class);

	/**
	 * On dispose, unregisters every stored path. A failure is logged and the remaining paths are
	 * still tried.
	 */
	private static final class FrontendAPIHandlersDisposeable extends AbstractDisposeable {

		private final FrontendAPI api;
		/**
		 * The collection is kept as given, not copied, and it is cleared on dispose. From the
		 * register methods it is their own HashSet, so nothing else holds it.
		 */
		private final Collection<String> registeredPaths;

		FrontendAPIHandlersDisposeable(FrontendAPI frontendAPI, Collection<String> paths) {
			if(frontendAPI == null) {
				throw new IllegalArgumentException("'frontendAPI' argument must not be null");
			}
			if(paths == null) {
				throw new IllegalArgumentException("'paths' argument must not be null");
			}
			this.api = frontendAPI;
			this.registeredPaths = paths;
		}

		@Override
		protected void disposeHook() {
			for(String registeredPath : this.registeredPaths) {
				try {
					this.api.unregister(registeredPath);
				}
				catch(FrontendAPIException e) {
					LOG.warn("Failed to unregistred path '{}' in Frontend API due to error: {}", registeredPath, e.getMessage(), e);
				}
			}
			// Cleared after the loop, so a repeated run of this hook finds no paths to unregister.
			this.registeredPaths.clear();
		}
	}

	private FrontendAPIUtility() {
		// just to prevent initialization
		throw new UnsupportedOperationException();
	}

	/**
	 * Registers the handlers provided by the given {@link Map} instance to the Frontend APIs {@link FrontendAPI#registerRequestHandler(String, IOLITEHTTPRequestHandler)}.
	 * In case on any error during registration correctly registered handlers up to that point are removed via {@link FrontendAPI#unregister(String)}
	 * and an exception is thrown. The returned {@link Disposeable} instance can be seen as a cookie to unregister the handlers all at once
	 *
	 * @param API Frontend API instance to which handlers are registered
	 * @param handlersMap map containing values of type {@link PathHandlerPair}
	 * @return {@link Disposeable} instance which may be disposed to remove the registered handlers at the Frontend API all at once again
	 * @throws FrontendAPIException in case registration of one of the given handlers in that Map failed, the cause of the failures is also given in the exceptions body
	 */
	public static Disposeable registerHandlers(FrontendAPI API, Map<URI, PathHandlerPair> handlersMap) throws FrontendAPIException {
		// Only the map's values are registered; the URI keys are ignored.
		if(handlersMap == null) {
			throw new IllegalArgumentException("'resourcesMap' argument must not be null");
		}
		return registerHandlers(API, handlersMap.values());
	}

	/**
	 * Registers the handlers provided by the given {@link Map} instance to the Frontend APIs {@link FrontendAPI#registerPublicRequestHandler(String, IOLITEHTTPRequestHandler)}.
	 * In case on any error during registration correctly registered handlers up to that point are removed via {@link FrontendAPI#unregister(String)}
	 * and an exception is thrown. The returned {@link Disposeable} instance can be seen as a cookie to unregister the handlers all at once
	 *
	 * @param API Frontend API instance to which handlers are registered
	 * @param handlersMap of type {@link PathHandlerPair}
	 * @return {@link Disposeable} instance which may be disposed to remove the registered handlers at the Frontend API all at once again
	 * @throws FrontendAPIException in case registration of one of the given handlers in that Map failed, the cause of the failures is also given in the exceptions body
	 */
	public static Disposeable registerPublicHandlers(FrontendAPI API, Map<URI, PathHandlerPair> handlersMap) throws FrontendAPIException {
		// Only the map's values are registered; the URI keys are ignored.
		if(handlersMap == null) {
			throw new IllegalArgumentException("'resourcesMap' argument must not be null");
		}
		return registerPublicHandlers(API, handlersMap.values());
	}

	/**
	 * Registers the handlers provided by the given {@link Collection} instance to the Frontend APIs {@link FrontendAPI#registerRequestHandler(String, IOLITEHTTPRequestHandler)}.
	 * In case on any error during registration correctly registered handlers up to that point are removed via {@link FrontendAPI#unregister(String)}
	 * and an exception is thrown. The returned {@link Disposeable} instance can be seen as a cookie to unregister the handlers all at once
	 *
	 * @param API Frontend API instance to which handlers are registered
	 * @param handlers {@link Collection} containing values of type {@link PathHandlerPair}
	 * @return {@link Disposeable} instance which may be disposed to remove the registered handlers at the Frontend API all at once again
	 * @throws FrontendAPIException in case registration of one of the given handlers in that Collection failed, the cause of the failures is also given in the exceptions body
	 */
	public static Disposeable registerHandlers(FrontendAPI API, Collection<PathHandlerPair> handlers) throws FrontendAPIException {
		if(API == null) {
			throw new IllegalArgumentException("'api' argument must not be null");
		}
		if(handlers == null) {
			throw new IllegalArgumentException("'handlers' argument must not be null");
		}

		/*
		 * the following registered paths will be removed again in case of a registration error
		 */
		Collection<String> registeredPaths = new HashSet<String>();
		// Holding the collection's monitor keeps out writers that lock the same object during
		// iteration, such as a Collections.synchronizedCollection. Writers that do not lock it can
		// still modify it.
		synchronized (handlers) {
			for(PathHandlerPair pathHandlerPair : handlers) {
				try {
					// The path is recorded only after this call succeeds, so a rollback never
					// unregisters the path whose registration failed.
					API.registerRequestHandler(pathHandlerPair.getPath(), pathHandlerPair.getHandler());
				}
				catch (FrontendAPIException e) {
					// in case of an error remove successfully registered handlers again
					for(String registeredPath : registeredPaths) {
						// A rollback failure is logged and skipped, so every earlier path is still
						// tried and the original error is the one rethrown.
						try {
							API.unregister(registeredPath);
						}
						catch(FrontendAPIException e2) {
							LOG.warn("Registration of handlers failed, cleaning up handlers registered until now. Failed to unregistred path '{}' in Frontend API due to error: {}", registeredPath, e2.getMessage(), e2);
						}
					}
					// After rollback, the only paths left registered are those whose unregister
					// failed.
					throw e;
				}
				// Duplicate paths in the input are recorded once, so rollback and dispose call
				// unregister once per path.
				registeredPaths.add(pathHandlerPair.getPath());
			}
		}
		// The set passes to the disposeable. An empty input gives a disposeable that unregisters
		// nothing.
		return new FrontendAPIHandlersDisposeable(API, registeredPaths);
	}

	/**
	 * Registers the handlers provided by the given {@link Collection} instance to the Frontend APIs {@link FrontendAPI#registerPublicRequestHandler(String, IOLITEHTTPRequestHandler)}.
	 * In case on any error during registration correctly registered handlers up to that point are removed via {@link FrontendAPI#unregister(String)}
	 * and an exception is thrown. The returned {@link Disposeable} instance can be seen as a cookie to unregister the handlers all at once
	 *
	 * @param API Frontend API instance to which handlers are registered
	 * @param handlers {@link Collection} containing values of type {@link PathHandlerPair}
	 * @return {@link Disposeable} instance which may be disposed to remove the registered handlers at the Frontend API all at once again
	 * @throws FrontendAPIException in case registration of one of the given handlers in that Collection failed, the cause of the failures is also given in the exceptions body
	 */
	public static Disposeable registerPublicHandlers(FrontendAPI API, Collection<PathHandlerPair> handlers) throws FrontendAPIException {
		if(API == null) {
			throw new IllegalArgumentException("'api' argument must not be null");
		}
		if(handlers == null) {
			throw new IllegalArgumentException("'handlers' argument must not be null");
		}

		/*
		 * the following registered paths will be removed again in case of a registration error
		 */
		Collection<String> registeredPaths = new HashSet<String>();
		// Same locking, rollback and rethrow as registerHandlers. Only the register call differs;
		// removal still goes through unregister.
		synchronized (handlers) {
			for(PathHandlerPair pathHandlerPair : handlers) {
				try {
					API.registerPublicRequestHandler(pathHandlerPair.getPath(), pathHandlerPair.getHandler());
				}
				catch (FrontendAPIException e) {
					// in case of an error remove successfully registered handlers again
					for(String registeredPath : registeredPaths) {
						try {
							API.unregister(registeredPath);
						}
						catch(FrontendAPIException e2) {
							LOG.warn("Registration of handlers failed, cleaning up handlers registered until now. Failed to unregistred path '{}' in Frontend API due to error: {}", registeredPath, e2.getMessage(), e2);
						}
					}
					throw e;
				}
				// Duplicate paths are recorded once, so unregister runs once per path.
				registeredPaths.add(pathHandlerPair.getPath());
			}
		}
		return new FrontendAPIHandlersDisposeable(API, registeredPaths);
	}
}
