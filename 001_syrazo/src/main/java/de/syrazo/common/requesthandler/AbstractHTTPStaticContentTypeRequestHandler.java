/*
 * Request-handler base that fixes one content type at construction and hands it to subclasses
 * through a final getter; CORS handling stays on unless the second constructor disables it.
 */
package de.syrazo.common.requesthandler;

public abstract class AbstractHTTPStaticContentTypeRequestHandler extends AbstractHTTPRequestHandler {

	private final String cType;

	protected AbstractHTTPStaticContentTypeRequestHandler(final String contentType) {
		this(contentType, false);
	}

	protected AbstractHTTPStaticContentTypeRequestHandler(final String contentType, final boolean overrideCORSHandling) {
		super(overrideCORSHandling);

		// Null is rejected here so subclasses building responses never get a null content type.
		if (contentType == null) {
			throw new IllegalArgumentException("contentType argument must not be null");
		}

		cType = contentType;
	}

	protected final String getContentType() {
		return cType;
	}

}
