/*
 * Builds an SSLContext from four resources in global storage: a trust store, its password, a
 * client key store and its password. The setters record trimmed resource names and must be called
 * before create. When any of the four names is still unset, create falls back to a default TLS
 * context from TLSContextBuilder.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.impl.storage.CombiningServiceAccessor;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SSLContextFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(SSLContextFactory.class);

    /**
     * Each name stays null until its setter receives a non-blank value; create checks all four.
     */
    private String trustStoreResourcedName = null;
    private String trustStorePasswordResourceName = null;
    private String clientKeyStoreResourceName = null;
    private String clientKeyStorePasswordResourceName = null;

    public final void setTrustStoreResourceName(String resourceName) {
        // Null or blank input is ignored and keeps any earlier name, so setting "store" and then "
        // " leaves "store".
        if (isNullOrEmpty(resourceName)) {
            return;
        }
        // Stored trimmed, so " truststore " is looked up as "truststore".
        trustStoreResourcedName = resourceName.trim();
    }

    public final void setTrustStorePasswordResourceName(String resourceName) {
        if (isNullOrEmpty(resourceName)) {
            return;
        }
        trustStorePasswordResourceName = resourceName.trim();
    }

    public final void setClientKeyStoreResourceName(String resourceName) {
        if (isNullOrEmpty(resourceName)) {
            return;
        }
        clientKeyStoreResourceName = resourceName.trim();
    }

    public final void setClientKeyStorePasswordResourceName(String resourceName) {
        if (isNullOrEmpty(resourceName)) {
            return;
        }
        clientKeyStorePasswordResourceName = resourceName.trim();
    }

    private boolean isNullOrEmpty(String subject) {
        // Trims before measuring, so whitespace-only names count as empty.
        return subject == null || subject.trim().length() == 0;
    }

    public final SSLContext create(CombiningServiceAccessor serviceAccessor) throws IOException, ConnectionInitializationException {
        Validate.notNull(serviceAccessor, "serviceAccessor must not be null");

        // Partial configuration, such as only the trust store being set, still yields the default
        // context, and nothing is opened from storage.
        if (isAnyRequiredResourceNull()) {
            LOGGER.warn("One or more required resources not configured to create a secure SSLContext. " +
                    "A default context will be returned.");
            return TLSContextBuilder.createTLSContext();
        }

        // The trust store stream opens first and closes last. The nested finally blocks close the
        // client key store stream even if reading a password or building the context fails, and
        // the trust store stream even if opening the key store fails.
        InputStream trustStoreResourceStream = serviceAccessor.openFromGlobalStorage(trustStoreResourcedName);
        try {
            InputStream clientKeyStoreResourceStream = serviceAccessor.openFromGlobalStorage(clientKeyStoreResourceName);
            try {
                // Both passwords are read as char arrays from their own resources, after both
                // streams are open.
                char[] trustStorePassword = serviceAccessor.readFromGlobalStorage(trustStorePasswordResourceName);
                char[] clientKeyStorePassword = serviceAccessor.readFromGlobalStorage(clientKeyStorePasswordResourceName);
                return TLSContextBuilder.createTLSContext(clientKeyStoreResourceStream, clientKeyStorePassword,
                        trustStoreResourceStream, trustStorePassword);
            } finally {
                clientKeyStoreResourceStream.close();
            }
        } finally {
            trustStoreResourceStream.close();
        }
    }

    private boolean isAnyRequiredResourceNull() {
        return trustStoreResourcedName == null
                || trustStorePasswordResourceName == null
                || clientKeyStoreResourceName == null
                || clientKeyStorePasswordResourceName == null;
    }
}
