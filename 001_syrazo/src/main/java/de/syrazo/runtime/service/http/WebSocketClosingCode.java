package de.syrazo.runtime.service.http;

/**
 *
 * Defines all types of closing codes.
 *
 */
public enum WebSocketClosingCode {

    /** Indicates an "normal closure" status code. */
    NORMAL_CLOSURE(1000),

    /** Indicates an "end point going down" status code. */
    END_POINT_GOING_DOWN(1001),

    /** Indicates an "RFC 6455 protocol error" status code. */
    PROTOCOL_ERROR(1002),

    /** Indicates an "invalid data" status code. */
    INVALID_DATA(1003),

    /** Indicates an "RFC 6455 reserved" status code. */
    RESERVED(1004),

    /** Indicates a "no status code" status code. */
    NO_STATUS_CODE(1005),

    /** Indicates an "abnormal close" status code. */
    ABNORMAL_CLOSE(1006),

    /** Indicates an "invalid frame data" status code. */
    INVALID_FRAME_DATA(1007),

    /** Indicates an "policy violation" status code. */
    POLICY_VIOLATION(1008),

    /** Indicates an "message too large" status code. */
    MESSAGE_TOO_LARGE(1009),

    /** Indicates an "no extension" status code. */
    NO_EXTENSION(1010),

    /** Indicates an "internal server error" status code. */
    INTERNAL_SERVER_ERROR(1011),

    /** Indicates a "TSL handshake failure" status code. */
    TSL_HANDSHAKE_FAILURE(1015);

    /** Contains the error code. */
    private final int code;

    /**
     * Creates an instance of the WebSocketClosingCodes class. Internal
     * constructor.
     *
     * @param errorCode
     *            Contains the error code associated with an enum value
     */
    private WebSocketClosingCode(final int errorCode) {

        // Each constant carries its numeric close status, so code that sends a close frame uses
        // getErrorCode rather than the ordinal.
        this.code = errorCode;
    }

    /**
     * Returns the error code associated with a closing code enum value.
     *
     * @return the error code associated with the enum value
     */
    public int getErrorCode() {

        // Values lie between 1000 and 1015 and sit inside the 1000 to 4999 range that
        // ErrorDummyWebSocket accepts; 1012 to 1014 have no constant.
        return this.code;
    }

}
