/*
 * Builds an SSLContext for outgoing secure connections from key and trust stores kept in a
 * storage. For a wss: or https: address it takes the store and secret file names from the
 * configuration map, using a built-in name for each key that is absent. It reads both secrets
 * through the StorageAccessor, opens both store streams and hands all four to TLSContextBuilder.
 * Other addresses get null instead of a context.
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

/**
 * Creates SSL contexts for outgoing connections to local HCC and SYRAZO server.
 */
class SSLContextFactory {
  private static final Logger LOGGER = LoggerFactory.getLogger(SSLContextFactory.class);

  private static final String WSS = "wss:";
  private static final String HTTPS = "https:";

  private static final char[] DEFAULT_SECRET = "".toCharArray();
  
  private final Map<String, String> configuration; 
  private final StorageAccessor sslStorageAccessor;
    
  /**
   * Constructor.
   * 
   * @param configuration the configuration
   * @param sslStorageAccessor storage accessor
   */
  public SSLContextFactory(final Map<String, String> configuration, 
      final StorageAccessor sslStorageAccessor) {
    this.configuration = Validate.notNull(configuration, "configuration must be not null");
    this.sslStorageAccessor = Validate.notNull(sslStorageAccessor, "sslStorageAccessor must be not null");
  }

  /**
   * Creates the SSL context, based on some default file names, related to the storage that is passed as a constructor parameter.
   *  
   * @param address the address
   * @return the SSL context.
   * @throws IOException
   * @throws ConnectionInitializationException
   */
  public final SSLContext createSSLContext(final String address) throws IOException,
  ConnectionInitializationException {
    Validate.notNull(address, "address must be not null");
    if (!address.startsWith(WSS) && !address.startsWith(HTTPS)) {
      return null;
    }

    // A key that is missing from the map yields null and falls back to the name below; a
    // configured value is used as given.
    String keyStoreSecretFile = configuration.get("ssl.keystore.password.file");
    String trustStoreSecretFile = configuration.get("ssl.truststore.password.file");
    keyStoreSecretFile = keyStoreSecretFile == null ? "ssl_keystore_secret" : keyStoreSecretFile;
    trustStoreSecretFile = trustStoreSecretFile == null ? "ssl_keystore_secret" : trustStoreSecretFile;
    String keyStoreFile = configuration.get("ssl.keystore.file");
    String trustStoreFile = configuration.get("ssl.truststore.file");
    keyStoreFile = keyStoreFile == null ? "ssl_client_keystore.jks" : keyStoreFile;
    trustStoreFile = trustStoreFile == null ? "ssl_truststore.jks" : trustStoreFile;

    // readLineFromFile throws IOException when the named file is not in the storage root, so a
    // missing secret file aborts here before any store stream is opened.
    char[] keyStoreSecret = sslStorageAccessor.readLineFromFile(keyStoreSecretFile);
    char[] trustStoreSecret = sslStorageAccessor.readLineFromFile(trustStoreSecretFile);
    if (keyStoreSecret == null) {
      keyStoreSecret = DEFAULT_SECRET;
      LOGGER.warn("Using default keystore secret");
    }
    if (trustStoreSecret == null) {
      trustStoreSecret = DEFAULT_SECRET;
      LOGGER.warn("Using default truststore secret");
    }
    
    final InputStream keyStoreInputStream = sslStorageAccessor.openInputStream(keyStoreFile);
    final InputStream trustStoreInputStream = sslStorageAccessor.openInputStream(trustStoreFile);
    // The finally block runs whether the builder returns or throws, so both streams are released
    // in either case.
    try {
   return TLSContextBuilder.createTLSContext(keyStoreInputStream, keyStoreSecret, trustStoreInputStream, trustStoreSecret);
    } finally {
      close(keyStoreInputStream);
      close(trustStoreInputStream);
    }
  }

  /**
   * Skips null and only logs a failing close, so it never replaces the builder's result or
   * exception, and the second stream is still closed after the first fails.
   */
  private static void close(final Closeable c) {
    if (c == null) {
      return;
    }
    try {
      c.close();
    } catch (IOException e) {
      LOGGER.error("Exception caught: ", e);
    }
  }
}
