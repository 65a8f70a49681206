package de.syrazo.app.api.frontend;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.frontend.impl.FrontendAPIImplFactory;

/**
 * The FrontendAPI allows an application will be able to register component for HTTP access.
 * In particular, it gives the ability to register and unregister web pages and their resources for applications.
 * There is a way to register single files, directories, or a request handler to provide dynamic data.    
 */
public interface FrontendAPI extends FrontendAPIRequestProcessor, IOLITEAPIEObject {
	
	/**
	 * Factory method for {@link FrontendAPI} instance.
	 * You should use this method to create any FrontendAPI instance.
	 * 
	 * @param processor FrontendAPI request processor. It is assumed to be not null.
	 * @return A new FrontendAPI instance, which uses the specified {@link FrontendAPIRequestProcessor} to process API requests.
	 */
	public final static class Factory {
		/**
		 * Every call creates a new FrontendAPI around the given processor, and all API calls are
		 * passed on to it; no instance is cached or shared.
		 */
		public static FrontendAPI create(FrontendAPIRequestProcessor processor) {
			return FrontendAPIImplFactory.create(processor);
		}
	}
}
