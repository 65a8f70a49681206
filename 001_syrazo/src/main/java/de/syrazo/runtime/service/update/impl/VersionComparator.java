/*
 * Decides whether a remote update is newer than the installed one by comparing dot-separated
 * numeric version ids. compare first checks both ids with isVersionValid and treats an invalid id,
 * or a local id of Initial, as absent. It settles the cases where one or both ids are absent, and
 * otherwise defers to versionCompare, which walks the ids segment by segment.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.impl.docker.DockerUpdate;
import de.syrazo.runtime.service.update.impl.docker.DockerUpdateClient;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionComparator {

  private static final Logger LOGGER = LoggerFactory.getLogger(DockerUpdateClient.class);
  private static final String VERSION_DELIM = ".";
  protected static final String IGNORE_TAG_COMPARE = "latest";

  /**
   * Valid when removing every dot leaves text that Long.valueOf accepts, so 1.2.3 passes via 123
   * while latest fails; an empty string is rejected up front, and null throws from Validate.
   */
  protected static final boolean isVersionValid(String version) {
    Validate.notNull(version, "version must not be null");
    if (version.length() == 0) {
      return false;
    } else {
      try {
        String test = version.replace(VERSION_DELIM, "");
        Long.valueOf(test);
        return true;
      } catch (Exception ex) {
        LOGGER.warn("Version number parse error for version string : '{}'\u00A0: ", version, ex.getMessage());
        return false;
      }
    }
  }

  /**
   * Returns true only when remote should replace local: an absent local with a present remote
   * gives true, and an absent remote gives false. When both are present, the result is
   * versionCompare(remote, local) > 0. Both arguments must be DockerUpdate instances or Validate
   * throws.
   */
  public final static boolean compare(Update remoteVersion, Update localVersion) {
    Validate.notNull(localVersion, "localVersion must not be null");
    Validate.notNull(remoteVersion, "remoteVersion must not be null");
    Validate.isInstanceOf(DockerUpdate.class, localVersion);
    Validate.isInstanceOf(DockerUpdate.class, remoteVersion);

    String local = localVersion.getId();
    String remote = remoteVersion.getId();

    if (!isVersionValid(remote)) {
      remote = null;
    }
    if ("Initial".equals(local) || !isVersionValid(local)) {
      local = null;
    }

    Boolean res = null;
    if (local == null && remote == null) {
      res = Boolean.FALSE;
    } else if (local == null && remote != null) {
      res = Boolean.TRUE;
    } else if (local != null && remote == null) {
      res = Boolean.FALSE;
    }
    if (res == null) {
      if (IGNORE_TAG_COMPARE.equals(local) && !IGNORE_TAG_COMPARE.equals(remote)) {
        LOGGER.debug("Ignoring local version '{}' because equal to value IGNORE_TAG_COMPARE. Remote version is newer than local one.", local);
        res = Boolean.TRUE;
      }
      res = (versionCompare(remote, local) > 0);
    }
    LOGGER.trace("'{}' newer than '{}' ? {}", remote, local, res);

    return res;
  }


  public final static int versionCompare(String str1, String str2) {
    Validate.notNull(str1, "str1 must not be null");
    Validate.notNull(str2, "str2 must not be null");

    // The delimiter is escaped because split takes a regex, in which a bare dot would match any
    // character.
    String[] vals1 = str1.split("\\" + VERSION_DELIM);
    String[] vals2 = str2.split("\\" + VERSION_DELIM);
    int i = 0;
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
      i++;
    }
    // compare first non-equal ordinal number
    if (i < vals1.length && i < vals2.length) {
      // Example: 1.10 against 1.9 stops at index 1 and compares 10 with 9 as numbers, returning 1,
      // whereas a plain text comparison would rank 1.9 higher.
      int diff = Long.valueOf(vals1[i]).compareTo(Long.valueOf(vals2[i]));
      return Long.signum(diff);
    } else {
      // the strings are equal or one string is a substring of the other
      // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
      return Long.signum(vals1.length - vals2.length);
    }
  }

}
