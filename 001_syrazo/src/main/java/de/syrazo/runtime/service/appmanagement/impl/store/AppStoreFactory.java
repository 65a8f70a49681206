package de.syrazo.runtime.service.appmanagement.impl.store;

import java.io.IOException;
import java.net.URISyntaxException;

import javax.net.ssl.SSLContext;

/**
 * A factory interface for creating {@link AppStore} instances.
 * 
 * See {@link AppStores} for more information on application stores and their related protocols.
 *
 */
interface AppStoreFactory {

    /**
     * Parses the given app store string and returns the resulting {@link AppStore} object.
     *
     * @param storeName
     *            the store's name.
     * @param storeUrl
     *            the store's URL string.
     * @param sslContext
     * 			  the SSLContext to use. 		  
     * @return the {@link AppStore} object for the given string.
     * @throws IOException
     *             if an I/O error occurs.
     * @throws URISyntaxException
     *             if the given URL string has an invalid syntax.
     */
	AppStore create(final String storeName, final String storeUrl, SSLContext sslContext) throws IOException, URISyntaxException;
	    
	
}
