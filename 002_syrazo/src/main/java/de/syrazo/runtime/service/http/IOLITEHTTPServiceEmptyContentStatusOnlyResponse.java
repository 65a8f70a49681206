package de.syrazo.runtime.service.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a response containing only the status header and an empty message body.
 */
public class IOLITEHTTPServiceEmptyContentStatusOnlyResponse implements IOLITEHTTPResponse {

	/**
	 * The statuscode.
	 */
	private final int statusCode;

	/**
	 * Creates a new response.
	 * 
	 * @param httpStatus the httpStatus
	 */
	public IOLITEHTTPServiceEmptyContentStatusOnlyResponse(final HTTPStatus httpStatus) {
		// The check fails here, at construction, so a null status cannot surface later when the
		// status code is read.
		if (httpStatus == null) {
			throw new IllegalArgumentException("'httpStatus' argument must not be null");
		}
		this.statusCode = httpStatus.code;
	}

	@Override
	public byte[] getContent() {
		return IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY;
	}

	@Override
	public String getContentType() {
		return "text/html";
	}

	@Override
	public Map<String, String> getCookies() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getHeaderKeyValuePairs() {
		// A new mutable map is returned on every call, so a caller adding headers changes only its
		// own copy.
		return new HashMap<String, String>();
	}

	@Override
	public int getHTTPStatus() {
		return this.statusCode;
	}
}
