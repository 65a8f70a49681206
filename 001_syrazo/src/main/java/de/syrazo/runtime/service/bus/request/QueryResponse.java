package de.syrazo.runtime.service.bus.request;

/**
 * Abstract super class for all the predefined model API response classes.
 * <p>
 * This includes {@link QueryError} and {@link QuerySuccess} on the query part
 * of the model API
 * </p>
 */
public abstract class QueryResponse extends ModelAPIResponse {
  /**
   * Creates a new <tt>QueryResponse</tt>, which response message to the
   * client service.
   * 
   * @param requestIdentifier unique identifier for the request that is
   *                          directly associated with this response.
   */
  protected QueryResponse(String requestIdentifier) {
    // This class adds nothing beyond the request identifier check in the base class.
    super(requestIdentifier);
  }
}
