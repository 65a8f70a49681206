/*
 * Reads the newest tag from a registry whose tag listing is a JSON object holding a "tags" array
 * of strings. getTagsUrl appends "tags/list" to the configured URL. parseLatest scans the array
 * for the highest version by VersionComparator and ignores the literal "latest". Parse failures
 * are logged and rethrown as UpdateClientException.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;
import de.syrazo.runtime.service.update.impl.VersionComparator;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RegistryApiV2 extends AbstractRegistry {

  @Nonnull
  private static final String URL_PATH_TAGS_LIST = "tags/list";
  @Nonnull
  private static final String TAGS = "tags";
  
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(RegistryApiV2.class);
  
  @Nonnull
  private static final String IGNORE_VERSION_NAME = "latest";
  
  @Nonnull
  private final String repoURL;
  
  RegistryApiV2(@Nonnull String url, @Nullable SSLContext sslServerContext) {
    super(sslServerContext);
    Validate.notNull(url, "url must not be null");
    // Null and empty URLs are rejected here, so getTagsUrl always has a base to extend.
    Validate.notEmpty(url, "url must not be empty");
    
    this.repoURL = url;
  }

  @Nonnull
  static Optional<String> parseLatestFromRegistryV2(@Nonnull String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    
    String latest = null;
    try {
      JSONObject obj = new JSONObject(response);
      // A body without a "tags" key counts as having no tags rather than as an error.
      if (!obj.has(TAGS)) {
        return Optional.empty();
      }
      JSONArray array = obj.getJSONArray(TAGS);
      for (int i = 0; i < array.length(); i++) {
        // A non-string element makes getString throw JSONException, which is logged and wrapped
        // below.
        String version = array.getString(i);
        if (IGNORE_VERSION_NAME.equals(version)) {
          continue;
        }
        // Example: ["1.0.0", "latest", "1.2.0"] skips "latest" and ends with "1.2.0" when
        // versionCompare ranks it above "1.0.0"; on equal versions the earlier one stays.
        if (latest == null || VersionComparator.versionCompare(version, latest) > 0) {
          latest = version;
        }
      }
    } catch (JSONException ex) {
      LOGGER.error("Could not parse latest tag from Registry response due to : ", ex);
      throw new UpdateClientException(ex);
    }
    
    // An empty array, or one holding only "latest", leaves latest null and so gives an empty
    // Optional.
    return Optional.ofNullable(latest);
  }

  @Override
  @Nonnull
  protected final Optional<String> parseLatest(@Nonnull String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    return parseLatestFromRegistryV2(response);
  }

  @Override
  @Nonnull
  protected final String getTagsUrl() {
    return appendPathToUrl(repoURL, URL_PATH_TAGS_LIST);
  }
}
