package de.syrazo.runtime.service.http;

/**
 *
 * This exception is raised when an exception occurs while registering a web 
 * socket application as request handler.
 * 
 */
public final class WebSocketApplicationRegistrationFailedException extends 
        IOLITEHTTPServiceException {
    
    /** Serialization ID used for the exception class. */
    private static final long serialVersionUID = 8127811818421163338L;

    /**
     * Creates an instance of 
     * {@link WebSocketApplicationRegistrationFailedException}.
     * 
     * @param message
     *      Error description message
     */
    public WebSocketApplicationRegistrationFailedException(
            final String message) {
        
        // The message is passed unchanged to the parent HTTP service exception, so it is what
        // callers see as the failure description.
        super(message);
    }
    
    /**
     * Creates an instance of 
     * {@link WebSocketApplicationRegistrationFailedException}.
     * 
     * @param message
     *      Error description message
     * @param cause
     *      Cause of this exception
     */
    public WebSocketApplicationRegistrationFailedException(
            final String message, final Throwable cause) {
        
        // Keeping the cause lets the underlying failure of the handler registration stay visible
        // in logged stack traces.
        super(message, cause);
    }

}
