package de.syrazo.runtime.service.bus.request;

/**
 * Abstract base class for all subscription responses.
 * 
 * @see ModelAPIResponse
 */
public abstract class SubscribeResponse extends ModelAPIResponse {
  /**
   * Creates new valid <tt>SubscribeResponse</tt> that contains the specified
   * request ID.
   * 
   * @param requestIdentifier unique request identifier
   */
  protected SubscribeResponse(String requestIdentifier) {
    // This class adds no state beyond the request identifier checked in the base class.
    super(requestIdentifier);
  }
}
