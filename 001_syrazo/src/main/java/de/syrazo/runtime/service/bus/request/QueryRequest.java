package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.QueryRequestAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Query response pendant.
 * 
 * @see QueryResponse
 */
@XmlJavaTypeAdapter(QueryRequestAdapter.class)
public final class QueryRequest extends ModelAPIRequest {
	/**
	 * The actual query.
	 * <p>
	 * The query must be compliant to the query language that is specified for
	 * the Model API.
	 * </p>
	 */
	public final String query;

	/**
	 * Construct new <tt>QueryRequest</tt>
	 * 
	 * @param requestIdentifier
	 *            unique identifier for this <tt>ModelAPICommunicationObject</tt>
	 * @param modelIdentifier
	 *            ID of the model the query should be executed on
	 * @param requestQuery
	 *            query to execute on the specified model
	 */
	public QueryRequest(String requestIdentifier,
			String modelIdentifier,
			String requestQuery) {
		// The request and model identifiers are validated in the superclass first, then the query
		// here.
		super(requestIdentifier, modelIdentifier);
		if (requestQuery == null) {
			throw new IllegalArgumentException("requestQuery argument must "
					+ "not be null");
		}
		query = requestQuery;
	}
}
