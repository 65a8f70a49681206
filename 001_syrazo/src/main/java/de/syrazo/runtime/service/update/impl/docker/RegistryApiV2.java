package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;
import de.syrazo.runtime.service.update.impl.VersionComparator;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents a docker registry (API v2). It parses the latest
 * version from the registry's JSON response.
 */
public class RegistryApiV2 extends AbstractRegistry {

  private static final String TAGS = "tags";
  private static final Logger LOGGER = LoggerFactory.getLogger(RegistryApiV2.class);

  /**
   * Tag name that is never reported as a version.
   */
  private static final String IGNORE_VERSION_NAME = "latest";

  public RegistryApiV2(String repoURL, SSLContext sslServerContext) {
    super(repoURL, sslServerContext);
  }

  /**
   * Parses the JSON response and returns the greatest version found in the
   * "tags" array, ignoring the "latest" tag.
   *
   * @return The latest version string tag, or {@code null} if none was found
   * @throws UpdateClientException if the response could not be parsed
   */
  protected static String parseLatestStatic(String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    String latest = null;
    try {
      JSONObject obj = new JSONObject(response);
      // get array with individual versions
      JSONArray array = obj.getJSONArray(TAGS);
      for (int i = 0; i < array.length(); i++) {
        // A non-string entry makes getString throw, aborting the parse instead of skipping that
        // entry.
        String version = array.getString(i);
        // keep the greatest version, skipping the "latest" tag
        if ((IGNORE_VERSION_NAME != null && !IGNORE_VERSION_NAME.equals(version))
            && (latest == null || VersionComparator.versionCompare(version, latest) > 0)) {
          // An empty array, or one holding only "latest", leaves latest null, which is returned as
          // is. On equal versions the first one seen is kept.
          latest = version;
        }
      }
    }
    catch (JSONException ex) {
      // Logged here as well as rethrown, so the failing parse shows up even if the caller swallows
      // the exception.
      LOGGER.error("Could not parse latest tag from Registry response due to : ", ex);
      throw new UpdateClientException(ex);
    }
    return latest;
  }

  @Override
  protected String parseLatest(String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    return parseLatestStatic(response);
  }
}
