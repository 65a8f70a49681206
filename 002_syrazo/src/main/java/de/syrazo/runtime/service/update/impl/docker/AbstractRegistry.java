/*
 * Fetches a registry's tag listing over HTTP or HTTPS and reduces it to the newest tag.
 * getRemoteLatest fixes the path the data takes. It asks the subclass for the address through
 * getTagsUrl, opens the connection with the optional SSL context and reads the whole body as UTF-8
 * text. It then hands that text to the subclass's parseLatest. appendPathToUrl is the shared
 * helper subclasses use to build the tags address.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractRegistry implements Registry {
  
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractRegistry.class);
  
  @Nonnull
  private static final String URL_PATH_DELIMITER = "/";
  @Nonnull
  private static final String ACCEPT_APPLICATION_JSON = "application/json";
  @Nonnull
  private static final String CHARSET_UTF_8 = "UTF-8";
  
  /**
   * Null leaves the JVM's default socket factory in place; for an HTTPS address only a warning is
   * logged, and the request still goes ahead.
   */
  @Nullable
  private final SSLContext sslServerContext;
  
  AbstractRegistry(@Nullable SSLContext serverContext) {
    sslServerContext = serverContext;
  }
  
  private static boolean isResponseOk(@Nonnull HttpURLConnection connection) throws IOException {
    Validate.notNull(connection, "connection must not be null");
    
    // Only exactly 200 counts as success, so other 2xx codes such as 204 are reported as failures.
    final int httpsStatusOk = 200;
    return connection.getResponseCode() ==  httpsStatusOk;
  }
  
  @Override
  @Nonnull
  public final Optional<String> getRemoteLatest() throws UpdateClientException, IOException {
    String tagsUrl = getTagsUrl();
    LOGGER.debug("Connecting to : {}", tagsUrl);
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
        // The cast relies on an http or https address; any other scheme yields a connection type
        // that fails here with ClassCastException.
        connection = (HttpURLConnection) new URL(tagsUrl).openConnection();
        if (connection instanceof HttpsURLConnection) {
          if (sslServerContext != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslServerContext.getSocketFactory());
          } else {
            LOGGER.warn("Using HttpsURLConnection but no sslServerContext set !");
          }
        }
        
        connection.setRequestProperty("Accept-Charset", CHARSET_UTF_8);
        connection.setRequestProperty("Accept", ACCEPT_APPLICATION_JSON);
        input = connection.getInputStream();
        
        if (!isResponseOk(connection)) {
          throw new UpdateClientException("HTTP failure response received. Error code " + connection.getResponseCode());
        }
        final String responseForLatestTag = readResponse(input);
        LOGGER.trace("Response for tag request : \n {}", responseForLatestTag);
        return parseLatest(responseForLatestTag);
    } finally {
      // Cleanup runs on success and on every exception; a failed close is only logged, so it
      // cannot replace the original exception or the returned value.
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
  
  @Nonnull
  private static String readResponse(@Nonnull  InputStream input) throws IOException {
    String result = "";
    // Closing the reader also closes the underlying input stream, so the later close in
    // getRemoteLatest finds it already closed.
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, CHARSET_UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        // Every line, the last included, gets the platform line separator appended, so a body "{}"
        // comes back as "{}" plus one separator.
        result += line + System.getProperty("line.separator");
      }
    }
    return result;
  }

  /**
   * Turns the raw body into the newest tag, or into an empty Optional when no tag qualifies.
   */
  @Nonnull
  protected abstract Optional<String> parseLatest(@Nonnull String response) throws UpdateClientException;

  @Nonnull
  protected abstract String getTagsUrl();
  
  @Nonnull
  protected static String appendPathToUrl(@Nonnull String tagsUrl, @Nonnull String pathToAdd) {
    String result = tagsUrl;
    if( !(result.endsWith(pathToAdd) || result.endsWith(pathToAdd + URL_PATH_DELIMITER))) {
      if(!result.endsWith(URL_PATH_DELIMITER)) {
        result += URL_PATH_DELIMITER;
      }
      result += pathToAdd;
    }
    return result;
        
  }

}
