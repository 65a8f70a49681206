/*
 * Reads a JSON object from the request body, takes its "key" entry and uses it to connect one
 * fixed key-secured network, answering 200 OK on success. An absent body, an unreadable stream,
 * malformed JSON, an empty body or a missing key each yield a 400 response. A failed connection is
 * logged and answered with a 500 response carrying the exception message.
 */
package de.syrazo.runtime.service.setup.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;
import de.syrazo.runtime.service.network.KeySecuredNetwork;
import de.syrazo.runtime.service.network.NetworkConfigurationException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connects to a {@link KeySecuredNetwork} using the key provided in the request payload.
 */
class KeySecuredNetworkConnectionRequestHandler implements IOLITEHTTPRequestHandler {

	/**
	 * Subclassing TypeToken keeps the full Map<String, String> type at runtime, and getType()
	 * hands that type to Gson.
	 */
	private static class MapTypeToken extends TypeToken<Map<String, String>> {
		// Intentionally empty.
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(KeySecuredNetworkConnectionRequestHandler.class);

	@Nonnull
	private final Gson gson = new Gson();

	@Nonnull
	private final KeySecuredNetwork network;

	KeySecuredNetworkConnectionRequestHandler(@Nonnull final KeySecuredNetwork correspondingNetwork) {
		network = Objects.requireNonNull(correspondingNetwork, "'correspondingNetwork' must not be null");
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		final String password;

		// Try-with-resources closes the request stream on every return below as well; an
		// IOException thrown while closing is caught by the IOException clause of this same
		// statement.
		try (InputStream requestContent = request.getContent()) {
			// Check the content.
			if (requestContent == null) {
				return ErrorResponse.badRequest("Failed to read request: content is null");
			}

			// See if the request payload has the expected JSON data.
			try (BufferedReader content = new BufferedReader(new InputStreamReader(requestContent, StandardCharsets.UTF_8))) {
				// Lines are joined with no separator before parsing; for example, the body {"key":
				// "abc"} gives a one-entry map and the password abc.
				final Map<String, String> credentials = gson.fromJson(content.lines().collect(Collectors.joining()),
						new MapTypeToken().getType());
				// Gson returns null for an empty body or the literal null, so both are reported as
				// a missing password rather than a parse error.
				if (credentials == null) {
					return ErrorResponse.badRequest("No password provided.");
				}

				// A body without a "key" entry, or with "key": null, leaves the password null.
				password = credentials.get("key");
			}

		} catch (final IOException e) {
			return ErrorResponse.badRequest(String.format("Failed to read request: %s", e.getMessage()));
		} catch (final JsonParseException e) {
			return ErrorResponse.badRequest(String.format("Failed to parse request: %s", e.getMessage()));
		}

		// Checked outside the try, so both readers are already closed before any connection
		// attempt starts.
		if (password == null) {
			return ErrorResponse.badRequest("No password provided.");
		}
		try {
			network.connect(password);
			return new EmptyContentStatusOnlyResponse(HTTPStatus.OK);
		} catch (IOException | NetworkConfigurationException e) {
			final String message = e.getMessage();
			// Only the network and the exception message are logged, never the key.
			LOGGER.error("Failed to connect to network '{}': {}", network, message);
			// An exception message may be null, so a fixed fallback text keeps the error response
			// from being empty.
			return ErrorResponse.internalError(message == null ? "Connection attempt failed for an unknown reason." : message);
		}
	}

	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
		// Nothing to do here, especially no resources to release.
	}

	@Override
	public final String toString() {
		return String.format("%s{network=%s}", getClass().getSimpleName(), network);
	}

}
