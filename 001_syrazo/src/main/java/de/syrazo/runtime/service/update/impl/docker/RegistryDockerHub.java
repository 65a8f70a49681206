package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;

import java.math.BigInteger;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the Docker Hub registry. It parses the latest
 * version from the registry's JSON response.
 */
public class RegistryDockerHub extends AbstractRegistry {

  private static final String IGNORE_VERSION_NAME = "latest";

  /**
   * Each array entry must be an object carrying this string attribute; an entry without it makes
   * the whole parse fail.
   */
  private static final String VERSION_ATTRIBUTE = "name";

  public RegistryDockerHub(String repoURL, SSLContext sslServerContext) {
    super(repoURL, sslServerContext);
  }

  /**
   * Parses the JSON response and returns the greatest (compared part by
   * part, numeric parts by value) "name" of the array entries, ignoring the "latest" tag.
   *
   * @return the latest version, or {@code null} if none was found
   * @throws UpdateClientException if the response could not be parsed
   */
  protected static String parseLatestStatic(String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    String latest = null;
    try {
      // Unlike the v2 registry, the response here is a bare JSON array of tag objects.
      JSONArray array = new JSONArray(response);
      for (int i = 0; i < array.length(); i++) {
        JSONObject json = array.getJSONObject(i);
        String version = json.getString(VERSION_ATTRIBUTE);

        if (IGNORE_VERSION_NAME != null && IGNORE_VERSION_NAME.equals(version)) {
          continue;
        }
        // keep the greatest version
        if (latest == null || compareVersions(version, latest) > 0) {
          // Reads the same attribute a second time; the value equals version.
          latest = json.getString(VERSION_ATTRIBUTE);
        }
      }
    }
    catch (JSONException ex) {
      throw new UpdateClientException(ex);
    }
    return latest;
  }

  private static int compareVersions(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
      int c;
      if (pa[i].matches("\\d+") && pb[i].matches("\\d+")) {
        c = new BigInteger(pa[i]).compareTo(new BigInteger(pb[i]));
      } else {
        c = pa[i].compareTo(pb[i]);
      }
      if (c != 0) {
        return c;
      }
    }
    return Integer.compare(pa.length, pb.length);
  }

  @Override
  protected String parseLatest(String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    return parseLatestStatic(response);
  }
}
