package de.syrazo.runtime.service.remoteaccess.impl.busws;

import de.syrazo.runtime.service.remoteaccess.impl.HccSessionIdListener;
import de.syrazo.runtime.service.remoteaccess.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks HCC session ID usage, used by remote client via bus, and notifies registered {@link HccSessionIdListener} instance about it.
 * 
 */
class HccSessionIdProvider {
  /** Key parameter that marks session IDs in HCC bus URL, "SID".*/
  private static final String URL_SID_PARAM = "SID";

  private static final Logger LOGGER = LoggerFactory.getLogger(HccSessionIdProvider.class);

  private final HccSessionIdListener sidListener;

  /**
   * The list only grows, so every SID is reported to the listener at most once over this object's
   * lifetime; contains is a linear scan.
   */
  private final Collection<String> sessionIds = new ArrayList<String>();

  /**
   * Constructor.
   * 
   * @param sidListener object that is notified as new session IDs are added to the list
   */
  public HccSessionIdProvider(final HccSessionIdListener sidListener) {
    this.sidListener = Validate.notNull(sidListener, "sidListener must not be null");
  }

  /**
   * Returns a preformatted log message prefix with a WS global session ID identifying the remote client/gateway WS session.
   * 
   * @param id the global session identifying the remote client / gateway WS connection
   * @return the request ID that can be prepended to any log message
   */
  private static String logPrefix(final String id) {
    return "[WS " + id + "] ";
  }

  /**
   * Extracts HCC session ID from query string, e.g. ?SID=123.
   * 
   * @param queryString the query string
   * @return the SID, or {@code null} if none is present
   */
  private static String parseSid(final String queryString) {
    // Expects a query such as "?SID=123&x=1" or "SID=123"; a null query throws
    // NullPointerException.
    String query = queryString;
    if (query.startsWith(StringUtils.URL_QUERY_START)) {
      query = query.substring(1, query.length());
    }
    // The first SID pair wins; "SID=" yields an empty string, which counts as a SID rather than as
    // none.
    final String[] queryList = query.split(StringUtils.URL_QUERY_NEXT);
    for (String pair : queryList) {
      final int idxOfEqual = pair.indexOf(StringUtils.URL_QUERY_DELIMITER);
      if (idxOfEqual >= 0) {
        final String key = pair.substring(0, idxOfEqual);
        if (URL_SID_PARAM.equals(key)) {
          return pair.substring(idxOfEqual + 1);
        }
      }
    }
    return null;
  }

  /**
   * Notifies the {@link HccSessionIdListener} of the retrieved server message, extracting the SID from the retrieved HCC bus URL.
   * 
   * @param serverMsg the server message that is received via the remote WebSocket connection to SYRAZO server instance
   */
  synchronized void notifySidListener(final BusServerMessage serverMsg) {
    // The payload of a WS_CONNECT message holds the query appended to the bus URL, which is where
    // the SID is taken from.
    final String sid = parseSid(serverMsg.getPayload());
    if (sid != null) {
      if (sessionIds.contains(sid)) {
        return;
      }
      sessionIds.add(sid);
      LOGGER.trace("{}WS SID : {}", logPrefix(serverMsg.getId()), sid);
      sidListener.onNewHccSessionIdInUse(sid);
    } else {
      LOGGER.error("{}No SID extracted from bus WebSocket URL.", logPrefix(serverMsg.getId()));
    }
  }

}
