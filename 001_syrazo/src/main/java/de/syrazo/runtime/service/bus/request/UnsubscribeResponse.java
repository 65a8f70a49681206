package de.syrazo.runtime.service.bus.request;

/**
 * Abstract super class for all unsubscription responses.
 * <p>
 * Specific responses like {@link UnsubscribeError} and
 * {@link UnsubscribeSuccess} inherit from this class.
 * </p>
 * 
 * @see ModelAPIResponse
 */
public abstract class UnsubscribeResponse extends ModelAPIResponse {
  /**
   * Creates new valid <tt>UnsubscribeResponse</tt> that contains the specified
   * request ID.
   * 
   * @param requestIdentifier unique request identifier
   */
  protected UnsubscribeResponse(String requestIdentifier) {
    // The request identifier is validated in the base class; nothing else is stored here.
    super(requestIdentifier);
  }
}
