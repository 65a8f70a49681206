/*
 * Reads the newest tag from a registry whose answer is a JSON object keyed by tag name. getTagsUrl
 * appends "tags" to the configured URL. parseLatest keeps the highest key by VersionComparator and
 * skips the literal "latest".
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.UpdateClientException;
import de.syrazo.runtime.service.update.impl.VersionComparator;

import java.util.Iterator;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.json.JSONException;
import org.json.JSONObject;

class RegistryApiV1 extends AbstractRegistry {

  @Nonnull
  private static final String URL_PATH_TAGS = "tags";
  @Nonnull
  private static final String IGNORE_VERSION_NAME = "latest";

  @Nonnull
  private final String repoURL;
  
  RegistryApiV1(@Nonnull String url, @Nullable SSLContext sslServerContext) {
    super(sslServerContext);
    // Null and empty URLs are rejected at construction, so getTagsUrl always has a base to extend.
    Validate.notNull(url, "url must not be null");
    Validate.notEmpty(url, "url must not be empty");
    
    this.repoURL = url;
  }

  @Nonnull
  static final Optional<String> parseLatestFromRegistryV1(@Nonnull String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    
    String latest = null;
    try {
      JSONObject obj;
      obj = new JSONObject(response);

      // Keys come in no guaranteed order, which does not matter because only the maximum is kept;
      // on equal versions, the one seen first stays.
      Iterator<String> it = obj.keys();

      while (it.hasNext()) {
        String version = it.next();

        if (IGNORE_VERSION_NAME.equals(version)) {
          continue;
        }

        if (latest == null || VersionComparator.versionCompare(version, latest) > 0) {
          latest = version;
        }
      }
    } catch (JSONException ex) {
      throw new UpdateClientException(ex);
    }
    // An empty object, or one holding only "latest", gives an empty Optional; malformed JSON
    // surfaces as UpdateClientException.
    return Optional.ofNullable(latest);
  }

  @Override
  @Nonnull
  protected final Optional<String> parseLatest(@Nonnull String response) throws UpdateClientException {
    Validate.notNull(response, "response must not be null");
    return parseLatestFromRegistryV1(response);
  }

  @Override
  @Nonnull
  protected final String getTagsUrl() {
    return appendPathToUrl(repoURL, URL_PATH_TAGS);
  }
}
