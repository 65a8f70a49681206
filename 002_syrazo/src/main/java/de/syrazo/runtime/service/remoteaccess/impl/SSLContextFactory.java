/*
 * Builds TLS contexts for remote server addresses from a keystore and a truststore read through a
 * StorageAccessor. createSSLContext first filters by URL scheme. It then resolves the store and
 * secret file names from the shared configuration or defaults, reads each secret and opens both
 * stores. The stores go to TLSContextBuilder, and the streams are closed afterwards whether
 * building succeeds or fails. The factory holds only the configuration and the accessor, so each
 * call reads the files again.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SSLContextFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(SSLContextFactory.class);
    /**
     * Scheme prefixes compared case-sensitively with startsWith; only these schemes get a TLS
     * context.
     */
    private static final String WSS = "wss:";
    private static final String HTTPS = "https:";
    /**
     * Storage file names used when the configuration has no entry for the matching key.
     */
    private static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";
    private static final String DEFAULT_TRUST_STORE_SECRET_FILENAME = "ssl_keystore_secret";
    private static final String DEFAULT_CLIENT_KEY_STORE = "ssl_client_keystore.jks";
    private static final String DEFAULT_CLIENT_TRUST_STORE = "ssl_truststore.jks";
    private static final char[] DEFAULT_SECRET = "".toCharArray();
    private final Map<String, String> configuration;
    private final StorageAccessor sslStorageAccessor;

    SSLContextFactory(final Map<String, String> pConfiguration, final StorageAccessor pSslStorageAccessor) {

        this.configuration = Validate.notNull(pConfiguration, "pConfiguration must be not null");
        this.sslStorageAccessor = Validate.notNull(pSslStorageAccessor, "pSslStorageAccessor must be not null");
    }

    public final SSLContext createSSLContext(final String pAddress) throws IOException, ConnectionInitializationException {

        Validate.notNull(pAddress, "address must be not null");

        if (!pAddress.startsWith(WSS) && !pAddress.startsWith(HTTPS)) {
            return null;
        }

        String keyStoreFile, trustStoreFile;
        String keyStoreSecretFile, trustStoreSecretFile;

        keyStoreSecretFile = this.configuration.get(RemoteAccessService.CONFIG_SSL_KEYSTORE_PASSWORD_FILE);
        trustStoreSecretFile = this.configuration.get(RemoteAccessService.CONFIG_SSL_TRUSTSTORE_PASSWORD_FILE);

        // A configured key overrides its default; only an absent key or a null value falls back.
        keyStoreSecretFile = keyStoreSecretFile == null ? DEFAULT_KEY_STORE_SECRET_FILENAME : keyStoreSecretFile;
        trustStoreSecretFile = trustStoreSecretFile == null ? DEFAULT_TRUST_STORE_SECRET_FILENAME : trustStoreSecretFile;

        keyStoreFile = this.configuration.get(RemoteAccessService.CONFIG_SSL_KEYSTORE_FILE);
        trustStoreFile = this.configuration.get(RemoteAccessService.CONFIG_SSL_TRUSTSTORE_FILE);

        keyStoreFile = keyStoreFile == null ? DEFAULT_CLIENT_KEY_STORE : keyStoreFile;
        trustStoreFile = trustStoreFile == null ? DEFAULT_CLIENT_TRUST_STORE : trustStoreFile;

        // Each secret is whatever readLineFromFile returns for its file. A null result is replaced
        // below by DEFAULT_SECRET, with a warning.
        char[] keyStoreSecret = this.sslStorageAccessor.readLineFromFile(keyStoreSecretFile);
        char[] trustStoreSecret = this.sslStorageAccessor.readLineFromFile(trustStoreSecretFile);

        if (keyStoreSecret == null) {
            keyStoreSecret = DEFAULT_SECRET;
            LOGGER.warn("Using default keystore secret : {}", DEFAULT_SECRET);
        }

        if (trustStoreSecret == null) {
            trustStoreSecret = DEFAULT_SECRET;
            LOGGER.warn("Using default truststore secret : {}", DEFAULT_SECRET);
        }

        // Both streams are opened before the try. Once both are open, the finally block closes
        // them whether TLSContextBuilder returns or throws.
        final InputStream keyStoreInputStream = this.sslStorageAccessor.openInputStream(keyStoreFile);
        final InputStream trustStoreInputStream = this.sslStorageAccessor.openInputStream(trustStoreFile);

        try {
            return TLSContextBuilder.createTLSContext(keyStoreInputStream, keyStoreSecret, trustStoreInputStream, trustStoreSecret);
        } finally {
            close(keyStoreInputStream);
            close(trustStoreInputStream);
        }
    }

    /**
     * Close helper that tolerates null and logs and swallows any IOException. A close failure
     * therefore never replaces the result or the exception from createTLSContext.
     */
    private static void close(final Closeable pCloseable) {

        if (pCloseable == null) {
            return;
        }

        try {
            pCloseable.close();
        } catch (final IOException e) {
            LOGGER.error("Exception caught: ", e);
        }
    }
}
