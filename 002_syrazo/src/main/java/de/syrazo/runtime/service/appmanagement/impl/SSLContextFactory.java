/*
 * Builds the SSLContext for TLS connections from four resources in global storage: a trust store,
 * a client key store, and a password for each. The setters record the resource names. create opens
 * and reads those resources through the service accessor and hands them to TLSContextBuilder.
 * Unless all four names are set, create returns the builder's default context instead.
 */
package de.syrazo.runtime.service.appmanagement.impl;

import de.syrazo.runtime.service.appmanagement.impl.storage.CombiningServiceAccessor;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SSLContextFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(SSLContextFactory.class);

    /**
     * Each resource name stays null until its setter receives a non-blank name, and create checks
     * all four.
     */
    private String trustStoreResourcedName = null;

    private String trustStorePasswordResourceName = null;

    private String clientKeyStoreResourceName = null;

    private String clientKeyStorePasswordResourceName = null;

    public final SSLContext create(final CombiningServiceAccessor serviceAccessor)
        throws IOException, ConnectionInitializationException {
        Objects.requireNonNull(serviceAccessor, "serviceAccessor must not be null");

        if (this.isAnyRequiredResourceNull()) {
            // A partial configuration does not fail; it yields the default context with a warning.
            LOGGER.warn("One or more required resources not configured to create a secure SSLContext. A default context will be returned.");
            return TLSContextBuilder.createTLSContext();
        }

        // try-with-resources closes both streams after the context is built, and also when reading
        // a password or building the context throws.
        try (InputStream trustStoreResourceStream = serviceAccessor.openFromGlobalStorage(this.trustStoreResourcedName)) {
            try (InputStream clientKeyStoreResourceStream = serviceAccessor.openFromGlobalStorage(this.clientKeyStoreResourceName)) {
                // Passwords are read as char arrays, each from its own resource.
                char[] trustStorePassword = serviceAccessor.readFromGlobalStorage(this.trustStorePasswordResourceName);
                char[] clientKeyStorePassword = serviceAccessor.readFromGlobalStorage(this.clientKeyStorePasswordResourceName);

                return TLSContextBuilder.createTLSContext(clientKeyStoreResourceStream, clientKeyStorePassword,
                                                          trustStoreResourceStream, trustStorePassword);
            }
        }
    }

    public final void setClientKeyStorePasswordResourceName(final String resourceName) {
        // Null or blank names are ignored, so a setter can never clear a name set earlier. Stored
        // names are trimmed, so " store " is kept as "store".
        if (this.isNullOrEmpty(resourceName)) {
            return;
        }
        this.clientKeyStorePasswordResourceName = resourceName.trim();
    }

    public final void setClientKeyStoreResourceName(final String resourceName) {
        if (this.isNullOrEmpty(resourceName)) {
            return;
        }
        this.clientKeyStoreResourceName = resourceName.trim();
    }

    public final void setTrustStorePasswordResourceName(final String resourceName) {
        if (this.isNullOrEmpty(resourceName)) {
            return;
        }
        this.trustStorePasswordResourceName = resourceName.trim();
    }

    public final void setTrustStoreResourceName(final String resourceName) {
        if (this.isNullOrEmpty(resourceName)) {
            return;
        }
        this.trustStoreResourcedName = resourceName.trim();
    }

    private boolean isAnyRequiredResourceNull() {
        return this.trustStoreResourcedName == null || this.trustStorePasswordResourceName == null ||
                this.clientKeyStoreResourceName == null || this.clientKeyStorePasswordResourceName == null;
    }

    private boolean isNullOrEmpty(final String subject) {
        // Trims before testing, so a name made only of whitespace counts as empty.
        return subject == null || subject.trim().isEmpty();
    }

}
