/*
 * Fetches a box's data with an HTTP GET to a URL that the RestClient builds from the box path and
 * the box identifier given at construction. Responses with a status other than 200 and I/O errors
 * both become IdServerClientException.
 */
package de.syrazo.runtime.service.usermanagement.impl.idserver;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.restclient.RestClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdServerRestClient {
  private static final Logger LOGGER = LoggerFactory.getLogger(IdServerRestClient.class);
  
  public static final String RESULT_OK = "success";
  public static final String RESULT_FAILED = "failure";
  
  private static final String BOX_PATH = "box";
  
  private final RestClient restClient;
  private final String boxIdentifier;
  private final Scheduler sharedSchedule;
  
  public IdServerRestClient(Scheduler scheduler, String boxId, RestClient client) {
    this.sharedSchedule = Validate.notNull(scheduler, "scheduler must not be null");
    this.boxIdentifier = Validate.notNull(boxId, "boxId must not be null");
    this.restClient = Validate.notNull(client, "client must not be null");
  }
  
  /**
   * Returns the response body only when the status is 200; the finally block disconnects the
   * connection whether the request succeeds or throws.
   */
  public final String retrieveBoxData() throws IdServerClientException {
    final HttpURLConnection connection;
    try {
      final URL apiURL = this.restClient.createAPIURL(BOX_PATH, this.boxIdentifier);
      connection = (HttpURLConnection) apiURL.openConnection();
      try {
        final String response = this.restClient.sendHTTPGetRequest(connection);
        
        // The status is checked after the GET call returns; any code other than 200, for example
        // 404, becomes an exception that reports that code.
        if (!isResponseOk(connection)) {
          throw new IdServerClientException("HTTP failure response received. Error code " + connection.getResponseCode());
        } else {
          return response;
        }
      } finally {
        connection.disconnect();
      }
    } catch (final IOException e){
      throw new IdServerClientException(e);
    }
  }
  
  public static boolean isResponseOk(final HttpURLConnection connection) throws IOException {
    Validate.notNull(connection, "connection must not be null");
    return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
  }
}
