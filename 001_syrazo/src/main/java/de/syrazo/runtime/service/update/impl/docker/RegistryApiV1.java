package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;
import de.syrazo.runtime.service.update.impl.VersionComparator;

import java.util.Iterator;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a docker registry (API v1). It parses the latest
 * version from the registry's JSON response.
 */
public class RegistryApiV1 extends AbstractRegistry {

  /**
   * Tag name that is never reported as a version, because it does not follow the version ordering.
   */
  private static final String IGNORE_VERSION_NAME = "latest";

  public RegistryApiV1(String repoURL, SSLContext sslServerContext) {
    super(repoURL, sslServerContext);
  }

  /**
   * Parses the JSON response and returns the greatest version found among the
   * keys of the response object, ignoring the "latest" tag.
   *
   * @return the latest version, or {@code null} if none was found
   * @throws UpdateClientException if the response could not be parsed
   */
  protected static String parseLatestStatic(String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    String latest = null;
    try {
      // The top level must be a JSON object whose keys are the version names; a top-level array or
      // malformed text raises JSONException.
      JSONObject obj = new JSONObject(response);
      Iterator<String> it = obj.keys();
      while (it.hasNext()) {
        String version = it.next();
        // keep the greatest version, skipping the "latest" tag
        if ((IGNORE_VERSION_NAME != null && !IGNORE_VERSION_NAME.equals(version))
            && (latest == null || VersionComparator.versionCompare(version, latest) > 0)) {
          // Key order of a JSONObject is unspecified, so the result depends only on the
          // comparator, not on the order in the response. An object with no keys, or only
          // "latest", yields null.
          latest = version;
        }
      }
    }
    catch (JSONException ex) {
      // Wrapped so callers see only UpdateClientException for any malformed response.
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
