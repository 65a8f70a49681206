package de.syrazo.app.api.frontend;

import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;

/**
 * Provides a processor for the frontend API.
 */
public interface FrontendAPIRequestProcessor {

	/**
	 * Register a default request handler.
	 * 
	 * @param requestHandler Request handler. Assumed to be not null.
	 * @throws FrontendAPIException
	 */
	void registerDefaultRequestHandler(IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException;

	/**
	 * Registers the given request handler under the given sub path.
	 * 
	 * @param requestHandler Request handler. Assumed to be not null.
	 * @param path sub path.
	 * @return the full URI of the registered handler.
	 * @throws FrontendAPIException 
	 */
	String registerRequestHandler(String path, IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException;

	/**
	 * Registers the given static resource.
	 * @param path the sub path that will be used for the resource. Assumed to be not null.
	 * @param resourcePath the name of the resource within your app's class path. Assumed to be not null.
	 * @return the full URI of the registered resource.
	 * @throws FrontendAPIException 
	 */
	String registerClasspathStaticResource(String path, String resourcePath) throws FrontendAPIException;

	/**
	 * Unregister the mapping of a static resource.
	 * 
	 * @param path path. Cannot be null.
	 * @throws FrontendAPIException
	 */
	void unregister(String path) throws FrontendAPIException;

	/**
	 * Unregister all mappings.
	 * 
	 * @throws FrontendAPIException
	 */
	void unregisterAll() throws FrontendAPIException;

	/**
	 * Returns the base URI which will be used as root-path for registered request handler.
	 * 
	 * @return server URI, not null.
	 */
	String getBaseURI();

	/**
	 * Register a public request handler.
	 * 
	 * @param path path under the public root path which should be used for the handler.
	 * @param requestHandler Request handler. Assumed to be not null.
	 * @return the full URI of the registered handler.
	 * @throws FrontendAPIException
	 */
	String registerPublicRequestHandler(String path, IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException;

	/**
	 * Register a public static resource.
	 * 
	 * @param path sub path under the public root path which should be used for the handler.
	 * @param resourcePath name of the resource within your app's class path.
	 * @return the full URI of the registered resource.
	 * @throws FrontendAPIException
	 */
	String registerPublicClasspathStaticResource(String path, String resourcePath) throws FrontendAPIException;
}
