package de.syrazo.runtime.service.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple IOLITEHTTPResponse that just returns an HTTP status without additional content.
 */
public class IOLITEHTTPServiceEmptyContentStatusOnlyResponse implements IOLITEHTTPResponse {
	
	private final int statusCode;
	
	/**
	 * Constructs a new instance of <code>IOLITEHTTPServiceEmptyContentStatusOnlyResponse</code>.
	 * 
	 * @param httpStatus
	 *            the HTTP status which this result should represent
	 */
	public IOLITEHTTPServiceEmptyContentStatusOnlyResponse(final HTTPStatus httpStatus) {
		// A null status fails here, at construction, rather than later when the response is sent.
		if (httpStatus == null) {
			throw new IllegalArgumentException("'httpStatus' argument must not be null");
		}
		// Only the numeric code is kept; the HTTPStatus object is not stored.
		this.statusCode = httpStatus.code;
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.IOLITEHTTPResponse#getContent()
	 */
	@Override
	public byte[] getContent() {
		// The shared empty array is returned, so the body is always zero bytes long.
		return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.IOLITEHTTPResponse#getCookies()
	 */
	@Override
	public Map<String, String> getCookies() {
		return Collections.emptyMap();
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.IOLITEHTTPResponse#getContentType()
	 */
	@Override
	public String getContentType() {
		// A generic binary type is given even though there is no body.
		return "application/octet-stream";
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.IOLITEHTTPResponse#getHTTPStatus()
	 */
	@Override
	public int getHTTPStatus() {
		return this.statusCode;
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.syrazo.common.requesthandler.IOLITEHTTPResponse#getHeaderKeyValuePairs()
	 */
	@Override
	public Map<String, String> getHeaderKeyValuePairs() {
		// A new map is returned on each call, so a caller can change it without affecting other
		// responses.
		return new HashMap<String, String>();
	}
}
