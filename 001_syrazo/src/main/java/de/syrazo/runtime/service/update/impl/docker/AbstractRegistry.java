/*
 * Fetches the tag list of one repository over HTTP or HTTPS and hands the response body to a
 * subclass that extracts the latest tag. getRemoteLatest builds the tags URL, installs the given
 * SSL context when the connection is HTTPS, reads the body into responseForLatestTag and then
 * calls parseLatest. The raw body stays readable through getResponseForLatestTag, so a caller can
 * try another parser after a parse failure.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRegistry {

  private static final String URL_PATH_DELIMITER = "/";
  private static final String URL_PATH_TAGS = "tags";
  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRegistry.class);

  private static final String ACCEPT_APPLICATION_JSON = "application/json";
  private static final String CHARSET_UTF_8 = "UTF-8";

  private final String repoURL;
  private final SSLContext sslServerContext;

  /**
   * Holds the last body read by getRemoteLatest. It is reset only after a request gets HTTP 200,
   * so after a failed request it still holds the earlier body, or null if none was ever read.
   */
  private String responseForLatestTag;

  public String getResponseForLatestTag() {
    return responseForLatestTag;
  }

  public AbstractRegistry(String repoURL, SSLContext sslServerContext) {
    Validate.notNull(repoURL, "repoURL must not be null");
    Validate.notEmpty(repoURL, "repoURL must not be empty");
    this.repoURL = repoURL;
    this.sslServerContext = sslServerContext;
  }

  /**
   * Appends the tags segment unless the URL already ends in tags or tags/. A base ending in repo
   * gives repo/tags, and one ending in repo/ gives the same without doubling the slash.
   */
  private String getTagsUrl() {
    String tagsUrl = repoURL;
    if (tagsUrl.endsWith(URL_PATH_TAGS) || tagsUrl.endsWith(URL_PATH_TAGS+URL_PATH_DELIMITER)) {
      // tags path already there
    } else {
      if (!tagsUrl.endsWith(URL_PATH_DELIMITER)) {
        tagsUrl += URL_PATH_DELIMITER;
      }
      tagsUrl += URL_PATH_TAGS;
    }
    return tagsUrl;
  }

  public final String getRemoteLatest() throws UpdateClientException, IOException {
    String tagsUrl = getTagsUrl();
    LOGGER.debug("Connecting to : {}", tagsUrl);
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
      connection = (HttpURLConnection) new URL(tagsUrl).openConnection();
      if (connection instanceof HttpsURLConnection) {
        // Without a context the connection keeps the JVM's default socket factory; only a warning
        // is logged.
        if (sslServerContext != null) {
          ((HttpsURLConnection)connection).setSSLSocketFactory(sslServerContext.getSocketFactory());
        } else {
          LOGGER.warn("Using HttpsURLConnection but no sslServerContext set !");
        }
      }
      connection.setRequestProperty("Accept-Charset", CHARSET_UTF_8);
      connection.setRequestProperty("Accept", ACCEPT_APPLICATION_JSON);
      // HttpURLConnection already throws IOException here for statuses of 400 and above; the check
      // below then rejects every remaining code except 200.
      input = connection.getInputStream();

      if (!isResponseOk(connection)) {
        throw new UpdateClientException(
            "HTTP failure response received. Error code " + connection.getResponseCode());
      }

      responseForLatestTag = "";
      BufferedReader reader = new BufferedReader(new InputStreamReader(input, CHARSET_UTF_8));
      String line;
      while ((line = reader.readLine()) != null) {
        // Each line gets the platform line separator appended, so stored line endings follow the
        // local platform rather than the server.
        responseForLatestTag = responseForLatestTag + line + System.getProperty("line.separator");
      }

      reader.close();

      LOGGER.trace("Response for tag request : \n {}", responseForLatestTag);

      // The body is stored before parsing, so a parse failure still leaves the text available to
      // callers.
      return parseLatest(responseForLatestTag);
    } finally {
      // Disconnecting and closing run on every exit path, including exceptions from parseLatest; a
      // close failure is logged, not thrown.
      if (connection != null) {
        connection.disconnect();
      }
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          LOGGER.error("could not close input : ", e);
        }
      }
    }
  }

  /**
   * Implementations turn the tag-list body into the latest tag string or throw
   * UpdateClientException.
   */
  protected abstract String parseLatest(String response) throws UpdateClientException;

  private static boolean isResponseOk(HttpURLConnection connection) throws IOException {
    Validate.notNull(connection, "connection must not be null");
    return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
  }

}
