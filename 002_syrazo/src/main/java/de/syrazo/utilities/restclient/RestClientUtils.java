/*
 * Static factories that reject a null URI or SSLContext through Validate, which throws
 * NullPointerException, and then return a RestClient for the given API URI.
 */
package de.syrazo.utilities.restclient;

import java.net.URI;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;

public class RestClientUtils {

    /**
     * Throws so that no instance can be created, not even through reflection.
     */
    private RestClientUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    @Nonnull
    public static RestClient createRestClient(@Nonnull URI apiURI) {
        Validate.notNull(apiURI, "apiURI must not be null");

        return new InsecureRestClient(apiURI);
    }

    @Nonnull
    public static RestClient createRestClient(@Nonnull URI apiURI, @Nonnull SSLContext context) {
        Validate.notNull(apiURI, "apiURI must not be null");
        Validate.notNull(context, "context must not be null");

        return new TLSRestClient(apiURI, context);
    }

}
