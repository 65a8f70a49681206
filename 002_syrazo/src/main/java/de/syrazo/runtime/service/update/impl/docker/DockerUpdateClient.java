/*
 * Turns a configured registry URL into update offers for a container image. The constructor splits
 * the URL into repository, server and API version, then builds a matching Registry. It creates a
 * TLS context from key and trust stores only for https URLs. retrieveLatestRemoteVersion asks that
 * registry for the newest tag and joins server, repository and tag into the image name a
 * DockerUpdate carries. The static parsing helpers are package-visible and depend only on their
 * argument.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateClientException;
import de.syrazo.runtime.service.update.impl.UpdateClient;
import de.syrazo.runtime.service.update.impl.UpdateService;
import de.syrazo.runtime.service.update.impl.storage.SslStorageAccessor;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DockerUpdateClient implements UpdateClient {
  
  @Nonnull
  private static final String PATH_DELIMITER = "/";
  @Nonnull
  private static final String PORT_DELIMITER = ":";
  
  @Nonnull
  private static final String V1_REPOSITORIES_PREFIX = "/v1/repositories/";
  @Nonnull
  private static final String V2_REPOSITORIES_PREFIX = "/v2/";
  
  @Nonnull
  private static final String HTTPS = "https://";
  
  /**
   * Constant names are compared literally with the first path segment, so their lowercase spelling
   * is what URL parsing depends on.
   */
  enum API {
    v1,
    v2,
    unknown
  }
  
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(DockerUpdateClient.class);
  
  private static final int WEB_STANDARD_PORT = 80;
  
  @Nonnull
  private static final String REPO_DELIMITER = ":";
  
  @Nonnull
  private static final char[] DEFAULT_SECRET = "".toCharArray();
  
  @Nonnull
  private final Registry registry;
  
  @Nonnull
  private final String repositoryName;
  
  @Nonnull
  private final String registryServer;
  
  @Nonnull
  private final String registryServerUrl;
  
  @Nonnull
  private final API registryApiVersion;
  
  @Nonnull
  private final UpdateService updateService;
  
  @Nonnull
  private final Map<String, String> configuration;
  
  @Nonnull
  private final SslStorageAccessor sslStorageAccessor;
  
  public DockerUpdateClient(@Nonnull String pRegistryServerUrl, @Nonnull UpdateService pUpdateService, @Nonnull Map<String, String> pConfiguration, 
      @Nonnull SslStorageAccessor pSslStorageAccessor) throws IOException, ConnectionInitializationException {
    registryServerUrl = Validate.notNull(pRegistryServerUrl, "pRegistryServerUrl must not be null");
    updateService = Validate.notNull(pUpdateService, "pUpdateService must not be null");
    configuration = Validate.notNull(pConfiguration, "pConfiguration must not be null");
    sslStorageAccessor = Validate.notNull(pSslStorageAccessor, "pSslStorageAccessor must not be null");
    
    repositoryName = getRepositoryFromRegistryUrl(registryServerUrl);
    registryServer = getServerFromRegistryUrl(registryServerUrl);
    registryApiVersion = getApiVersionFromRegistryUrl(registryServerUrl);
    // createRegistry reads registryApiVersion and registryServerUrl, so it must run after both are
    // assigned; called earlier, it would see null and fall back to the v1 client.
    registry = createRegistry();
    
    LOGGER.debug("DockerUpdateClient initialized with registry URL : {}", registryServerUrl);
    LOGGER.debug("Repository from registry URL : {}", repositoryName);
    LOGGER.debug("Registry Server from registry URL : {}", registryServer);
    LOGGER.debug("Registry API version from registry URL : {}", registryApiVersion);
  }
  
  /**
   * Close failures are only logged, so cleanup in a finally block never replaces the exception or
   * result of the work it guards.
   */
  private static void close(@Nullable Closeable c) {
      if (c == null) {
          return;
      } else {
        try {
          c.close();
        } catch (IOException e) {
          LOGGER.error("Exception caught: ", e);
        }
      }
  }
  
  @Nonnull
  static API getApiVersionFromRegistryUrl(@Nonnull String urlString) throws MalformedURLException {
    // Only the URL path is examined; host and port play no part.
    String path = new URL(urlString).getPath();
    if (path.startsWith(PATH_DELIMITER)) {
      path = path.substring(1, path.length());
    }
    for (API api : API.values()) {
      if (path.startsWith(api.name() + PATH_DELIMITER)) {
        return api;
      }
    }
    
    return API.unknown;
  }
  
  @Nonnull
  static String getRepositoryFromRegistryUrl(@Nonnull String urlString) throws MalformedURLException {
    String path = new URL(urlString.endsWith(DockerUpdateClient.PATH_DELIMITER) ? urlString.substring(0, urlString.length() - 1)
        : urlString).getPath();
    
    if (path.startsWith(V1_REPOSITORIES_PREFIX)) { 
      return path.substring(V1_REPOSITORIES_PREFIX.length());
    } else if (path.startsWith(V2_REPOSITORIES_PREFIX)) { 
      return path.substring(V2_REPOSITORIES_PREFIX.length());
    } else {
      return path;
    }
  }

  
  @Nonnull
  static String getServerFromRegistryUrl(@Nonnull String urlString) throws MalformedURLException {
    URL url = new URL(urlString);
    String result = url.getHost();
    if (url.getPort() != -1 && url.getPort() != WEB_STANDARD_PORT) {
      result += PORT_DELIMITER + url.getPort();
    }
    result += PATH_DELIMITER;
    return result;
  }
  
  @Override
  @Nonnull
  public Optional<Update> retrieveLatestRemoteVersion() throws UpdateClientException {
    try {
      final Optional<String> latestTag = registry.getRemoteLatest();
      if (!latestTag.isPresent()) {
        LOGGER.debug("Retrieved NO remote latest tag");
        return Optional.empty();
      }
      LOGGER.debug("Retrieved remote latest tag : '{}'", latestTag.get());
      // registryServer already ends with a slash, so "reg:5000/" plus "app" plus tag "1.2.0"
      // becomes "reg:5000/app:1.2.0"; an empty tag leaves the name untagged.
      String imageName = registryServer + repositoryName;

      if (!latestTag.get().isEmpty()) {
        // A repository part that already ends with a colon gets no second one.
        if (!imageName.endsWith(REPO_DELIMITER)) {
          imageName += REPO_DELIMITER;
        }
        imageName += latestTag.get();
      }
      LOGGER.debug("Image name for remote version : {}", imageName);
      return Optional.of(new DockerUpdate(latestTag.get(), imageName, updateService));
    } catch (UnknownHostException ex) {
      LOGGER.error("Failed to retrieve latest version tag because registry host is unknown: '{}'", ex.getMessage());
      throw new UpdateClientException(ex);
    } catch (IOException ex) {
      LOGGER.error("Caught exception while retrieving latest tag from registry response:", ex);
      throw new UpdateClientException(ex);
    }
  }

  
  @Nonnull
  private Registry createRegistry() throws IOException, ConnectionInitializationException {
    Registry reg = null;

    SSLContext sslContext = registryServerUrl.startsWith(HTTPS)
        ? createSSLContext()
        : null;
    
    if (registryApiVersion == API.v1) {
      reg = new RegistryApiV1(registryServerUrl, sslContext);
    } else if (registryApiVersion == API.v2) {
      reg = new RegistryApiV2(registryServerUrl, sslContext);
    } else {
      // Both the unknown version and a URL with no version segment end up on the v1 client, which
      // requests "<url>/tags".
      LOGGER.warn("Unkown registry version for server URL {}, falling back to API v1 implementation.", registryServerUrl);
      reg = new RegistryApiV1(registryServerUrl, sslContext);
    }
    
    return reg;
  }

  @Nonnull
  private SSLContext createSSLContext() throws IOException, ConnectionInitializationException {
    // Each setting falls back to a fixed file name when its key is absent; sslStorageAccessor
    // resolves these names to actual files.
    String keyStoreSecretFile = configuration.get("ssl.keystore.password.file");
    String trustStoreSecretFile = configuration.get("ssl.truststore.password.file");
    keyStoreSecretFile = keyStoreSecretFile == null ? "ssl_keystore_secret" : keyStoreSecretFile;
    trustStoreSecretFile = trustStoreSecretFile == null ? "ssl_keystore_secret" : trustStoreSecretFile;
    
    String keyStoreFile = configuration.get("ssl.keystore.file");
    String trustStoreFile = configuration.get("ssl.truststore.file");
    keyStoreFile = keyStoreFile == null ? "ssl_client_keystore.jks" : keyStoreFile;
    trustStoreFile = trustStoreFile == null ? "ssl_truststore.jks" : trustStoreFile;
    
    // A null result means no secret could be read; the checks below substitute DEFAULT_SECRET and
    // log a warning instead of failing.
    char[] keyStoreSecret = sslStorageAccessor.readLineFromFile(keyStoreSecretFile);
    char[] trustStoreSecret = sslStorageAccessor.readLineFromFile(trustStoreSecretFile);
    
    if (keyStoreSecret == null) {
      keyStoreSecret = DockerUpdateClient.DEFAULT_SECRET;
      LOGGER.warn("Using default keystore secret");
    }

    if (trustStoreSecret == null) {
      trustStoreSecret = DockerUpdateClient.DEFAULT_SECRET;
      LOGGER.warn("Using default truststore secret");
    }
    
    final InputStream keyStoreInputStream = sslStorageAccessor.openInputStream(keyStoreFile);
    final InputStream trustStoreInputStream = sslStorageAccessor.openInputStream(trustStoreFile);
    
    // The finally block closes both streams whether the builder returns a context or throws.
    try {
      return TLSContextBuilder.createTLSContext(keyStoreInputStream, keyStoreSecret, 
           trustStoreInputStream,  trustStoreSecret);
    } finally {
      close(keyStoreInputStream);
      close(trustStoreInputStream);
    }
  }
}
