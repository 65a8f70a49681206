package de.syrazo.common.requesthandler;

/**
 * HTTP status codes that the request handlers answer with.
 */
@SuppressWarnings("javadoc") // constants are self explanatory
public enum HTTPStatus {
    /**
     * Each code must be the standard HTTP number for its name, e.g. NOT_FOUND is 404.
     */
    OK(200),
    NO_CONTENT(204),
    FOUND(302),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    INTERNAL_SERVER_ERROR(500),
    BAD_GATEWAY(502);

    /**
     * The numeric status code, e.g. 200 for {@link #OK}.
     */
    public final int code;

    HTTPStatus(final int code) {
        this.code = code;
    }
}
