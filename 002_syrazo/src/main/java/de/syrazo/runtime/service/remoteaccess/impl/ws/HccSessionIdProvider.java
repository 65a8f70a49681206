/*
 * Pulls the SID query parameter out of a server message payload and reports each distinct SID once
 * to an HccSessionIdListener. notifySidListener parses the payload as a URL query string,
 * remembers every SID it has passed on in an in-memory collection, and skips SIDs already
 * recorded, so repeated connects with the same SID do not notify twice. The method is
 * synchronized, so the contains-then-add on the shared collection is atomic across callers.
 */
package de.syrazo.runtime.service.remoteaccess.impl.ws;

import de.syrazo.runtime.service.remoteaccess.impl.HccSessionIdListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class HccSessionIdProvider {

	@Nonnull
	private static final String URL_SID_PARAM = "SID";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(HccSessionIdProvider.class);

	@Nonnull
	private final HccSessionIdListener sidListener;
	@Nonnull
	private final Collection<String> sessionIds = new ArrayList<>();


	HccSessionIdProvider(@Nonnull final HccSessionIdListener pSidListener) {
		sidListener = Validate.notNull(pSidListener, "pSidListener must not be null");
	}

	/**
	 * Strips one leading '?', splits on '&' and returns everything after the first '=' of the
	 * first pair whose key is exactly SID; for example '?a=1&SID=x=y' yields 'x=y', a bare 'SID'
	 * pair is skipped and 'SID=' yields an empty string.
	 */
	@Nonnull
	private static Optional<String> parseSid(@Nonnull final String queryString) {
		String query = queryString;
		if (query.startsWith("?")) {
			query = query.substring(1, query.length());
		}

		final String[] pairs = query.split("&");
		for (final String pair : pairs) {
			final int idxOfEqual = pair.indexOf("=");
			if (idxOfEqual >= 0) {
				final String key = pair.substring(0, idxOfEqual);
				if (URL_SID_PARAM.equals(key)) {
					return Optional.of(pair.substring(idxOfEqual + 1));
				}
			}
		}
		return Optional.empty();
	}

	synchronized void notifySidListener(@Nonnull final ServerMessage serverMsg) {
		final Optional<String> payloadOptional = serverMsg.getPayload();

		if (!payloadOptional.isPresent()) {
			LOGGER.error("[WS {}]No payload.", serverMsg.getId());
			return;
		}

		final Optional<String> sidOptional = parseSid(payloadOptional.get());

		if (sidOptional.isPresent()) {
			final String sid = sidOptional.get();
			// A SID seen before returns without logging or notifying.
			if (sessionIds.contains(sid)) {
				return;
			}
			sessionIds.add(sid);
			LOGGER.trace("[WS {}]WS SID : {}", serverMsg.getId(), sid);
			sidListener.onNewHccSessionIdInUse(sid);
		} else {
			LOGGER.error("[WS {}]No SID extracted from bus WebSocket URL.", serverMsg.getId());
		}
	}

}
