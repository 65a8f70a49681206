package de.syrazo.runtime.service.remoteaccess.impl;

import org.apache.commons.lang3.Validate;

/**
 * Some static helper methods for URL construction.
 */
public final class StringUtils {

  /** Delimiter between query parameter name and value, "=". */
  public static final String URL_QUERY_DELIMITER = "=";
  /** Leading character of a query parameter list, "?". */
  public static final String URL_QUERY_START = "?";
  /** Joint character for multiple query parameters, "&". */
  public static final String URL_QUERY_NEXT = "&";
  /** Slash as part of URLs, "/".*/
  public static final String SLASH = "/";

  private StringUtils() {
    throw new UnsupportedOperationException("Utility class");
  }

  /**
   * Appends a slash iff the URL does not already end with a slash.
   *
   * @param value a string
   * @return the same string + a "/" iff there was no trailing slash in the string before
   */
  public static String addSlash(final String value) {
    Validate.notNull(value, "string must not be null");
    return value.endsWith(SLASH) ? value : value + SLASH;
  }

}
