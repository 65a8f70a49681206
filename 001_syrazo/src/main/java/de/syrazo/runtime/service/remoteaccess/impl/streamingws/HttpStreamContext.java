/*
 * Extends the HTTP request context with what a streaming request needs: the parsed request, the
 * registered stream it targets and the base WebSocket URL. The constructor parses the server
 * message payload, strips the query from its URI and resolves the stream through the manager, so a
 * context is only built for a stream that is currently registered.
 */
package de.syrazo.runtime.service.remoteaccess.impl.streamingws;

import de.syrazo.runtime.service.remoteaccess.impl.RemoteRequestHandler;
import de.syrazo.runtime.service.remoteaccess.impl.ServerMessage;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpContext;
import de.syrazo.runtime.service.remoteaccess.impl.http.HttpRequestMessage;

import org.apache.commons.lang3.Validate;

public class HttpStreamContext extends HttpContext {
	private final Stream stream;
	private final StreamManager streamManager;
	private final HttpRequestMessage httpRequestMessage;
	private final String streamingWsUrl;

	public HttpStreamContext(StreamManager streamManager, ServerMessage serverMsg, String hccUrl,
			RemoteRequestHandler remoteRequestHandler, String streamingWsUrl) throws RemoteAccessStreamingException {
		super(serverMsg, hccUrl, remoteRequestHandler);
		this.streamManager = Validate.notNull(streamManager, "streamManager must not be null");
		this.streamingWsUrl = Validate.notNull(streamingWsUrl, "streamingWsUrl must not be null");
		// Parsed before the lookup below because the stream key comes from this request's URI.
		httpRequestMessage = new HttpRequestMessage(serverMsg.getPayload());
		stream = this.streamManager.getStreamForLocalUrl(extractLocalStreamUrl(httpRequestMessage));
	}

	/**
	 * Cuts at the first "?", so "/drivers/stream/cam?fps=5&x=1" becomes "/drivers/stream/cam"; a
	 * URI without "?" is returned unchanged. The result must equal a registered URI exactly to be
	 * found.
	 */
	private static String extractLocalStreamUrl(HttpRequestMessage req) {
		String localStreamUrl = req.getUri();

		if (localStreamUrl.contains("?")) {
			localStreamUrl = localStreamUrl.substring(0, localStreamUrl.indexOf("?"));
		}

		return localStreamUrl;
	}

	public Stream getStream() {
		return stream;
	}

	public StreamManager getStreamManager() {
		return streamManager;
	}

	public HttpRequestMessage getHttpRequestMessage() {
		return httpRequestMessage;
	}

	public String getStreamingWsUrl() {
		return streamingWsUrl;
	}

}
