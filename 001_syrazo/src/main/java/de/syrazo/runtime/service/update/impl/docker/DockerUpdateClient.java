/*
 * Looks up the newest image tag in a container registry and wraps it as an installable
 * DockerUpdate. The constructor splits the registry URL into repository name, server prefix and
 * API version, then picks a v1 or v2 registry implementation. For an HTTPS URL it first builds an
 * SSL context from configured keystore and truststore files. retrieveLatestRemoteVersion asks that
 * registry for the latest tag, retries a JSON parse failure with the Docker Hub parser, and joins
 * server, repository and tag into the image name.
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
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DockerUpdateClient implements UpdateClient {

  /**
   * Path prefix stripped from v1 registry URLs to leave only the repository name.
   */
  private static final String V1_REPOSITORIES = "/v1/repositories/";
  private static final String HTTPS = "https://";
  private static final Logger LOGGER = LoggerFactory.getLogger(DockerUpdateClient.class);
  private static final int WEB_STANDARD_PORT = 80;
  protected static final String PATH_DELIMITER = "/";
  protected static final String PORT_DELIMITER = ":";
  protected static final String REPO_DELIMITER = ":";
  private static final char[] DEFAULT_SECRET = "".toCharArray();

  /**
   * API version read from the registry URL path; unknown covers any path whose first segment is
   * not followed by a slash or names no listed version.
   */
  private enum API {
    v1,
    v2,
    unknown
  }

  private final AbstractRegistry registry;
  private final String repositoryName;
  private final String registryServer;
  private final String registryServerUrl;
  private final API registryApiVersion;
  private final UpdateService updateService;
  /**
   * Read by createSSLContext for keystore and truststore file names and their secret files; absent
   * keys fall back to fixed file names.
   */
  final Map<String, String> configuration;
  private final SslStorageAccessor sslStorageAccessor;

  public DockerUpdateClient(String registryServerUrl, UpdateService updateService,
      Map<String, String> configuration, SslStorageAccessor sslStorageAccessor)
      throws IOException, ConnectionInitializationException {

    this.registryServerUrl =
        Validate.notNull(registryServerUrl, "registryServerUrl must not be null");
    this.updateService = Validate.notNull(updateService, "updateService must not be null");
    this.configuration = Validate.notNull(configuration, "configuration must not be null");
    this.sslStorageAccessor = Validate.notNull(sslStorageAccessor, "storage must not be null");

    // These fields must be set before createRegistry runs, because it reads registryServerUrl and
    // registryApiVersion from the instance.
    repositoryName = getRepositoryFromRegistryUrl(registryServerUrl);
    registryServer = getServerFromRegistryUrl(registryServerUrl);
    registryApiVersion = getApiVersionFromRegistryUrl(registryServerUrl);

    registry = createRegistry();

    LOGGER.debug("DockerUpdateClient initialized with registry URL : {}", registryServerUrl);
    LOGGER.debug("Repository from registry URL : {}", repositoryName);
    LOGGER.debug("Registry Server from registry URL : {}", registryServer);
    LOGGER.debug("Registry API version from registry URL : {}", registryApiVersion);
  }

  /**
   * Protected so subclasses can supply another registry; an unknown API version falls back to the
   * v1 implementation with a warning.
   */
  protected AbstractRegistry createRegistry() throws IOException, ConnectionInitializationException {

    AbstractRegistry reg = null;
    // The test is a case-sensitive match on the lowercase https scheme prefix; any other URL gets
    // no SSL context.
    SSLContext sslContext = registryServerUrl.startsWith(HTTPS) ? createSSLContext() : null;

    if (registryApiVersion == API.v1) {
        reg = new RegistryApiV1(registryServerUrl, sslContext);
    } else if (registryApiVersion == API.v2) {
        reg = new RegistryApiV2(registryServerUrl, sslContext);
    } else {
      LOGGER.warn("Unkown registry version for server URL {}, falling back to API v1 implementation.", registryServerUrl);
        reg = new RegistryApiV1(registryServerUrl, sslContext);
    }
    return reg;
  }

  /**
   * Each store file and its secret file come from configuration or a fixed default name. A secret
   * that readLineFromFile returns as null is replaced by DEFAULT_SECRET with a warning.
   */
  private SSLContext createSSLContext() throws IOException, ConnectionInitializationException {
    String  keyStoreSecretFile = configuration.get("ssl.keystore.password.file");
    String trustStoreSecretFile = configuration.get("ssl.truststore.password.file");

    keyStoreSecretFile = (keyStoreSecretFile == null) ? "ssl_keystore_secret" : keyStoreSecretFile;
    trustStoreSecretFile = (trustStoreSecretFile == null) ? "ssl_keystore_secret" : trustStoreSecretFile;

    String keyStoreFile = configuration.get("ssl.keystore.file");
    String trustStoreFile = configuration.get("ssl.truststore.file");

    keyStoreFile = (keyStoreFile == null) ? "ssl_client_keystore.jks" : keyStoreFile;
    trustStoreFile = (trustStoreFile == null) ? "ssl_truststore.jks" : trustStoreFile;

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

    InputStream keyStoreInputStream = sslStorageAccessor.openInputStream(keyStoreFile);
    InputStream trustStoreInputStream = sslStorageAccessor.openInputStream(trustStoreFile);

    // Both streams are closed whether the builder returns or throws, and close tolerates a null
    // stream.
    try {
      return TLSContextBuilder
          .createTLSContext(keyStoreInputStream, keyStoreSecret, trustStoreInputStream,
              trustStoreSecret);
    } finally {
      close(keyStoreInputStream);
      close(trustStoreInputStream);
    }
  }

  /**
   * Logs an IOException instead of rethrowing it, so a failure closing one stream does not stop
   * the next from being closed.
   */
  public static void close(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      LOGGER.error("Exception caught: ", e);
    }
  }

  /**
   * Takes the API from the first path segment followed by a slash. For example, /v2/team/app gives
   * v2, while /v2 alone or any other first segment gives unknown. A malformed URL throws
   * MalformedURLException.
   */
  protected static API getApiVersionFromRegistryUrl(String urlString) throws MalformedURLException {
        URL url = new URL(urlString);
        String path = url.getPath();
        if (path == null) {
          return API.unknown;
        }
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

  /**
   * Returns the host plus a trailing slash, adding :port only for an explicit port other than 80.
   * Host h on port 5000 gives h:5000/, and on port 80 or with no port it gives h/.
   */
  protected static String getServerFromRegistryUrl(String urlString) throws MalformedURLException {

    URL url = new URL(urlString);
    String result = url.getHost();
    if (url.getPort() != -1 && url.getPort() != WEB_STANDARD_PORT) {
      // Non standard port given for web access.
      result += PORT_DELIMITER + url.getPort();
    }
    result += PATH_DELIMITER;

    return result;
  }

  protected static String getRepositoryFromRegistryUrl(String urlString)
      throws MalformedURLException {
    // One trailing slash is removed first so the repository name does not end with it.
    String trimmed = urlString;
    if (trimmed.endsWith(PATH_DELIMITER)) {
      trimmed = trimmed.substring(0, trimmed.length() - 1);
    }
    URL url = new URL(trimmed);
    String res = url.getPath();
    // Example: path /v1/repositories/team/app gives team/app, and /v2/team/app also gives
    // team/app; any other path is returned unchanged, leading slash included.
    if (res.startsWith(V1_REPOSITORIES)) {
      res = res.substring(V1_REPOSITORIES.length());
    } else if (res.startsWith(PATH_DELIMITER + API.v2.name() + PATH_DELIMITER)) {
      res = res.substring((PATH_DELIMITER + API.v2.name() + PATH_DELIMITER).length());
    }
    return res;
  }

  @Override
  public Update retrieveLatestRemoteVersion() throws UpdateClientException {

    String latestTag = null;
    try {
      latestTag = registry.getRemoteLatest();
    } catch (UpdateClientException ex) {
      // on a JSON parse failure, retry the raw response with the Docker Hub parser
      String resultString = registry.getResponseForLatestTag();
      // The fallback applies only when the cause is a JSONException and a body was kept; anything
      // the fallback parser throws is not caught here and reaches the caller.
      if (ex.getCause() instanceof JSONException && resultString != null) {
        LOGGER.warn(
            "Could not parse latest tag request result due to: {}, trying {} implementation for result string : {}",
            ex.getMessage(), RegistryDockerHub.class.getName(), resultString);
        latestTag = RegistryDockerHub.parseLatestStatic(resultString);
      } else {
        LOGGER.error("Caught exception while parsing latest tag from registry response:", ex);
      }
    } catch (IOException ex) {
      // Network failures are logged and become a null result rather than an exception.
      LOGGER.error("Caught exception while retrieving latest tag from registry response:", ex);
    }

    // Null tells the caller that no remote version is known.
    if (latestTag == null) {
      LOGGER.debug("Retrieved NO remote latest tag");
      return null;
    }

    LOGGER.debug("Retrieved remote latest tag : '{}'", latestTag);
    // Example: server h:5000/, repository team/app and tag 1.4 give h:5000/team/app:1.4; an empty
    // tag leaves the name without the tag delimiter.
    String imageName = registryServer + repositoryName;
    if (latestTag.length() > 0) {
      imageName += REPO_DELIMITER + latestTag;
    }
    LOGGER.debug("Image name for remote version : {}", imageName);
    // Passing updateService makes the returned update installable through install.
    return new DockerUpdate(latestTag, imageName, updateService);
  }
}
